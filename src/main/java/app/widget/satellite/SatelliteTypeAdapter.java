/*
 * List adapter that shows one row per SupportedSatelliteTypeModel, using the
 * app_widget_configure_satellite_item layout. Each bound row gets a new SatelliteItemClickListener
 * that sends the row's model and position back through the adapter's public listener field. That
 * field starts null, so the caller must assign it before clicks have any effect.
 */
package app.widget.satellite;

import android.content.Context;

import app.databinding.EmptyTextBinding;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

import java.util.List;

import ui.base.adapter.BindingAdapter;
import ui.base.adapter.BindingViewHolder;

public class SatelliteTypeAdapter extends BindingAdapter {

    /**
     * Declares no methods; SatelliteItemClickListener casts it to SatelliteTypeSelectedListener to
     * call onTypeSelected.
     */
    public interface OnTypeSelectedListener {
    }

    public OnTypeSelectedListener listener;

    public SatelliteTypeAdapter(Context context, List<SupportedSatelliteTypeModel> models) {
        super(context, R.layout.app_widget_configure_satellite_item, models);
        listener = null;
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        // Assumes every list item is a SupportedSatelliteTypeModel; the row binding is then
        // treated as EmptyTextBinding, and its emptyText shows the type title.
        SupportedSatelliteTypeModel model = ((SupportedSatelliteTypeModel) item);

        ((EmptyTextBinding) holder.binding).emptyText.setText(model.getTypeTitle());

        // A new listener is set on each bind, so a reused row reports the model and position it
        // shows now rather than those of an earlier bind.
        holder.itemView.setOnClickListener(new SatelliteItemClickListener(this, model, position));
    }
}
