/*
 * An abstract binding for the weather page's layout. It holds the 39 views a subclass locates, as
 * final fields set once in the constructor. These are an address area with three RecyclerViews, a
 * current-weather area with city, icon and readings, and four forecast blocks of six views each.
 * It binds no variables of its own and adds no behaviour, so it only gives typed access to these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIndexFragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final Button changeCityButton;

  /**
   * provinceList, cityList and districtList are the page's only RecyclerViews; no adapter or
   * layout manager is set on them here.
   */
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final RecyclerView districtList;

  /**
   * Each of the four forecast blocks has the same six views: a LinearLayout, a title, and day and
   * night weather and wind texts. The digit in each name picks the block.
   */
  @NonNull
  public final TextView forecast1DayWeather;

  @NonNull
  public final TextView forecast1DayWind;

  @NonNull
  public final LinearLayout forecast1Layout;

  @NonNull
  public final TextView forecast1NightWeather;

  @NonNull
  public final TextView forecast1NightWind;

  @NonNull
  public final TextView forecast1Title;

  @NonNull
  public final TextView forecast2DayWeather;

  @NonNull
  public final TextView forecast2DayWind;

  @NonNull
  public final LinearLayout forecast2Layout;

  @NonNull
  public final TextView forecast2NightWeather;

  @NonNull
  public final TextView forecast2NightWind;

  @NonNull
  public final TextView forecast2Title;

  @NonNull
  public final TextView forecast3DayWeather;

  @NonNull
  public final TextView forecast3DayWind;

  @NonNull
  public final LinearLayout forecast3Layout;

  @NonNull
  public final TextView forecast3NightWeather;

  @NonNull
  public final TextView forecast3NightWind;

  @NonNull
  public final TextView forecast3Title;

  @NonNull
  public final TextView forecast4DayWeather;

  @NonNull
  public final TextView forecast4DayWind;

  @NonNull
  public final LinearLayout forecast4Layout;

  @NonNull
  public final TextView forecast4NightWeather;

  @NonNull
  public final TextView forecast4NightWind;

  @NonNull
  public final TextView forecast4Title;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final RecyclerView provinceList;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView reportTimeText;

  /**
   * statusBar is typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView windText;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must pass
   * each slot in this order. A mix-up between two TextViews would still compile and bind the wrong
   * view.
   */
  public ActivityIndexFragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, Button changeCityButton, RecyclerView cityList,
      TextView cityText, RecyclerView districtList, TextView forecast1DayWeather,
      TextView forecast1DayWind, LinearLayout forecast1Layout, TextView forecast1NightWeather,
      TextView forecast1NightWind, TextView forecast1Title, TextView forecast2DayWeather,
      TextView forecast2DayWind, LinearLayout forecast2Layout, TextView forecast2NightWeather,
      TextView forecast2NightWind, TextView forecast2Title, TextView forecast3DayWeather,
      TextView forecast3DayWind, LinearLayout forecast3Layout, TextView forecast3NightWeather,
      TextView forecast3NightWind, TextView forecast3Title, TextView forecast4DayWeather,
      TextView forecast4DayWind, LinearLayout forecast4Layout, TextView forecast4NightWeather,
      TextView forecast4NightWind, TextView forecast4Title, TextView humidityText,
      RecyclerView provinceList, ImageView refreshButton, TextView reportTimeText, View statusBar,
      TextView temperatureText, ImageView weatherIcon, LinearLayout weatherLayout,
      TextView weatherText, TextView windText) {
    // The subclass passes 0, as this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.changeCityButton = changeCityButton;
    this.cityList = cityList;
    this.cityText = cityText;
    this.districtList = districtList;
    // Each assignment copies one parameter to its same-named field with no checks, so a null from
    // the subclass is stored as it is.
    this.forecast1DayWeather = forecast1DayWeather;
    this.forecast1DayWind = forecast1DayWind;
    this.forecast1Layout = forecast1Layout;
    this.forecast1NightWeather = forecast1NightWeather;
    this.forecast1NightWind = forecast1NightWind;
    this.forecast1Title = forecast1Title;
    this.forecast2DayWeather = forecast2DayWeather;
    this.forecast2DayWind = forecast2DayWind;
    this.forecast2Layout = forecast2Layout;
    this.forecast2NightWeather = forecast2NightWeather;
    this.forecast2NightWind = forecast2NightWind;
    this.forecast2Title = forecast2Title;
    this.forecast3DayWeather = forecast3DayWeather;
    this.forecast3DayWind = forecast3DayWind;
    this.forecast3Layout = forecast3Layout;
    this.forecast3NightWeather = forecast3NightWeather;
    this.forecast3NightWind = forecast3NightWind;
    this.forecast3Title = forecast3Title;
    this.forecast4DayWeather = forecast4DayWeather;
    this.forecast4DayWind = forecast4DayWind;
    this.forecast4Layout = forecast4Layout;
    this.forecast4NightWeather = forecast4NightWeather;
    this.forecast4NightWind = forecast4NightWind;
    this.forecast4Title = forecast4Title;
    this.humidityText = humidityText;
    this.provinceList = provinceList;
    this.refreshButton = refreshButton;
    this.reportTimeText = reportTimeText;
    this.statusBar = statusBar;
    this.temperatureText = temperatureText;
    this.weatherIcon = weatherIcon;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
    this.windText = windText;
  }
}
