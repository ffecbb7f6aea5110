// Stand-in for the ad SDK's environment holder (renamed): only the field the code reads.
package ads;

public class AdEnvironment {
    public static final AdEnvironment INSTANCE = new AdEnvironment();
    public final DisplayUtil displayUtil = new DisplayUtil();
}
