/*
 * Click handler for the right button, wired in bindViews; it stops playback and steps to the next
 * frame, wrapping to the first.
 */
package app.satellite.index;

import android.view.View;

public class NextClickListener implements View.OnClickListener {

    private final SatelliteIndexFragment fragment;

    public NextClickListener(SatelliteIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SatelliteIndexFragment.showNext(this.fragment);
    }
}
