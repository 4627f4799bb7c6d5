/*
 * Records in the shared PreferenceStore that the dialog identified by flag has been shown, then
 * dismisses the dialog.
 */
package app.index.helper;

import android.content.DialogInterface;

import app.storage.PreferenceStore;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class SetFlagDismissListener implements DialogInterface.OnClickListener {

    /**
     * Key passed to setDialogShown to tell this dialog apart from others.
     */
    public final int flag;

    public SetFlagDismissListener(IndexActivity activity, int flag) {
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceStore.InstanceHolder.instance.setDialogShown(flag, true);

        dialog.dismiss();
    }
}
