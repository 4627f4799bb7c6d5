package ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.j.e_2;

import java.util.List;

/**
 * Every row uses the single layoutId, and the items list may be null.
 */
public abstract class BindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.a_2 {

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
    public void b(@NonNull RecyclerView.x holder, int position) {
        BindingViewHolder<B> viewHolder = (BindingViewHolder<B>) holder;
        // 单击事件
        viewHolder.b_4.setOnClickListener(new ItemClickListener(this));
        viewHolder.b_4.setOnLongClickListener(new ItemLongClickListener(this));
        // 绑定数据
        bindItem(viewHolder, items.get(position), position);
    }

    @Override
    public RecyclerView.x b(ViewGroup parent, int viewType) {
        // viewType is not consulted; all rows are inflated from the same layout.
        B binding = e_2.a(inflater, layoutId, parent, false);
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
    public int a() {
        // A null list counts as empty, so nothing is bound before data is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void a(RecyclerView recyclerView) {
        // The click listeners ignore events while this field is null.
        this.recyclerView = recyclerView;
    }

    @Override
    public void b(RecyclerView recyclerView) {
        // Cleared again, so clicks arriving after this are ignored.
        this.recyclerView = null;
    }
}
