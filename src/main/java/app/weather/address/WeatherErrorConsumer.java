package app.weather.address;

/**
 * Handles a failed weather load by logging the error and showing a network message.
 */
public class WeatherErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public final WeatherPresenter presenter;

    public WeatherErrorConsumer(WeatherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        // Does nothing when no view is attached. The view must be a WeatherFragment, or the
        // cast below throws.
        if (presenter.isViewAttached()) {
            presenter.view.showMessage("数据加载失败，请检查您的网络！");
            ((WeatherFragment) presenter.view).onWeatherResult(false, null);
        }
    }
}
