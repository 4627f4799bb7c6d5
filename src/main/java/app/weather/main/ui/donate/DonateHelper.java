/*
 * Shows the donate layout in an alert dialog with one confirm button.
 */
package app.weather.main.ui.donate;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.DonateBinding;

import cn.torvorio.sitianjian.R;

/**
 * The donate dialog, on the donate layout.
 */
public final class DonateHelper {
    public static void showDonate(Context context) {
        // No parent and no attach, so the AlertDialog alone hosts the root. The confirm button's
        // null listener just dismisses the dialog.
        DonateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_donate, null, false);
        new AlertDialog.Builder(context).setTitle(R.string.menu_donate).setView(binding.getRoot())
                .setPositiveButton(R.string.dialog_button_confirm, null).create().show();
    }
}
