/*
 * Lays out exactly two children and animates the second between the bottom (collapsed) and the top
 * (expanded). onMeasure records the pane's natural height as collapsedHeight, and paneTop derives
 * the pane's top from that height and slideState. This is how onLayout and slideTo agree on
 * positions. slideTo changes the state, requests a layout, then plays a translate animation that
 * starts the pane at its old top. The drag view's touches choose the target state from the
 * vertical distance between the finger's down and up positions.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.storage.PanelAnimationListener;

/**
 * Holds two children: the content, and a pane whose header is the drag view. Collapsed, the pane
 * sits at the bottom at its own height and the content fills the rest; expanded, the pane covers
 * the whole panel. On the drag view a tap toggles the pane, a drag up expands it and a drag down
 * collapses it.
 */
public class VerticalSlidingPanel extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED
    }

    public interface PanelSlideListener {
        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelShown(View panel);
    }

    /**
     * Starts collapsed, so the first layout puts the pane at the bottom.
     */
    public PanelState slideState = PanelState.COLLAPSED;
    public Animation activeAnimation;
    public View dragView;
    public boolean dragViewTouchEvents;
    public PanelSlideListener slideListener;
    /**
     * The pane's natural height, refreshed on every measure pass; it is 0 before the first one.
     */
    public int collapsedHeight;
    /**
     * The y of the last ACTION_DOWN in panel coordinates, compared against the ACTION_UP position.
     */
    public float downY;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragView(View view) {
        this.dragView = view;
    }

    /**
     * With true, the drag view's own children (such as a button in it) keep their touches.
     */
    public void setEnableDragViewTouchEvents(boolean enabled) {
        this.dragViewTouchEvents = enabled;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.slideListener = listener;
    }

    public void collapsePanel() {
        slideTo(PanelState.COLLAPSED);
    }

    /**
     * Lays the pane out in its new place and slides it there from where it was.
     */
    public void slideTo(PanelState state) {
        // Needs a second child; onMeasure and onLayout have the same requirement.
        View pane = getChildAt(1);
        // Read before slideState changes, because paneTop depends on the state.
        int fromTop = pane.getTop();
        slideState = state;
        // The start offset is the old top minus the new top. With a height of 1000 and a
        // collapsedHeight of 200, expanding moves the top from 800 to 0, so the pane starts 800 px
        // lower and slides up to its new place.
        activeAnimation = new TranslateAnimation(0, 0, fromTop - paneTop(), 0);
        activeAnimation.setDuration(300);
        activeAnimation.setAnimationListener(new PanelAnimationListener(this, pane));
        // Only requests the layout; the pane reaches its new top on the next layout pass, and the
        // translation's starting offset is measured against that position.
        requestLayout();
        pane.startAnimation(activeAnimation);
        // The listener is told when the slide begins, not when the animation ends.
        if (slideListener != null) {
            if (state == PanelState.EXPANDED) {
                slideListener.onPanelExpanded(pane);
            } else {
                slideListener.onPanelCollapsed(pane);
            }
        }
    }

    public int paneTop() {
        // With a height of 1000 and a collapsedHeight of 200, this gives 800 when collapsed and 0
        // when expanded. It uses getHeight, so it is only meaningful after layout.
        return slideState == PanelState.EXPANDED ? 0 : getHeight() - collapsedHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        View pane = getChildAt(1);
        // AT_MOST lets the pane report its natural height, capped at the panel's height.
        pane.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        collapsedHeight = pane.getMeasuredHeight();
        if (slideState == PanelState.EXPANDED) {
            // When expanded, the pane is re-measured to the full height, but collapsedHeight keeps
            // the natural height. The content's size is therefore the same in both states.
            pane.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The content fills the space above the collapsed pane, for example 1000 - 200 = 800. A
        // pane as tall as the panel leaves the content 0 high.
        getChildAt(0).measure(exactWidth, MeasureSpec.makeMeasureSpec(height - collapsedHeight, MeasureSpec.EXACTLY));
        // Takes both spec sizes as given, whatever their mode, so the panel needs a definite size
        // from its parent.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        View pane = getChildAt(1);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // In the expanded state the pane's measured height is the full panel height, so it covers
        // the content.
        pane.layout(0, paneTop(), pane.getMeasuredWidth(), paneTop() + pane.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without drag-view touch events the panel takes every touch that starts on the drag view.
        return !dragViewTouchEvents && ev.getActionMasked() == MotionEvent.ACTION_DOWN && isOnDragView(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true only for a down on the drag view. Touches elsewhere are not taken, and no
        // later events of that gesture reach this method.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return isOnDragView(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // The system's slop is the distance under which finger movement still counts as a tap.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean tap = Math.abs(dy) <= slop;
            // With a slop of 24: dy -50 expands, and dy +50 collapses. dy 10 is a tap, which
            // expands a collapsed pane and collapses an expanded one.
            PanelState target = dy < -slop || (tap && slideState == PanelState.COLLAPSED) ? PanelState.EXPANDED : PanelState.COLLAPSED;
            // A drag toward the state the pane is already in starts no slide and sends no
            // callback.
            if (target != slideState) {
                slideTo(target);
            }
        }
        // Moves are consumed but the pane does not follow the finger; it only slides on release.
        return true;
    }

    public boolean isOnDragView(MotionEvent ev) {
        if (dragView == null) {
            return false;
        }
        // Compares screen positions because the drag view may be nested inside the pane, while the
        // event's coordinates are relative to this panel.
        int[] panel = new int[2];
        int[] drag = new int[2];
        getLocationOnScreen(panel);
        dragView.getLocationOnScreen(drag);
        float x = panel[0] + ev.getX();
        float y = panel[1] + ev.getY();
        // The bounds are half-open: the drag view's right and bottom edges count as outside.
        return x >= drag[0] && x < drag[0] + dragView.getWidth() && y >= drag[1] && y < drag[1] + dragView.getHeight();
    }
}
