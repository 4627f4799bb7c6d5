package app.weather.address;

/**
 * 天气页的 presenter 标记
 */
public interface AddressPresenterContract {
}
