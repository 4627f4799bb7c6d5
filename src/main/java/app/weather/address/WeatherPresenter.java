/*
 * Presenter for the address weather view; it creates its own AddressWeatherSource, kept in the
 * public loader field, when constructed.
 */
package app.weather.address;

import ui.base.Presenter;

public class WeatherPresenter extends Presenter<AddressView> implements AddressPresenterContract {

    public AddressWeatherSource loader;

    public WeatherPresenter() {
        loader = new AddressWeatherSource();
    }

}
