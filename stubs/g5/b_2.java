// Stand-in for the ad SDK's NativeAd (obfuscated name): no ad is ever served. The obfuscated accessors are the
// real-name ones.
package g5;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
    public void a() {
        destroy();
    }

    public String b() {
        return getAdvertiser();
    }

    public String c() {
        return getBody();
    }

    public String d() {
        return getCallToAction();
    }

    public MediaContent f() {
        return getMediaContent();
    }

    public String g() {
        return getPrice();
    }

    public Double h() {
        return getStarRating();
    }

    public String i() {
        return getStore();
    }

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
