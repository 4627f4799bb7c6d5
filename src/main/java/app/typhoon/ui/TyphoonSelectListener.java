/*
 * Applies a typhoon picked in the dialog. When the pick differs from the current typhoon, it
 * stores it as current, updates the info text and requests its detail. The dialog is closed in
 * either case.
 */
package app.typhoon.ui;

import androidx.appcompat.app.AlertDialog;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDataModel;

import app.core.main.databinding.TyphoonFragmentBinding;

public class TyphoonSelectListener implements TyphoonSelectAdapter.ItemSelectListener {

    public final AlertDialog dialog;
    public final TyphoonFragment fragment;

    public void selectTyphoon(TyphoonDataModel model, int index) {
        try {
            // Picking the typhoon already shown skips these steps, so no detail is reloaded.
            if(TyphoonFragment.getCurrentTyphoon(fragment)==null||model.getIdCode()!= TyphoonFragment.getCurrentTyphoon(fragment).getIdCode()){
                TyphoonFragment.setCurrentTyphoon(fragment,model);
                ((TyphoonFragmentBinding) TyphoonFragment.getBindingForInfo(fragment)).typhoonInfo.setText(TyphoonFragment.getCurrentTyphoon(fragment).getIdCode() + " " + TyphoonFragment.getCurrentTyphoon(fragment).getTitle() + " " + TyphoonFragment.getCurrentTyphoon(fragment).getShowStatus());
                ((TyphoonPresenter)TyphoonFragment.getPresenter(fragment)).requestDetail(fragment.context, TyphoonFragment.getCurrentTyphoon(fragment).getIdCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissal has its own try, so a failure above still lets the dialog close.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TyphoonSelectListener(TyphoonFragment fragment, AlertDialog dialog){
        this.fragment=fragment;
        this.dialog=dialog;
    }

}
