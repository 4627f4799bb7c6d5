/*
 * Empty view contract; the fragment implements it for the presenter.
 */
package app.satellite.index;

import ui.base.PresenterView;

public interface SatelliteIndexContract extends PresenterView {

}
