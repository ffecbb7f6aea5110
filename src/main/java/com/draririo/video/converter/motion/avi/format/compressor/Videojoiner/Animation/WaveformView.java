/*
 * Draws a SoundFile's loudness as vertical bars and converts between pixel positions and time,
 * using the file's sample rate and SoundFile.SAMPLES_PER_FRAME. A caller sets the sound file, then
 * pushes start, end and offset through setParameters, and each setter calls invalidate so onDraw
 * repaints. The view never moves its own markers: touches only report raw x positions to the
 * listener. Any marker change must therefore come back in through setParameters.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.SoundFile;

/**
 * Draws a SoundFile's frame gains, one frame per pixel, from the scroll offset on, with the
 * selection between the start and end markers highlighted. Touches go to the listener.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();
    }

    public WaveformListener listener;
    public SoundFile soundFile;
    /**
     * Frame indices: start is inclusive and end is exclusive, matching the highlight test in
     * onDraw, and offset is the frame drawn at x = 0.
     */
    public int start, end, offset;
    public final Paint selectedPaint = new Paint();
    public final Paint unselectedPaint = new Paint();
    public final Paint markerPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(63, 81, 181));
        unselectedPaint.setColor(Color.GRAY);
        markerPaint.setColor(Color.rgb(255, 64, 129));
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        invalidate();
    }

    /**
     * Only the marker lines get this width, scaled by screen density (density 3 gives 6 px); the
     * gain bars keep the paint's default width.
     */
    public void updateDensity(float density) {
        markerPaint.setStrokeWidth(2 * density);
    }

    /** The last position in pixels: one per frame. */
    public int maxPosition() {
        // Needs soundFile to be set. The frame count is also the pixel count, because one frame is
        // drawn per pixel.
        return soundFile.numFrames;
    }

    public int toPixels(double seconds) {
        // Seconds times frames per second, rounded to the nearest pixel by adding 0.5 before the
        // truncating cast: a product of 12.4 gives 12 and 12.5 gives 13.
        return (int) (seconds * soundFile.sampleRate / SoundFile.SAMPLES_PER_FRAME + 0.5);
    }

    public int toMillis(int pixels) {
        // Reverses toPixels: pixels become frames, frames become samples, samples become
        // milliseconds. It rounds the same way, so a frame count of pixels maps to whole
        // milliseconds.
        return (int) (pixels * 1000.0 * SoundFile.SAMPLES_PER_FRAME / soundFile.sampleRate + 0.5);
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int center = getHeight() / 2;
        // Starting at 1 keeps the division below from dividing by zero when every gain is 0; all
        // bars then have height 0. The maximum is recomputed over every frame on each draw.
        int maxGain = 1;
        for (int i = 0; i < soundFile.numFrames; i++) {
            maxGain = Math.max(maxGain, soundFile.frameGains[i]);
        }
        // Stops at the view's width or the last frame, whichever comes first. For example, width
        // 1080, offset 500 and 1200 frames draw x 0 to 699.
        for (int x = 0; x < getWidth() && x + offset < soundFile.numFrames; x++) {
            int i = x + offset;
            // Scales each bar so the loudest frame reaches the full half height, and draws it
            // symmetrically about the center line.
            float h = (float) soundFile.frameGains[i] * center / maxGain;
            canvas.drawLine(x, center - h, x, center + h, i >= start && i < end ? selectedPaint : unselectedPaint);
        }
        // Markers are drawn at their positions relative to the offset even when they fall off
        // screen; the canvas clips them.
        canvas.drawLine(start - offset, 0, start - offset, getHeight(), markerPaint);
        canvas.drawLine(end - offset, 0, end - offset, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means Android sends no later events of that gesture to
        // this view.
        if (soundFile == null || listener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.waveformTouchStart(event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            listener.waveformTouchMove(event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.waveformTouchEnd();
        }
        // Other actions, such as ACTION_CANCEL, are consumed but not passed to the listener.
        return true;
    }
}
