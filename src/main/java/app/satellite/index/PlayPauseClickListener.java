/*
 * Click handler for the middle button, wired in bindViews; it pauses a running slideshow or starts
 * one.
 */
package app.satellite.index;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {

    private final SatelliteIndexFragment fragment;

    public PlayPauseClickListener(SatelliteIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SatelliteIndexFragment.togglePlayPause(this.fragment);
    }
}
