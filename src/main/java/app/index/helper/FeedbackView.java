/*
 * Callbacks that the feedback presenter and its consumers invoke on the screen to report progress,
 * submission results and loaded config.
 */
package app.index.helper;

import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;

import ui.base.PresenterView;

public interface FeedbackView extends PresenterView {

    void showToast(String message);

    void hideProgress();

    void onFeedbackSubmitted(boolean success, String content);

    void onConfigLoaded(boolean success, ConfigModel config);

}
