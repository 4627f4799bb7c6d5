/*
 * Per-row click listener that SatelliteTypeAdapter.bindItem creates; it holds the row's model and
 * position and, on click, passes them to the adapter's listener when one is set.
 */
package app.widget.satellite;

import android.view.View;

import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

public class SatelliteItemClickListener implements View.OnClickListener {

    public final SatelliteTypeAdapter adapter;

    public final SupportedSatelliteTypeModel model;

    public final int position;

    public SatelliteItemClickListener(SatelliteTypeAdapter adapter, SupportedSatelliteTypeModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes clicks do nothing; OnTypeSelectedListener declares no method, so
        // the listener must be a SatelliteTypeSelectedListener or the cast below throws.
        if (adapter.listener != null) {
            ((SatelliteTypeSelectedListener) adapter.listener).onTypeSelected(model, position);
        }
    }
}
