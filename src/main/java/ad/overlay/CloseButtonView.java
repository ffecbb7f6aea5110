/*
 * Builds a frame holding one image button that reports taps to an OverlayCloseListener. The
 * constructor chooses the icon from the close-button-style flag and sizes the button from a
 * BannerSizeConfig. When the fade-duration flag is positive, it also fades the button in. The
 * frame and the button both send clicks to onClick, which calls onCloseClicked when a listener was
 * given. setCloseVisible switches the button between shown and gone and stops any fade still
 * running.
 */
package ad.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.logging.AdLog;

import com.draririo.format.converter.motion.avi.format.compressor.R;

import ads.AdConfig;
import ads.AdEnvironment;
import ads.DisplayUtil;
import ads.Flags;
import core.AdServices;

/**
 * A close button
 */
public final class CloseButtonView extends FrameLayout implements View.OnClickListener {

    public final ImageButton closeButton;
    public final OverlayCloseListener closeListener;


    public CloseButtonView(Context context, BannerSizeConfig bannerSizeConfig, OverlayCloseListener closeListener) {
        super(context);

        this.closeListener = closeListener;
        // The frame listens as well as the button, so a tap on the frame around the button also
        // reaches onClick.
        setOnClickListener(this);

        this.closeButton = new ImageButton(context);
        String closeButtonStyle = AdConfig.INSTANCE.flagValues.get(Flags.CLOSE_BUTTON_STYLE);
        // An unset flag or the value default keeps the system dialog icon. Only white or black
        // look up app drawables; any other value leaves the drawable null and falls back to the
        // same icon below.
        if (TextUtils.isEmpty(closeButtonStyle) || "default".equals(closeButtonStyle)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources res = AdServices.INSTANCE.resourceProvider.getResources();
            Drawable closeButtonDrawable = null;
            if (res != null) {
                try {
                    if ("white".equals(closeButtonStyle)) {
                        closeButtonDrawable =
                                res.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(closeButtonStyle)) {
                        closeButtonDrawable =
                                res.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    // The exception is swallowed. closeButtonDrawable stays null, so the null
                    // check below applies the default icon.
                    AdLog.e("Close button resource not found, falling back to default.");
                }
                if (closeButtonDrawable == null) {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    closeButton.setImageDrawable(closeButtonDrawable);
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        // Color 0 is fully transparent, which removes the ImageButton's own background so only the
        // icon shows.
        closeButton.setBackgroundColor(0);
        closeButton.setOnClickListener(this);

        DisplayUtil metrics = AdEnvironment.INSTANCE.displayUtil;
        int paddingLeftPixels = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                bannerSizeConfig.paddingLeft);
        // Top padding is always 0 dp, whatever the config holds.
        int paddingTopPixels = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                0);
        int paddingRightPixels = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                bannerSizeConfig.paddingRight);
        int paddingBottomPixels = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                bannerSizeConfig.paddingBottom);
        this.closeButton.setPadding(paddingLeftPixels, paddingTopPixels, paddingRightPixels, paddingBottomPixels);

        this.closeButton.setContentDescription("Interstitial close button");

        // Both sizes include the padding so the icon keeps size dp of room. For example, size 32
        // with left, right and bottom padding of 4 gives a button 40 dp wide and 36 dp tall, then
        // converted with the display metrics.
        int buttonSize = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                bannerSizeConfig.size + bannerSizeConfig.paddingLeft + bannerSizeConfig.paddingRight);

        int buttonHeight = DisplayUtil.dpToPx(context.getResources().getDisplayMetrics(),
                bannerSizeConfig.size + bannerSizeConfig.paddingBottom);

        addView(this.closeButton, new FrameLayout.LayoutParams(buttonSize, buttonHeight, Gravity.CENTER));

        long duration = AdConfig.INSTANCE.flagValues.get(Flags.CLOSE_BUTTON_FADE_DURATION);
        // A duration of 0 or less skips the fade and leaves the button opaque at once. Otherwise
        // alpha runs from 0 to 1 over duration milliseconds.
        if (duration > 0) {
            // The animation listener is created only when its flag is on; otherwise null is passed
            // and the animator gets no listener.
            CloseButtonFadeListener listener = AdConfig.INSTANCE.flagValues.get(Flags.CLOSE_BUTTON_FADE_LISTENER_ENABLED) ?
                    new CloseButtonFadeListener(this) : null;
            closeButton.setAlpha(0.0f);
            closeButton.animate()
                    .alpha(1.0f)
                    .setDuration(duration)
                    .setListener(listener);
        }
    }

    /**
     * Hides the close button when {@code isVisible} is {@code true} and shows it otherwise.
     */
    public final void setCloseVisible(boolean isVisible) {
        if (isVisible) {
            closeButton.setVisibility(View.GONE);
            if (AdConfig.INSTANCE.flagValues.get(Flags.CLOSE_BUTTON_FADE_DURATION) > 0) {
                // Cancelling stops a running fade on a button that is now gone. The same duration
                // check guards it as in the constructor, which starts a fade only for a positive
                // duration.
                closeButton.animate().cancel();
                closeButton.clearAnimation();
            }
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        OverlayCloseListener overlayCloseListener = this.closeListener;
        // closeListener is null when the constructor was given null, and then taps do nothing.
        if (overlayCloseListener != null) {
            overlayCloseListener.onCloseClicked();
        }
    }
}
