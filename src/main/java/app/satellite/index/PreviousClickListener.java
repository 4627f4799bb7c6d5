/*
 * Click handler for the left button, wired in bindViews; it stops playback and steps back one
 * frame, wrapping to the last.
 */
package app.satellite.index;

import android.view.View;

public class PreviousClickListener implements View.OnClickListener {

    private final SatelliteIndexFragment fragment;

    public PreviousClickListener(SatelliteIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SatelliteIndexFragment.showPrevious(this.fragment);
    }
}
