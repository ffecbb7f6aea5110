// Stand-in for the ad SDK's VideoController and its VideoLifecycleCallbacks (obfuscated names): no ad is ever
// served, so no controller exists.
package com.google.android.gms.ads;

public abstract class d_2 {
    public abstract boolean a();

    public abstract void b(a_2 callbacks);

    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
