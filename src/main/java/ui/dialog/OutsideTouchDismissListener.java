/*
 * Forwards touches that land outside a dialog's content area to the dialog as outside touches, so
 * the dialog can react as if the area beyond its window were tapped. The window offset and the
 * touch slop are captured once at construction. Each onTouch call rebuilds the content rectangle
 * from them and from the content view's current bounds.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchDismissListener implements View.OnTouchListener {

    
    public final Dialog dialog;
    public final int windowLeft;
    public final int windowTop;
    public final int touchSlop;

    public OutsideTouchDismissListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.windowLeft = rect.left;
        this.windowTop = rect.top;
        // The scaled window slop is the margin used to decide that a touch is outside a window;
        // the copied event is later placed just beyond it.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final View contentView = view.findViewById(android.R.id.content);
        final int contentLeft = this.windowLeft + contentView.getLeft();
        // Touches inside the content rectangle return false, so the views beneath handle them
        // normally.
        if (new RectF(contentLeft, this.windowTop + contentView.getTop(), contentLeft + contentView.getWidth(), this.windowTop + contentView.getHeight() + contentView.getTop())
                .contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // A copy is altered instead of the original, because the framework still owns and
        // dispatches the original event.
        final MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Move the event outside the window so the dialog treats it as an outside touch
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8, the point becomes (-9, -9), which is one pixel past the slop
            // margin on both axes.
            eventCopy.setLocation((float) (-this.touchSlop - 1), (float) (-this.touchSlop - 1));
        }
        view.performClick();
        // The dialog's own handling of the copy decides the return value, and so whether the touch
        // counts as consumed.
        return this.dialog.onTouchEvent(eventCopy);
    }
}
