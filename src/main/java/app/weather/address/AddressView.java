package app.weather.address;

import ui.base.PresenterView;

/**
 * 天气页视图
 */
public interface AddressView extends PresenterView {
}
