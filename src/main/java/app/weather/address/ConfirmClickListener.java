/*
 * Positive-button handler of the change-city dialog: it empties the saved province, city, district
 * and adcode, then reloads, so the fragment switches back to the picker and queries addresses
 * again.
 */
package app.weather.address;

import android.content.DialogInterface;

import app.storage.PreferenceStore;

/**
 * 更改城市对话框-确认监听
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final CityChangeClickListener cityChange;

    public ConfirmClickListener(CityChangeClickListener cityChange) {
        this.cityChange = cityChange;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        //清空保存的位置，以便重新选择地址
        PreferenceStore.InstanceHolder.instance.putValue("MyProvince", "");
        PreferenceStore.InstanceHolder.instance.putValue("MyCity", "");
        PreferenceStore.InstanceHolder.instance.putValue("MyDistrict", "");
        PreferenceStore.InstanceHolder.instance.putValue("MyAdCode", "");

        // Must run after the keys are cleared, because loadSavedLocation picks the picker branch
        // only when MyAdCode reads as empty.
        cityChange.fragment.loadSavedLocation();//重新加载
    }
}
