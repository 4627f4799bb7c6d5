/*
 * Click handler on the typhoon info text that opens the typhoon picker dialog once the list
 * adapter exists.
 */
package app.typhoon.ui;

import android.view.View;

public class SelectTyphoonClickListener implements View.OnClickListener{

    public final TyphoonFragment fragment;

    @Override
    public void onClick(View v) {
        TyphoonFragment.showTyphoonDialog(fragment);
    }

    public SelectTyphoonClickListener(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
