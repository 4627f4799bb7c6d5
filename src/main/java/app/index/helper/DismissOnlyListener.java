/*
 * Dismisses the dialog on click, with no other effect.
 */
package app.index.helper;

import android.content.DialogInterface;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class DismissOnlyListener implements DialogInterface.OnClickListener {

    public DismissOnlyListener(IndexActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
