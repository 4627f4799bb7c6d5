/*
 * Click handler for the middle control button that starts or pauses track playback through
 * TyphoonFragment.togglePlayPause.
 */
package app.typhoon.ui;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener{

    public final TyphoonFragment fragment;

    @Override
    public void onClick(View v) {
        TyphoonFragment.togglePlayPause(fragment);
    }

    public PlayPauseClickListener(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
