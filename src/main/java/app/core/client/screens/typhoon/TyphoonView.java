/*
 * The screen contract that the presenter's callbacks drive; SuccessCallback and ErrorCallback both
 * end in showResult.
 */
package app.core.client.screens.typhoon;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import ui.base.PresenterView;

public interface TyphoonView extends PresenterView {

    /**
     * When success is false, model may be null.
     */
    void showResult(boolean success, TyphoonDetailDataRequestResultModel model);

}
