/*
 * RecyclerView adapter that inflates one data-bound layout for every row and leaves filling it to
 * bindItem. Each bind installs click and long-click listeners. At click time these look up the
 * adapter's optional item listeners and the attached RecyclerView, which onAttachedToRecyclerView
 * and onDetachedFromRecyclerView keep current.
 */
package ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public List<T> items;
    public int layoutId;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View itemView, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BindingViewHolder.
        BindingViewHolder<B> viewHolder = (BindingViewHolder<B>) holder;
        // 单击事件
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this));
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this));
        // 绑定数据
        bindItem(viewHolder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share layoutId; attachToParent is false because
        // RecyclerView adds the row itself.
        B binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder<>(binding, context);
    }

    public abstract void bindItem(BindingViewHolder<B> holder, T item, int position);

    public BindingAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
