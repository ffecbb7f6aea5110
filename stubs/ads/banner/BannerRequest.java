// Stand-in for the ad SDK's AdRequest and its Builder (renamed): no ad is ever served.
package ads.banner;

public class BannerRequest {
    public BannerRequest(Builder builder) {
    }

    public static class Builder {
    }
}
