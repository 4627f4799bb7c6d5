/*
 * Holder that keeps the data binding of an inflated row so bindItem can reach its views through
 * holder.binding.
 */
package ui.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;

    @SuppressLint("UseSparseArrays")
    public BindingViewHolder(B binding, Context context) {
        // 非常重要，将填充好的layout view交给holder，如果不设置，holder会将个item view当做null引用，清除item view后holder也会引用为null
        super(binding.getRoot());
        // binding must be non-null, since getRoot() is called on it before this assignment.
        this.binding = binding;
        SparseArray<View> views = new SparseArray<>(8);
    }
}
