/*
 * Draws a circular progress indicator: a white ring centered in the view, with a black arc over it
 * whose sweep grows with progress out of 100. Calling setProgress redraws it.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videocropping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draririo.format.converter.motion.avi.format.compressor.R;

public class ProgressView extends View {
    public int progress;
    public Paint paint = new Paint();
    public RectF arcBounds;
    public float padding;

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.progress_width));
        padding = getContext().getResources().getDimension(R.dimen.padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() * 1f / 2, getHeight() * 1f / 2, getWidth() * 1f / 2 - padding, paint);
        paint.setColor(Color.BLACK);
        // The arc starts at 270 degrees, which is the top, and sweeps clockwise. For example,
        // progress 25 gives 25/100*360 = 90 degrees, a quarter ring.
        canvas.drawArc(arcBounds, 270, progress * 1f / 100 * 360, false, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insets the arc's oval by padding on every side, matching the circle's inset radius.
        arcBounds = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
