/*
 * Empty marker interface that declares no methods; SatellitePresenter implements it.
 */
package app.widget.satellite;

public interface WidgetConfigMarker {
}
