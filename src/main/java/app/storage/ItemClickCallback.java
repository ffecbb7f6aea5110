/*
 * Callback that receives a tapped view and the item bound to it.
 */
package app.storage;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick(View view, T t);
}
