/*
 * Confirm-button handler of the feedback dialog: reads the trimmed text from the dialog's feedback
 * field and, if it is not empty, asks the activity's FeedbackPresenter to submit it with the app's
 * version code and device identifiers.
 */
package app.index.helper;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import util.AppUtil;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class FeedbackSubmitListener implements DialogInterface.OnClickListener {

    public final IndexActivity activity;
    public final View feedbackView;

    public FeedbackSubmitListener(IndexActivity activity, View view) {
        this.activity = activity;
        this.feedbackView = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no dialog view nothing can be read, so the click has no effect.
        if (feedbackView != null) {
            try {
                EditText feedbackContentEditText = feedbackView.findViewById(R.id.feedback_content_et);
                String content = feedbackContentEditText.getText().toString().trim();
                // Blank or whitespace-only input is dropped silently: no request is sent and no
                // message is shown.
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                FeedbackPresenter presenter = activity.getPresenter();
                presenter.submitFeedback(
                        activity.context,
                        AppUtil.getVersionCode(activity.context, activity.context.getPackageName()),
                        AppUtil.getDeviceId(activity.context),
                        AppUtil.getDeviceUuid(),
                        "",
                        content
                );
            } catch (Exception exception) {
                // Exceptions from the lookups or the submission are printed rather than thrown to
                // the dialog.
                exception.printStackTrace();
            }
        }
    }
}
