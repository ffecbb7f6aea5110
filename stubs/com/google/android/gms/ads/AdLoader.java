// Stand-in for the ad SDK's AdLoader and its Builder: no ad is ever served, a load tells the listener that nothing
// was filled. The fields a, b, c and Builder.b are the SDK's internals that the screens reach directly.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public final Mapper a = new Mapper();
    public final Context b;
    public final Loader c;

    AdLoader(Context context, AdListener listener) {
        this.b = context;
        this.c = new Loader(listener);
    }

    public void loadAd(AdRequest request) {
        // Every load fails at once, on the calling thread, with a LoadAdError whose message is "No
        // fill." The SDK's AdLoader instead requests an ad over the network and reports the result
        // later.
        c.noFill();
    }

    public static class Mapper {
        public x5.gn a(Context context, x5.gn request) {
            return request;
        }
    }

    public static class Loader {
        final AdListener listener;

        Loader(AdListener listener) {
            this.listener = listener;
        }

        public void G1(x5.gn request) throws RemoteException {
            noFill();
        }

        void noFill() {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        }
    }

    public static class Builder {
        public final Options b = new Options();
        final Context context;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            // The listener is dropped here, so onNativeAdLoaded never fires, while the SDK's
            // builder registers it for native ads.
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }

        public static class Options {
            public void O3(x5.lq options) throws RemoteException {
            }
        }
    }
}
