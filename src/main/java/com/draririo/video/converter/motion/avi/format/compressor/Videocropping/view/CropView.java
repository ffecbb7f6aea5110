/*
 * Keeps the crop rectangle in video pixels and converts to view pixels only for touch and drawing.
 * The conversion uses scale(), frameX() and frameY(), which fit the video letterboxed in the
 * view's centre. Until setVideoSize gives a nonzero size, touch and draw both return early.
 * ACTION_DOWN picks a handle, ACTION_MOVE moves or resizes by it, and any other action clears it;
 * lastX and lastY hold the previous point in video pixels. setAspectRatio and setFixedAspectRatio
 * only store values, and refresh applies them.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videocropping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop rectangle over the video preview, which shows the video fitted into this view's centre.
 * The rectangle is kept in the video's pixels and inside its frame. A corner drag resizes it,
 * free or held to the aspect ratio; a drag inside moves it.
 */
public class CropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24 dp in pixels. It is the corner grab radius, and it also sets the minimum size (twice
     * this) and the stroke width.
     */
    private final float touchRadius = 24 * getResources().getDisplayMetrics().density;
    private final RectF crop = new RectF();
    /**
     * The aspect defaults of 1 keep refresh from dividing by zero before setAspectRatio.
     */
    private int videoWidth, videoHeight, aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio;
    // 0 none, 1 left-top, 2 right-top, 3 right-bottom, 4 left-bottom corner, 5 the whole rectangle.
    private int handle;
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // reset also turns the fixed ratio off.
        reset();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    /** With a fixed ratio, the largest rectangle of that ratio centred in the frame; free, as it is. */
    public void refresh() {
        if (fixedAspectRatio) {
            // For a 1920x1080 video at 1:1, w = min(1920, 1080) = 1080 and h = 1080, giving (420,
            // 0, 1500, 1080). For 16:9 on 1080x1920, w = 1080 and h = 607.5, centred with top
            // 656.25.
            float w = Math.min(videoWidth, videoHeight * (float) aspectX / aspectY);
            float h = w * aspectY / aspectX;
            crop.set((videoWidth - w) / 2, (videoHeight - h) / 2, (videoWidth + w) / 2, (videoHeight + h) / 2);
        }
        // In free mode the rectangle is left as it is; only the view redraws.
        invalidate();
    }

    /** The whole frame, free. */
    public void reset() {
        fixedAspectRatio = false;
        crop.set(0, 0, videoWidth, videoHeight);
        invalidate();
    }

    /** In the video's pixels: left and top are the crop's x and y, right and bottom its width and height. */
    public Rect getCropRect() {
        int left = Math.round(crop.left), top = Math.round(crop.top);
        // Right and bottom carry width and height, not edges. For example, crop (420, 0, 1500,
        // 1080) gives Rect(420, 0, 1080, 1080).
        return new Rect(left, top, Math.round(crop.right) - left, Math.round(crop.bottom) - top);
    }

    private float scale() {
        // In a 1080x800 view a 1920x1080 video gets min(0.5625, 0.7407) = 0.5625. The frame is
        // then 1080x607.5 with frameY = (800 - 607.5) / 2 = 96.25.
        return Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
    }

    // The frame's left and top edge in this view.
    private float frameX() {
        return (getWidth() - videoWidth * scale()) / 2;
    }

    private float frameY() {
        return (getHeight() - videoHeight * scale()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (videoWidth == 0 || videoHeight == 0) {
            return false;
        }
        // Touch point in video pixels, the same space as crop.
        float s = scale(), x = (event.getX() - frameX()) / s, y = (event.getY() - frameY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] cornersX = {crop.left, crop.right, crop.right, crop.left};
                float[] cornersY = {crop.top, crop.top, crop.bottom, crop.bottom};
                // The radius is converted to video pixels. nearest shrinks with each hit, so the
                // closest corner within range wins, and a corner beats a move from inside.
                float nearest = touchRadius / s;
                // A touch outside the rectangle and away from corners leaves handle 0, and the
                // drag does nothing.
                handle = crop.contains(x, y) ? 5 : 0;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(x - cornersX[i], y - cornersY[i]);
                    if (d <= nearest) {
                        nearest = d;
                        handle = i + 1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == 5) {
                    // The offset is clamped between -left and the space left to the far edge, so a
                    // move stops at the frame border instead of escaping it.
                    crop.offset(Math.max(-crop.left, Math.min(x - lastX, videoWidth - crop.right)),
                            Math.max(-crop.top, Math.min(y - lastY, videoHeight - crop.bottom)));
                } else if (handle != 0) {
                    // The minimum side is twice the touch radius, in video pixels.
                    resize(x, y, 2 * touchRadius / s);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the drag.
                handle = 0;
        }
        // Set on every event including ACTION_DOWN, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // Returning true on ACTION_DOWN is what makes Android deliver the later move and up
        // events.
        return true;
    }

    // Moves the dragged corner to (x, y) with the opposite corner held, within the frame.
    private void resize(float x, float y, float minSize) {
        // Handles 2 and 3 drag the right edge, and 3 and 4 the bottom; the anchor is the opposite
        // corner.
        boolean right = handle == 2 || handle == 3, bottom = handle == 3 || handle == 4;
        float anchorX = right ? crop.left : crop.right, anchorY = bottom ? crop.top : crop.bottom;
        float maxW = right ? videoWidth - anchorX : anchorX, maxH = bottom ? videoHeight - anchorY : anchorY;
        // When the room to the frame edge is smaller than minSize, the edge limit wins.
        float w = Math.min(maxW, Math.max(minSize, right ? x - anchorX : anchorX - x));
        float h = Math.min(maxH, Math.max(minSize, bottom ? y - anchorY : anchorY - y));
        if (fixedAspectRatio) {
            // The height follows from the width and is cut back if too tall. For 16:9 with w 800
            // and maxH 300, h becomes 300 and w 533.3. w only shrinks, so it stays within maxW.
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        crop.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h, right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Crop edges in view pixels.
        float s = scale(), l = frameX() + crop.left * s, t = frameY() + crop.top * s, r = frameX() + crop.right * s, b = frameY() + crop.bottom * s;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four dim strips cover everything outside the crop: full-width top and bottom, then left
        // and right between t and b.
        canvas.drawRect(0, 0, getWidth(), t, paint);
        canvas.drawRect(0, b, getWidth(), getHeight(), paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, getWidth(), b, paint);
        paint.setStyle(Paint.Style.STROKE);
        // touchRadius / 8 is 3 dp.
        paint.setStrokeWidth(touchRadius / 8);
        paint.setColor(Color.WHITE);
        canvas.drawRect(l, t, r, b, paint);
    }
}
