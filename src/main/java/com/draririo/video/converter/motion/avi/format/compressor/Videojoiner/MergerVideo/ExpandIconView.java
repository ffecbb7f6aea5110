/*
 * Draws a fixed, up-pointing chevron sized to wherever the view is laid out. Nothing here flips
 * it, so its direction does not follow the pane's state.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arrow on the selected-clips pane's header: a chevron pointing up, where the pane opens.
 */
public class ExpandIconView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke; at density 2 that is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // drawLines takes four floats per segment, so the apex (50%, 35%) appears twice: once
        // ending the left arm from (20%, 65%), and once starting the right arm to (80%, 65%).
        canvas.drawLines(new float[]{w * 0.2f, h * 0.65f, w * 0.5f, h * 0.35f, w * 0.5f, h * 0.35f, w * 0.8f, h * 0.65f}, paint);
    }
}
