// Stand-in for the ad SDK's flag configuration (renamed): every flag has its default value.
package ads;

public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public final FlagValues flagValues = new FlagValues();

    public static class FlagValues {
        public <V> V get(Flags.Flag<V> flag) {
            return flag.defaultValue;
        }
    }
}
