/*
 * Last level of the picker: stores the chosen district on the fragment, saves the province, city
 * and district names plus the district adcode, then clicks the refresh button so the fragment
 * loads weather for the new location.
 */
package app.weather.address;

import app.storage.PreferenceStore;

import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;

/**
 * 区县名切换监听
 */
public class DistrictSelectListener implements DistrictAdapter.OnDistrictSelectedListener {

    public final CitySelectListener parent;

    public DistrictSelectListener(CitySelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDistrictSelected(AddressDistrictsModel district, int position) {
        //当前区县信息
        parent.parent.parent.district = district;
        //默认保存
        //当前省市
        PreferenceStore.InstanceHolder.instance.putValue("MyProvince", parent.parent.parent.province.getName());
        PreferenceStore.InstanceHolder.instance.putValue("MyCity", parent.parent.parent.city.getName());
        PreferenceStore.InstanceHolder.instance.putValue("MyDistrict", parent.parent.parent.district.getName());
        // This non-empty adcode is what makes the refresh below take the weather branch of
        // loadSavedLocation; the two lines above rely on province and city set by the earlier
        // levels.
        PreferenceStore.InstanceHolder.instance.putValue("MyAdCode", parent.parent.parent.district.getAdcode());
        //触发刷新
        parent.parent.parent.getViewBinding().refreshButton.performClick();
    }
}
