/*
 * Long-click listener that forwards to the adapter's long-click listener, with the row's current
 * adapter position.
 */
package ui.base.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final BindingAdapter adapter;

    public ItemLongClickListener(BindingAdapter bindingAdapter) {
        this.adapter = bindingAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.onItemLongClickListener == null || adapter.recyclerView == null || view == null) {
            // Returning false leaves the long click unconsumed when nothing handles it.
            return false;
        }
        int position = this.adapter.recyclerView.getChildAdapterPosition(view);
        adapter.onItemLongClickListener.onItemLongClick(adapter.recyclerView, view, position);
        // The event is reported as consumed whatever the listener returned.
        return true;
    }
}
