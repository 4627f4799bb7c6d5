/*
 * Error callback for the address query: prints the throwable's stack trace and, while the
 * presenter's view is attached, shows a network message and reports a failed address result with
 * no model.
 */
package app.weather.address;

/**
 * 异常触发
 */
public class AddressErrorConsumer implements io.reactivex.functions.Consumer {
    private final WeatherPresenter presenter;

    public AddressErrorConsumer(WeatherPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void accept(Object e) {
        ((Throwable)e).printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.view.showMessage("数据加载失败，请检查您的网络！");
            ((WeatherFragment) presenter.view).onAddressResult(false, null);
        }
    }
}
