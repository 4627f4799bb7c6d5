/*
 * List adapter shared by all three picker levels, with one instance per level. It binds each
 * AddressDistrictsModel's name into a row and highlights the row whose adcode equals
 * selectedAdcode. It also attaches a DistrictClickListener that records the pick and forwards it
 * to listener. When a level's contents change, updateDistricts swaps the items instead of building
 * a new adapter.
 */
package app.weather.address;

import android.content.Context;
import android.text.TextUtils;

import app.databinding.ActivityIndexFragmentWeatherItemBinding;
import ui.base.adapter.BindingAdapter;
import ui.base.adapter.BindingViewHolder;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择列表
 */
public class DistrictAdapter extends BindingAdapter {
    /**
     * Empty means no row is highlighted; DistrictClickListener sets it and bindItem reads it.
     */
    public String selectedAdcode = "";//当前选中的省市区编号

    public DistrictAdapter(Context context, List<AddressDistrictsModel> items) {
        super(context, R.layout.activity_index_fragment_weather_item, items);
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object value, int position) {

        AddressDistrictsModel model = (AddressDistrictsModel) value;
        ((ActivityIndexFragmentWeatherItemBinding) holder.binding).nameText.setText(model.getName());
        // Example: while selectedAdcode is empty every row is transparent; after a row with adcode
        // X is clicked, only rows with adcode X get the bg_square_white_red background. Both
        // branches set a background, so a recycled row never keeps a stale highlight.
        if (TextUtils.isEmpty(selectedAdcode) || !model.getAdcode().equals(selectedAdcode))
            ((ActivityIndexFragmentWeatherItemBinding) holder.binding).nameText.setBackgroundColor(((ActivityIndexFragmentWeatherItemBinding) holder.binding).nameText.getResources().getColor(R.color.transparent));
        else
            ((ActivityIndexFragmentWeatherItemBinding) holder.binding).nameText.setBackgroundResource(R.drawable.bg_square_white_red);
        // A new listener per bind captures this row's model and position.
        holder.itemView.setOnClickListener(new DistrictClickListener(this, model, position));//处理点击事件
    }

    /**
     * 更新数据列表
     * @param districts 新的列表，为null时清空
     */
    public void updateDistricts(List<AddressDistrictsModel> districts) {
        // Null shows a new empty list, so the list shown before stays as it is. Any other list
        // replaces it.
        if (districts == null) items = new ArrayList<>();
        else items = districts;
        notifyDataSetChanged();
    }

    /**
     * Receives each click after the highlight has moved; while null, clicks only change the
     * highlight.
     */
    public DistrictAdapter.OnDistrictSelectedListener listener = null;

    public interface OnDistrictSelectedListener {
        /**
         * 选择了当前的省市区
         * @param district 对应的省市区
         * @param position 当前列表中的位置
         */
        void onDistrictSelected(AddressDistrictsModel district, int position);
    }

}
