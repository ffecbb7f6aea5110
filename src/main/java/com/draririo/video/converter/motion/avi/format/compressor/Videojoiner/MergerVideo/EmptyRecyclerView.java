/*
 * Keeps exactly one of the list and its empty placeholder visible. It re-checks the adapter's item
 * count whenever the adapter is replaced, the placeholder is set, or the adapter reports a full
 * change, an insert or a remove. Until an empty view is set, the list's own visibility is never
 * touched.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.MergerVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no items. The
 * empty view and the adapter may be set in either order.
 */
public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;

    /**
     * Only these three callbacks re-check. Item-changed and item-moved notifications keep the
     * count the same, so they need no check.
     */
    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showEmptyView();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer toggle the views.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checks right away, because registering an observer fires no callback for the items the
        // adapter already has.
        showEmptyView();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        showEmptyView();
    }

    public void showEmptyView() {
        if (emptyView != null) {
            // No adapter counts as empty.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
