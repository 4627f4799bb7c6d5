/*
 * Click handler for one row of the typhoon picker; it passes the row's typhoon and position to the
 * adapter's current select listener.
 */
package app.typhoon.ui;

import android.view.View;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDataModel;

public class TyphoonItemClickListener implements View.OnClickListener{

    public final TyphoonSelectAdapter adapter;
    public final TyphoonDataModel model;
    public final int index;

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so rows bound before showTyphoonDialog sets it still
        // work; with none set, the click is ignored.
        if(adapter.selectListener!=null){
            ((TyphoonSelectListener) adapter.selectListener).selectTyphoon(model,index);
        }
    }

    public TyphoonItemClickListener(TyphoonSelectAdapter adapter, TyphoonDataModel model, int index){
        this.adapter=adapter;
        this.model=model;
        this.index=index;
    }

}
