package app.index.helper;

import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;

import e.a.d.c_2;

public class ResultIgnoreConsumer implements c_2<ResultModel> {

    public ResultIgnoreConsumer(FeedbackPresenter presenter) {
    }

    /**
     * Discards the result. The presenter argument is unused.
     */
    @Override
    public void accept(ResultModel result) {

    }

}
