/*
 * Makes the target view visible as the panel's animation starts. When the animation ends, it
 * requests a layout of the panel and sets the panel's activeAnimation field back to null.
 */
package app.storage;

import android.view.View;
import android.view.animation.Animation;

import com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo.VerticalSlidingPanel;

public class PanelAnimationListener implements Animation.AnimationListener {
    public final VerticalSlidingPanel panel;
    public final View targetView;

    public PanelAnimationListener(VerticalSlidingPanel panel, View view) {
        this.panel = panel;
        this.targetView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Showing the view at the start, not the end, lets it be seen while it moves.
        this.targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.panel.requestLayout();
        this.panel.activeAnimation = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
