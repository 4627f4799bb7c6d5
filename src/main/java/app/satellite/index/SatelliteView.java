package app.satellite.index;

/**
 * Declares no members; SatellitePresenter implements it.
 */
public interface SatelliteView {
}
