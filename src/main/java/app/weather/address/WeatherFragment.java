/*
 * Weather page that either lets the user pick a location or shows weather for the saved one. Every
 * load goes through loadSavedLocation, which reads the saved adcode: when it is empty the page
 * shows the province, city and district picker and queries addresses, and otherwise it queries
 * weather. Address results fill the province list, and the three picker listeners pass the choice
 * along through the public province, city, district and adapter fields. The district pick saves
 * the location and clicks refresh. Weather results fill the live panel and up to four forecast
 * slots, and the change-city dialog clears the saved values to return to the picker.
 */
package app.weather.address;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;


import app.databinding.ActivityIndexFragmentWeatherBinding;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;
import ui.base.BaseFragment;
import ui.base.BindingFragment;
import ui.base.GradientColorAnimator;

import util.AppUtil;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.AddressDistrictsModel;
import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherCastsModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherForecastsModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherLivesModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 天气页
 */
public class WeatherFragment extends BaseFragment<WeatherPresenter, ActivityIndexFragmentWeatherBinding> implements AddressView {


    public BroadcastReceiver weatherReceiver = new WeatherUpdateReceiver(this);

    /**
     * Keeps the AppUtil.setStatusBarPadding call in onViewCreated to one run per fragment instance, even when the view is
     * recreated.
     */
    public boolean statusBarSet = false;
    /**
     * Last successful address result; the children of its first top-level entry are the province
     * list.
     */
    public AddressResultModel addressResult = null;
    /**
     * Current picker choices, set by the province, city and district listeners; district goes back
     * to null when another province is picked.
     */
    public AddressDistrictsModel province = null;
    public AddressDistrictsModel city = null;
    public AddressDistrictsModel district = null;
    /**
     * One adapter per picker list, each created the first time that level is filled and reused
     * afterwards; each stays null until then.
     */
    public DistrictAdapter provinceAdapter = null;
    public DistrictAdapter cityAdapter = null;
    public DistrictAdapter districtAdapter = null;

