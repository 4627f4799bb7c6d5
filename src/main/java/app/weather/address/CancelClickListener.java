/*
 * Negative-button handler of the change-city dialog; it only dismisses the dialog and leaves the
 * saved location untouched.
 */
package app.weather.address;

import android.content.DialogInterface;

/**
 * 更改城市对话框-取消监听
 */
public class CancelClickListener implements DialogInterface.OnClickListener {


    public CancelClickListener(CityChangeClickListener cityChange) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
