/*
 * Handles the confirm button of the cache-clearing dialog: dismisses the dialog, starts a thread
 * running CacheClearTask, and shows a confirmation message.
 */
package app.index.helper;

import android.content.DialogInterface;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class CacheClearConfirmListener implements DialogInterface.OnClickListener {

    /**
     * CacheClearTask reads this to reach the activity's context.
     */
    public final IndexActivity activity;

    public CacheClearConfirmListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        new Thread(new CacheClearTask(this)).start();
        activity.showMessage("缓存已清理！");
    }

}
