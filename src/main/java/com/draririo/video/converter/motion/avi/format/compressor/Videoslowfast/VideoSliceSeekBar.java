/*
 * Draws a track with two thumbs over 0 to maxValue milliseconds and turns drags into bound
 * changes. A touch picks the nearer thumb on down, moves it with clamping on move, and lets go on
 * up. Every bound change, by drag or setter, goes through changed, which tells the listener and
 * redraws. A playhead set from outside blocks dragging, and the caller releases it with
 * setSliceBlocked(false) and clearPlaybackPosition.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videoslowfast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb bar choosing a slice of a video in milliseconds. Dragging a thumb moves that bound;
 * every change of a bound, by touch or by a setter, is told to the listener. While a playhead is
 * shown the slice cannot be dragged.
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarChangeListener {
        void onSeekBarValueChanged(int leftMs, int rightMs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, so 36 px at density 3; it is both the thumb radius and the margin at each
     * end of the track.
     */
    private final float radius = 12 * getResources().getDisplayMetrics().density;
    private SeekBarChangeListener listener;
    /**
     * maxValue starts at 1 so the divisions in toX and onTouchEvent never divide by zero; a
     * playbackPosition of -1 means no playhead.
     */
    private int maxValue = 1, leftProgress, rightProgress, progressMinDiff, playbackPosition = -1;
    // 0 none, 1 left, 2 right.
    private int selectedThumb;
    private boolean sliceBlocked;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setMaxValue(int ms) {
        // Never below 1, so a zero or negative duration keeps the divisor valid.
        maxValue = Math.max(1, ms);
        invalidate();
    }

    /**
     * Setters do not clamp; only drags keep the bounds in range.
     */
    public void setLeftProgress(int ms) {
        leftProgress = ms;
        changed();
    }

    public void setRightProgress(int ms) {
        rightProgress = ms;
        changed();
    }

    public void setProgressMinDiff(int ms) {
        progressMinDiff = ms;
    }

    /**
     * Does not clear the playhead, so callers also call clearPlaybackPosition.
     */
    public void setSliceBlocked(boolean blocked) {
        sliceBlocked = blocked;
    }

    /** Shows the playhead, which blocks the slice until it is cleared or unblocked. */
    public void setPlaybackPosition(int ms) {
        playbackPosition = ms;
        sliceBlocked = true;
        invalidate();
    }

    public void clearPlaybackPosition() {
        playbackPosition = -1;
        invalidate();
    }

    private void changed() {
        if (listener != null) {
            listener.onSeekBarValueChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    // The track runs from radius to width - radius, so both thumbs stay whole on screen.
    private float toX(int ms) {
        // Example: width 1000 px, radius 36 px and maxValue 10000 put 5000 ms at 36 + 928 × 0.5 =
        // 500 px.
        return radius + (getWidth() - 2 * radius) * ms / maxValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed while the slice is blocked.
        if (sliceBlocked) {
            return false;
        }
        // Inverse of toX; a finger beyond either end gives a value below 0 or above maxValue,
        // which the clamps below handle.
        int ms = Math.round((event.getX() - radius) * maxValue / (getWidth() - 2 * radius));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb, left on a tie, but a touch past the right bound always
                // takes the right thumb, so thumbs lying on top of each other can still be pulled
                // apart either way.
                selectedThumb = Math.abs(event.getX() - toX(leftProgress)) <= Math.abs(event.getX() - toX(rightProgress)) && ms <= rightProgress ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == 1) {
                    // The left bound stays within 0 to rightProgress - progressMinDiff, and the
                    // right bound mirrors this below.
                    setLeftProgress(Math.max(0, Math.min(ms, rightProgress - progressMinDiff)));
                } else if (selectedThumb == 2) {
                    setRightProgress(Math.min(maxValue, Math.max(ms, leftProgress + progressMinDiff)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Back to 0, so getSelectedThumb reports no thumb once the finger lifts.
                selectedThumb = 0;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        // Drawn back to front: grey track, pink slice with its thumbs, then the playhead over
        // them.
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(255, 64, 129));
        canvas.drawLine(toX(leftProgress), y, toX(rightProgress), y, paint);
        canvas.drawCircle(toX(leftProgress), y, radius, paint);
        canvas.drawCircle(toX(rightProgress), y, radius, paint);
        if (playbackPosition >= 0) {
            paint.setColor(Color.WHITE);
            canvas.drawLine(toX(playbackPosition), 0, toX(playbackPosition), getHeight(), paint);
        }
    }
}
