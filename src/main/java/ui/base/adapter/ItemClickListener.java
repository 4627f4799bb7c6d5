/*
 * Click listener that forwards a row click to the adapter's item listener, with the row's position
 * in the attached RecyclerView.
 */
package ui.base.adapter;

import android.view.View;

public class ItemClickListener implements  View.OnClickListener {
    public final BindingAdapter adapter;

    public ItemClickListener(BindingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no listener is set or the adapter is detached.
        if (adapter.onItemClickListener == null || adapter.recyclerView == null || view == null) {
            return;
        }
        int position = adapter.recyclerView.getChildAdapterPosition(view);
        adapter.onItemClickListener.onItemClick(adapter.recyclerView, view, position);
    }
}
