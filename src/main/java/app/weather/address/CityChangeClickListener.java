/*
 * Click handler for the change-city button that asks for confirmation in an AlertDialog before
 * anything is cleared. Cancel only closes the dialog, while confirm hands control to
 * ConfirmClickListener, which wipes the saved location.
 */
package app.weather.address;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.torvorio.sitianjian.R;

/**
 * 选择城市
 */
public class CityChangeClickListener implements View.OnClickListener {
    /**
     * Public so ConfirmClickListener can call loadSavedLocation on it.
     */
    public final WeatherFragment fragment;

    public CityChangeClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //弹出确认对话框
        AlertDialog.Builder alert = new AlertDialog.Builder(this.fragment.context);
        alert.setTitle("更改位置");
        alert.setMessage("您确定要更改当前城市吗？");
        alert.setNegativeButton(R.string.dialog_button_cancel, new CancelClickListener(this));
        alert.setPositiveButton(R.string.dialog_button_confirm, new ConfirmClickListener(this));
        alert.create().show();
    }

}
