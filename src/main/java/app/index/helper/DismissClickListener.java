/*
 * Dismisses the dialog on click and takes no other action.
 */
package app.index.helper;

import android.content.DialogInterface;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(IndexActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
