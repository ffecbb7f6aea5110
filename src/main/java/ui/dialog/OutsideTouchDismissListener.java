package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Passes touches that land outside the dialog's content view to the dialog as outside touches.
 */
public class OutsideTouchDismissListener implements View.OnTouchListener {

    
    public final Dialog dialog;
    public final int windowLeft;
    public final int windowTop;
    public final int touchSlop;

    /**
     * The rect's left and top give the window's offset; width and height are not used.
     */
    public OutsideTouchDismissListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.windowLeft = rect.left;
        this.windowTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final View viewById = view.findViewById(android.R.id.content);
        final int n = this.windowLeft + viewById.getLeft();
        // Content bounds in event coordinates; a touch inside returns false so the views below
        // receive it.
        if (new RectF(n, this.windowTop + viewById.getTop(), n + viewById.getWidth(), this.windowTop + viewById.getHeight() + viewById.getTop())
                .contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Edits go to a copy so the caller's event is left unchanged.
        final MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // ACTION_UP (1) becomes ACTION_OUTSIDE (4).
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Move the event outside the window so the dialog treats it as an outside touch
            obtain.setAction(0);
            // One pixel past the slop on each axis, e.g. slop 16 puts it at (-17, -17).
            obtain.setLocation((float) (-this.touchSlop - 1), (float) (-this.touchSlop - 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
