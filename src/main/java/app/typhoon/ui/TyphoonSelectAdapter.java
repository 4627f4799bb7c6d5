/*
 * Binds typhoon list entries to the picker dialog rows, showing each entry's id code, title and
 * status, and routes row clicks to selectListener.
 */
package app.typhoon.ui;

import android.content.Context;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDataModel;

import ui.base.adapter.BindingAdapter;
import ui.base.adapter.BindingViewHolder;
import app.core.main.databinding.TyphoonSelectItemBinding;

import java.util.List;

public class TyphoonSelectAdapter extends BindingAdapter {

    /**
     * Set by showTyphoonDialog and null until then; while it is null, row clicks do nothing.
     */
    public ItemSelectListener selectListener = null;

    @Override
    public void bindItem(BindingViewHolder holder,Object object,int index) {
        TyphoonDataModel myEntity = (TyphoonDataModel) object;
        ((TyphoonSelectItemBinding)(holder.binding)).idCodeView.setText(String.valueOf(myEntity.getIdCode()));
        ((TyphoonSelectItemBinding)(holder.binding)).titleView.setText(myEntity.getTitle());
        ((TyphoonSelectItemBinding)(holder.binding)).statusView.setText(myEntity.getShowStatus());
        // A new listener is made on each bind, so a recycled row carries the entry and position it
        // now shows.
        holder.itemView.setOnClickListener(new TyphoonItemClickListener(this,myEntity,index));
    }

    public TyphoonSelectAdapter(Context context, List<TyphoonDataModel> data) {
        super(context, R.layout.activity_index_fragment_typhoon_dialog_select_typhoon_item, data);
    }

    /**
     * Declares no methods; TyphoonItemClickListener casts it to TyphoonSelectListener to call
     * selectTyphoon.
     */
    public interface ItemSelectListener{

    }

}
