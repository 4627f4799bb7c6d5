/*
 * Accepts a result from an RxJava stream and discards it without updating any view.
 */
package app.index.helper;

import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;

import io.reactivex.functions.Consumer;

public class ResultIgnoreConsumer implements Consumer<ResultModel> {

    public ResultIgnoreConsumer(FeedbackPresenter presenter) {
    }

    @Override
    public void accept(ResultModel result) {

    }

}
