// Stand-in for the ad SDK's display utility (renamed): dp to pixels.
package ads;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtil {
    public static int dpToPx(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
