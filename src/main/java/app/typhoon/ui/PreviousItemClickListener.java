/*
 * Click handler for the left control button: it stops playback and steps back one entry, wrapping
 * to the last.
 */
package app.typhoon.ui;

import android.view.View;

public class PreviousItemClickListener implements View.OnClickListener{

    public final TyphoonFragment fragment;

    @Override
    public void onClick(View v) {
        TyphoonFragment.previousItem(fragment);
    }

    public PreviousItemClickListener(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
