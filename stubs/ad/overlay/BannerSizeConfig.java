// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package ad.overlay;

public class BannerSizeConfig {
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int size;
}
