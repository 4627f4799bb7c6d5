/*
 * Row click handler: records the row's adcode as the adapter's selection, redraws the whole list
 * so the highlight moves, then notifies the adapter's listener if one is set.
 */
package app.weather.address;

import android.view.View;

import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;

/**
 * 省市区之一点中
 */
public class DistrictClickListener implements View.OnClickListener {
    private final AddressDistrictsModel district;//模型
    private final DistrictAdapter adapter;//适配器父对象
    private final int position;//列表中的位置

    public DistrictClickListener(DistrictAdapter adapter, AddressDistrictsModel district, int position) {
        this.adapter = adapter;
        this.district = district;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedAdcode = district.getAdcode();
        // A full rebind is needed because the row highlighted before must also lose its
        // background.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) adapter.listener.onDistrictSelected(district, position);
    }
}
