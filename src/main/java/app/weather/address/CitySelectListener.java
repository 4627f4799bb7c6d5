/*
 * Second level of the province, city and district picker: stores the chosen city on the fragment
 * and fills the district list with its children, creating that list's adapter on first use.
 */
package app.weather.address;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;

/**
 * 城市切换监听
 */
public class CitySelectListener implements DistrictAdapter.OnDistrictSelectedListener {
    public final ProvinceSelectListener parent;

    public CitySelectListener(ProvinceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDistrictSelected(AddressDistrictsModel district, int position) {
        parent.parent.city = district;
        // The adapter, divider and layout manager are set up once; later city picks only swap the
        // items, so a divider is not added again for each pick.
        if (parent.parent.districtAdapter == null) {
            parent.parent.districtAdapter = new DistrictAdapter(parent.parent.context, parent.parent.city.getDistricts());
            // Picks in the district list go to DistrictSelectListener, which saves the location
            // and triggers the weather load.
            parent.parent.districtAdapter.listener = new DistrictSelectListener(this);
            parent.parent.getViewBinding().districtList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(parent.parent.context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
            parent.parent.getViewBinding().districtList.setLayoutManager(new LinearLayoutManager(parent.parent.context));
            parent.parent.getViewBinding().districtList.setAdapter(parent.parent.districtAdapter);
        } else {
            parent.parent.districtAdapter.updateDistricts(parent.parent.city.getDistricts());
        }
    }
}
