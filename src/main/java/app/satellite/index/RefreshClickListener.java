/*
 * Click handler for the refresh button, wired in bindViews; it jumps to the last frame and
 * refetches the selected type.
 */
package app.satellite.index;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {

    private final SatelliteIndexFragment fragment;

    public RefreshClickListener(SatelliteIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SatelliteIndexFragment.loadSelectedType(this.fragment);
    }
}
