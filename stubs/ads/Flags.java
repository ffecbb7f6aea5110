// Stand-in for the ad SDK's overlay flags (renamed): each flag holds its default value.
package ads;

public class Flags {
    public static final Flag<String> CLOSE_BUTTON_STYLE = new Flag<>("");
    public static final Flag<Long> CLOSE_BUTTON_FADE_DURATION = new Flag<>(0L);
    public static final Flag<Boolean> CLOSE_BUTTON_FADE_LISTENER_ENABLED = new Flag<>(false);
    public static final Flag<Boolean> OVERLAY_NO_TITLE = new Flag<>(false);

    public static class Flag<V> {
        final V defaultValue;

        Flag(V defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
