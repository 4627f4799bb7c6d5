/*
 * Click handler for the right control button: it stops playback and steps to the next entry,
 * wrapping to the first.
 */
package app.typhoon.ui;

import android.view.View;

public class NextItemClickListener implements View.OnClickListener{

    public final TyphoonFragment fragment;

    @Override
    public void onClick(View v) {
        TyphoonFragment.nextItem(fragment);
    }

    public NextItemClickListener(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
