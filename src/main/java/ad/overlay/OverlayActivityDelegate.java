/*
 * Forwards the host activity's lifecycle to the listeners carried in an AdOverlayInfoParcel.
 * onCreate either launches the ad content or finishes the activity. The hasResumed flag is saved
 * across recreation, so a restored instance that had already resumed closes itself. Pause, stop
 * and destroy all report closing while the activity is finishing, and the closedOnce guard lets
 * that report reach the listener only once.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.AdClickListener;
import ads.AdConfig;
import ads.AdOverlayBase;
import ads.Flags;
import ads.OverlayCreationListener;
import core.AdServices;
import wrapper.ResultHandle;

public final class OverlayActivityDelegate extends AdOverlayBase {

    public final Activity activity;
    public final AdOverlayInfoParcel adInfo;
    /**
     * Set on the first onResume. A later onResume finishes the activity, and onSaveInstanceState
     * keeps the value across recreation.
     */
    public boolean hasResumed = false;
    /**
     * Lets notifyOverlayClosed pass the close event on only once, even though three lifecycle
     * methods call it.
     */
    public boolean closedOnce = false;

    public OverlayActivityDelegate(Activity activity, AdOverlayInfoParcel adInfo) {
        this.adInfo = adInfo;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle outBundle) {
        if(AdConfig.INSTANCE.flagValues.get(Flags.OVERLAY_NO_TITLE).booleanValue()){
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // True only for a restored bundle that records an earlier resume. That instance is
        // finished in the final else branch instead of launching again.
        boolean created = (outBundle != null && outBundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false));

        if (adInfo == null) {
            activity.finish();

        } else if (!created) {
            // The click, created and opened callbacks fire only on a fresh start (null bundle). A
            // restore that never resumed launches again without repeating them.
            if (outBundle == null) {
                AdClickListener adInfoPing = adInfo.i;
                if (adInfoPing != null) {
                    adInfoPing.onAdClicked();
                }
                OverlayCreationListener neutralAdPolicy = adInfo.F;
                if (neutralAdPolicy != null) {
                    neutralAdPolicy.onOverlayCreated();
                }

                Intent i = activity.getIntent();
                // A missing extra counts as true; a null intent skips the opened callback.
                if(i!=null && i.getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayEventListener overlayEventListener = adInfo.j;
                    if (overlayEventListener != null) {
                        overlayEventListener.onOverlayOpened();
                    }
                }
            }

            // When the launcher reports failure, the overlay closes at once instead of staying
            // empty.
            if (!AdServices.INSTANCE.adLauncher.launch(this.activity, adInfo.h, adInfo.p, adInfo.h.launchConfig)) {
                activity.finish();
            }

        } else {
            activity.finish();
        }
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onConfigurationChanged(ResultHandle handle) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", hasResumed);
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onPause() {
        OverlayEventListener overlayListener = adInfo.j;
        if (overlayListener != null) {
            overlayListener.onPause();
        }

        // isFinishing separates a real close from a temporary pause, so a pause that is only
        // backgrounding does not report closing.
        if (activity.isFinishing()) {
            notifyOverlayClosed();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        // Coming back to an overlay that has already resumed once ends it instead of showing it
        // again.
        if (hasResumed) {
            activity.finish();
        } else {
            hasResumed = true;

            OverlayEventListener overlayListener = adInfo.j;
            if (overlayListener != null) {
                overlayListener.onResume();
            }
        }
    }

    @Override
    public final void onStop() {
        if (activity.isFinishing()) {
            notifyOverlayClosed();
        }
    }

    @Override
    public final void onDestroy() {
        if (activity.isFinishing()) {
            notifyOverlayClosed();
        }
    }

    @Override
    public final void onAttachedToWindow() {
    }

    @Override
    public final void onUserLeaveHint() {
        OverlayEventListener overlayListener = adInfo.j;
        if (overlayListener != null) {
            overlayListener.onUserLeaveHint();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
    }

    /**
     * synchronized, together with closedOnce, makes one thread report close code 4 and makes any
     * later call do nothing.
     */
    public final synchronized void notifyOverlayClosed() {
        if (!closedOnce) {
            // adInfo is null when onCreate finished the activity at once; there is no listener then.
            OverlayEventListener overlayListener = adInfo != null ? adInfo.j : null;
            if (overlayListener != null) {
                overlayListener.onOverlayClosed(4);
            }
            closedOnce = true;
        }
    }
}
