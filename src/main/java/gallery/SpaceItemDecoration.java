/*
 * Gives every item the same inset on all four sides, so neighbouring items end up 2 × space apart:
 * a space of 8 gives 16 px between them.
 */
package gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space, in pixels, around every item of the list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
