/*
 * Builds an AlertDialog around a five-star RatingBar made in code and centered in a FrameLayout;
 * the rating is read only in the positive button's listener.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Toast;

public class RateDialog {

    /**
     * Asks for a star rating. On the positive button a rating of at least threshold stars opens
     * this app's store page; a lower one shows the thanks text. The negative button only closes.
     */
    public static void show(final Context context, String title, String message, String positive, String negative, final String thanks, int color, final int threshold) {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps ratings to whole stars, so with threshold 4 a rating of 4 opens the
        // store and 3 shows the thanks text.
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A null negative listener makes that button simply dismiss the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(frame).setNegativeButton(negative, null)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A bar the user never touched reads 0, which is below any positive
                        // threshold, so it gets the thanks toast.
                        if (ratingBar.getRating() >= threshold) {
                            // Builds a market details URI from this app's package name.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } else {
                            Toast.makeText(context, thanks, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }
}
