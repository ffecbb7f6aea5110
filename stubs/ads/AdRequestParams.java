// Stand-in for the ad SDK's AdRequest and its Builder (renamed): no ad is ever served.
package ads;

public class AdRequestParams {
    public AdRequestParams(Builder builder) {
    }

    public static class Builder {
    }
}
