/*
 * The concrete binding for the weather page. Its id table gives mapBindings 40 slots, root 0 and
 * 39 id'd views. The constructor casts each slot into the matching field of the base class, then
 * asks for a first bind. The layout has no includes, variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvorio.sitianjian.R;

public class ActivityIndexFragmentWeatherBindingImpl extends ActivityIndexFragmentWeatherBinding {

  /**
   * Null because this layout includes no other layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 hold the status bar, the address area with its lists and the current-weather
    // views; slots 16 to 39 hold four forecast blocks of six.
    sViewsWithIds.put(R.id.weather_status_bar, 1);
    sViewsWithIds.put(R.id.weather_address_layout, 2);
    sViewsWithIds.put(R.id.weather_province_rv, 3);
    sViewsWithIds.put(R.id.weather_city_rv, 4);
    sViewsWithIds.put(R.id.weather_district_rv, 5);
    sViewsWithIds.put(R.id.weather_layout, 6);
    sViewsWithIds.put(R.id.weather_city_tv, 7);
    sViewsWithIds.put(R.id.weather_change_city_btn, 8);
    sViewsWithIds.put(R.id.weather_refresh_iv, 9);
    sViewsWithIds.put(R.id.weather_icon_iv, 10);
    sViewsWithIds.put(R.id.weather_text_tv, 11);
    sViewsWithIds.put(R.id.weather_temperature_tv, 12);
    sViewsWithIds.put(R.id.weather_wind_tv, 13);
    sViewsWithIds.put(R.id.weather_humidity_tv, 14);
    sViewsWithIds.put(R.id.weather_report_time_tv, 15);
    // Each block runs layout, title, day weather, day wind, night weather, night wind, so block n
    // starts at 16 + 6 × (n − 1); e.g. block 3 starts at 28 and its title is 29.
    sViewsWithIds.put(R.id.weather_forecast1_layout, 16);
    sViewsWithIds.put(R.id.weather_forecast1_title_tv, 17);
    sViewsWithIds.put(R.id.weather_forecast1_day_weather_tv, 18);
    sViewsWithIds.put(R.id.weather_forecast1_day_wind_tv, 19);
    sViewsWithIds.put(R.id.weather_forecast1_night_weather_tv, 20);
    sViewsWithIds.put(R.id.weather_forecast1_night_wind_tv, 21);
    sViewsWithIds.put(R.id.weather_forecast2_layout, 22);
    sViewsWithIds.put(R.id.weather_forecast2_title_tv, 23);
    sViewsWithIds.put(R.id.weather_forecast2_day_weather_tv, 24);
    sViewsWithIds.put(R.id.weather_forecast2_day_wind_tv, 25);
    sViewsWithIds.put(R.id.weather_forecast2_night_weather_tv, 26);
    sViewsWithIds.put(R.id.weather_forecast2_night_wind_tv, 27);
    sViewsWithIds.put(R.id.weather_forecast3_layout, 28);
    sViewsWithIds.put(R.id.weather_forecast3_title_tv, 29);
    sViewsWithIds.put(R.id.weather_forecast3_day_weather_tv, 30);
    sViewsWithIds.put(R.id.weather_forecast3_day_wind_tv, 31);
    sViewsWithIds.put(R.id.weather_forecast3_night_weather_tv, 32);
    sViewsWithIds.put(R.id.weather_forecast3_night_wind_tv, 33);
    sViewsWithIds.put(R.id.weather_forecast4_layout, 34);
    sViewsWithIds.put(R.id.weather_forecast4_title_tv, 35);
    sViewsWithIds.put(R.id.weather_forecast4_day_weather_tv, 36);
    sViewsWithIds.put(R.id.weather_forecast4_day_wind_tv, 37);
    sViewsWithIds.put(R.id.weather_forecast4_night_weather_tv, 38);
    sViewsWithIds.put(R.id.weather_forecast4_night_wind_tv, 39);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityIndexFragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 is the slot count: the root plus the 39 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private ActivityIndexFragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields. The casts follow the base's alphabetical parameters; e.g. addressLayout
    // takes bindings[2], changeCityButton takes bindings[8] and statusBar takes bindings[1].
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (Button) bindings[8]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[17]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (LinearLayout) bindings[22]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[23]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (LinearLayout) bindings[28]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[29]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (LinearLayout) bindings[34]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (TextView) bindings[35]
        , (TextView) bindings[14]
        , (RecyclerView) bindings[3]
        , (ImageView) bindings[9]
        , (TextView) bindings[15]
        , (View) bindings[1]
        , (TextView) bindings[12]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout set on the root for binding lookup.
    this.mboundView0.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts the first bind; with no expressions it only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the full-rebind bit. This layout has no local fields.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags count, as it contains no child bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing can mark the page dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // Under the lock the flags are swapped to 0; no view is touched.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
