// Stand-in for an ad-SDK mediation callback interface (obfuscated name): app.logging.Task implements it; its j(AdError)
// is declared by adcore.FailureHandler.
package com.google.android.gms.ads.mediation;

public interface b_2 {
}