    /**
     * Factory that builds the fragment's name and position arguments with
     * BindingFragment.newArguments.
     */
    public static WeatherFragment newInstance(String fragmentName, int position) {
        Bundle args = BindingFragment.newArguments(fragmentName, position);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 供同包的监听器访问页面绑定
     */
    ActivityIndexFragmentWeatherBinding getViewBinding() {
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fragment_weather;
    }

    @Override
    public void bindViews(View view) {
        // The presenter must exist before the click below, because loadSavedLocation reads
        // presenter.loader and isViewAttached.
        presenter = new WeatherPresenter();
        // The result and error consumers cast presenter.view back to WeatherFragment to deliver
        // results.
        presenter.view = this;
        //重新加载
        binding.refreshButton.setOnClickListener(new RefreshClickListener(this));
        //弹出城市选择对话框
        binding.changeCityButton.setOnClickListener(new CityChangeClickListener(this));
        // Must follow setOnClickListener above: the click runs RefreshClickListener, so the first
        // load also spins the button and goes through loadSavedLocation.
        binding.refreshButton.performClick();//触发一次
    }

    /**
     * 加载保存的位置和当前位置操作
     */
    public final void loadSavedLocation() {
        // Each key is read with "" as the fallback; only the adcode decides the branch, so a saved
        // province without an adcode still shows the picker.
        String province = (String) PreferenceStore.InstanceHolder.instance.getValue("MyProvince", "");
        String city = (String) PreferenceStore.InstanceHolder.instance.getValue("MyCity", "");
        String district = (String) PreferenceStore.InstanceHolder.instance.getValue("MyDistrict", "");
        // MyArea goes to fetchWeather as its area argument.
        String location = (String) PreferenceStore.InstanceHolder.instance.getValue("MyArea", "");
        String adcode = (String) PreferenceStore.InstanceHolder.instance.getValue("MyAdCode", "");
        // For example, right after ConfirmClickListener clears the keys, this branch hides the
        // weather panel and fetches the address tree again.
        if (TextUtils.isEmpty(adcode)) {
            //加载选择器
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.weatherLayout.setVisibility(View.GONE);
            //查询地址信息
            if (presenter.isViewAttached()) {
                // The consumers check attachment again before touching the view. compose applies
                // NetworkClientFactory to the stream and as converts it with the view's scope()
                // before subscribing; success goes to AddressResultConsumer and errors go to
                // AddressErrorConsumer.
                presenter.loader.fetchAddresses(context).compose(new NetworkClientFactory<>()).as(presenter.view.scope()).subscribe(new AddressResultConsumer(presenter), new AddressErrorConsumer(presenter));
            }
        } else {
            //读取天气情况
            binding.addressLayout.setVisibility(View.GONE);
            binding.weatherLayout.setVisibility(View.VISIBLE);
            //查询相关天气
            if (presenter.isViewAttached()) {
                // Same pipeline as the address query, with results going to WeatherResultConsumer
                // and from there to onWeatherResult.
                presenter.loader.fetchWeather(context, province, city, district, location, adcode).compose(new NetworkClientFactory<>()).as(presenter.view.scope()).subscribe(new WeatherResultConsumer(presenter), new WeatherErrorConsumer(presenter));
            }
        }
    }


    /**
     * Called from WeatherResultConsumer; on failure nothing is changed, so the weather shown
     * before stays on screen.
     */
    public void onWeatherResult(boolean success, WeatherResultModel result) {
        if (success) {
            // Only the first live entry is shown; a missing or empty list leaves the live panel as
            // it was.
            if (result.getLives() != null && result.getLives().size() > 0) {
                //实时天气信息
                WeatherLivesModel live = result.getLives().get(0);
                if (live != null) {
                    binding.cityText.setText(live.getCity());
                    binding.weatherIcon.setImageResource(live.getWeatherIconResId());
                    binding.weatherText.setText(live.getWeather());
                    binding.temperatureText.setText(live.getShowTemperature());
                    binding.windText.setText(live.getShowWind());//风力
                    binding.humidityText.setText(live.getShowHumidity());//湿度
                    binding.reportTimeText.setText(live.getShowReportTime());//时间
                }
            }
            if (result.getForecasts() != null && result.getForecasts().size() > 0) {
                //取第一个预报数据
                WeatherForecastsModel forecast = result.getForecasts().get(0);
                if (forecast != null && forecast.getCasts() != null) {
                    List<WeatherCastsModel> jsonArray = forecast.getCasts();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // Sorts the model's own list in place by date, so slot 1 holds the
                        // earliest cast; for example, casts dated day 3, 1 and 2 show as 1, 2, 3.
                        Collections.sort(jsonArray, new WeatherCastComparator(this));
                        // There are four slots: casts past the fourth are skipped, and slots
                        // without a cast are never hidden here, so they keep their earlier
                        // visibility and text.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            WeatherCastsModel jsonData = jsonArray.get(i);
                            switch (i) {
                                case 0:
                                    binding.forecast1Layout.setVisibility(View.VISIBLE);
                                    binding.forecast1Title.setText(jsonData.getShowTitle());
                                    binding.forecast1DayWeather.setText(jsonData.getShowDayWeather());
                                    binding.forecast1DayWind.setText(jsonData.getShowDayWind());
                                    binding.forecast1NightWeather.setText(jsonData.getShowNightWeather());
                                    binding.forecast1NightWind.setText(jsonData.getShowNightWind());
                                    break;
                                case 1:
                                    binding.forecast2Layout.setVisibility(View.VISIBLE);
                                    binding.forecast2Title.setText(jsonData.getShowTitle());
                                    binding.forecast2DayWeather.setText(jsonData.getShowDayWeather());
                                    binding.forecast2DayWind.setText(jsonData.getShowDayWind());
                                    binding.forecast2NightWeather.setText(jsonData.getShowNightWeather());
                                    binding.forecast2NightWind.setText(jsonData.getShowNightWind());
                                    break;
                                case 2:
                                    binding.forecast3Layout.setVisibility(View.VISIBLE);
                                    binding.forecast3Title.setText(jsonData.getShowTitle());
                                    binding.forecast3DayWeather.setText(jsonData.getShowDayWeather());
                                    binding.forecast3DayWind.setText(jsonData.getShowDayWind());
                                    binding.forecast3NightWeather.setText(jsonData.getShowNightWeather());
                                    binding.forecast3NightWind.setText(jsonData.getShowNightWind());
                                    break;
                                case 3:
                                    binding.forecast4Layout.setVisibility(View.VISIBLE);
                                    binding.forecast4Title.setText(jsonData.getShowTitle());
                                    binding.forecast4DayWeather.setText(jsonData.getShowDayWeather());
                                    binding.forecast4DayWind.setText(jsonData.getShowDayWind());
                                    binding.forecast4NightWeather.setText(jsonData.getShowNightWeather());
                                    binding.forecast4NightWind.setText(jsonData.getShowNightWind());
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Short toast that the consumers use to report load failures.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from AddressResultConsumer and AddressErrorConsumer; on failure nothing changes, so a
     * picker that is already filled stays usable.
     */
    public void onAddressResult(boolean success, AddressResultModel result) {
        if (success) {
            addressResult = result;
            // The first top-level entry must exist, or get(0) throws; its children become the
            // province list.
            List<AddressDistrictsModel> provinces = addressResult.getDistricts().get(0).getDistricts();
            // The adapter, divider and layout manager are created once; a later address load, such
            // as after a city change, only swaps the items so dividers do not pile up.
            if (provinceAdapter == null) {
                //尚未创建省份适配器
                provinceAdapter = new DistrictAdapter(context, provinces);
                provinceAdapter.listener = new ProvinceSelectListener(this);
                binding.provinceList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
                binding.provinceList.setLayoutManager(new LinearLayoutManager(context));
                binding.provinceList.setAdapter(provinceAdapter);
            } else {
                provinceAdapter.updateDistricts(provinces);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Returns true for every item, reporting each selection as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops weatherReceiver from getting local broadcasts before the base class's onDestroy
        // runs.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(weatherReceiver);//取消监听
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //只执行一次
        if (!statusBarSet) {
            statusBarSet = true;
            AppUtil.setStatusBarPadding(getActivity(), binding.statusBar);
        }
        // Cancels the animator left by an earlier onViewCreated; it repeats forever, so without
        // this each new view would add another running animation.
        try {
            //取消之前的动画
            if (secondAnimator != null) {
                secondAnimator.cancel();
                secondAnimator = null;
            }
        } catch (Exception ignored) {
        }

        //随机得到三个颜色
        Random random = new Random();
        // Each channel is drawn from 0 to 255, so the colours change with each new view; for
        // example, draws of 255, 0, 0 give pure red.
        int colorFrom = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        int colorMiddle = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        int colorTo = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        GradientDrawable gradientDrawable = new GradientDrawable();
        ArgbEvaluator colorEvaluator = new ArgbEvaluator();
        // Runs a fraction from 0 to 1 over 1500 ms and back in REVERSE mode, so one full round
        // trip takes 3000 ms and repeats until cancelled above.
        secondAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        secondAnimator.setDuration(1500);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // GradientColorAnimator gets each fraction update together with the three colours, the
        // evaluator, the drawable and the view.
        secondAnimator.addUpdateListener(new GradientColorAnimator(this, colorEvaluator, colorFrom, colorMiddle, colorTo, gradientDrawable, view));
        secondAnimator.start();
    }

}
