/*
 * When a dialog is dismissed, tells the activity to drop its stored feedback dialog; any exception
 * from that is printed rather than passed on.
 */
package app.index.helper;

import android.content.DialogInterface;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class IndexDismissListener implements DialogInterface.OnDismissListener {

    public final IndexActivity activity;

    public IndexDismissListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 清空对话框引用
        try {
            activity.setFeedbackDialog(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
