/*
 * First level of the picker: stores the chosen province on the fragment and shows its children in
 * the city list, building the city adapter on first use. On a later province change it swaps the
 * city items, empties the district list and clears the chosen district, so no district from the
 * previous province stays selected.
 */
package app.weather.address;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;

import java.util.Collections;

/**
 * 省市名切换监听
 */
public class ProvinceSelectListener implements DistrictAdapter.OnDistrictSelectedListener {

    public final WeatherFragment parent;

    public ProvinceSelectListener(WeatherFragment parent) {
        this.parent = parent;
    }

    /**
     * 当省市名切换时
     * @param district 对应的省市区
     * @param position 当前列表中的位置
     */
    @Override
    public void onDistrictSelected(AddressDistrictsModel district, int position) {
        parent.province = district;
        // Setup runs once so the divider is not stacked; on the first pick no clearing is needed,
        // because the district adapter and district are only set after a city has been chosen.
        if (parent.cityAdapter == null) {
            parent.cityAdapter = new DistrictAdapter(parent.context, parent.province.getDistricts());
            parent.cityAdapter.listener = new CitySelectListener(this);
            parent.getViewBinding().cityList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(parent.context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
            parent.getViewBinding().cityList.setLayoutManager(new LinearLayoutManager(parent.context));
            parent.getViewBinding().cityList.setAdapter(parent.cityAdapter);
        } else {
            parent.cityAdapter.updateDistricts(parent.province.getDistricts());
            //尚未选过城市时区县列表还不存在
            if (parent.districtAdapter != null) {
                parent.districtAdapter.updateDistricts(Collections.emptyList());
            }
            parent.district = null;
        }
    }

}
