/*
 * Click handler bound to the refresh button; it stops playback and jumps the track to its last
 * entry through TyphoonFragment.jumpToLastItem.
 */
package app.typhoon.ui;

import android.view.View;

public class LastItemClickListener implements View.OnClickListener{

    public final TyphoonFragment fragment;

    @Override
    public void onClick(View v) {
        TyphoonFragment.jumpToLastItem(fragment);
    }

    public LastItemClickListener(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
