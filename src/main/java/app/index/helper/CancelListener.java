/*
 * Dismisses the dialog when its button is clicked and does nothing else.
 */
package app.index.helper;

import android.content.DialogInterface;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class CancelListener implements DialogInterface.OnClickListener {

    public CancelListener(IndexActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
