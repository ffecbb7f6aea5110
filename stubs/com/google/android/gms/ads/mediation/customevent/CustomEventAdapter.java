// Stand-in for the ad SDK's CustomEventAdapter: only a parameter type here.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
