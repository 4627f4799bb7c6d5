/*
 * On click, records in the shared PreferenceStore that the warning has been shown, then dismisses
 * the dialog.
 */
package app.index.helper;

import android.content.DialogInterface;

import app.storage.PreferenceStore;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class ClearFlagDismissListener implements DialogInterface.OnClickListener {

    public ClearFlagDismissListener(IndexActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceStore.InstanceHolder.instance.setShownWarning(true);
        dialog.dismiss();
    }
}
