/*
 * View contract for the satellite type screen: a loading indicator with a message, and a result
 * callback that takes a success flag and the data.
 */
package app.widget.satellite;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;

import ui.base.PresenterView;

public interface SatelliteView extends PresenterView {

    /**
     * The failure paths call this with success false and a null result.
     */
    void showSatelliteTypes(boolean success, AllSupportedSatelliteTypeRequestResultModel result);

    void showLoading(String message);

    void hideLoading();

}
