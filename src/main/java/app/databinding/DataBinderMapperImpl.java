/*
 * Maps each layout resource id to a factory for its binding class, in insertion order. A factory
 * takes the optional DataBindingComponent and the inflated root view and returns the binding built
 * over that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.main.databinding.TyphoonFragmentBindingImpl;
import app.core.main.databinding.TyphoonSelectItemBinding;

import cn.torvorio.sitianjian.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The app's layout-to-binding table, what the data-binding compiler generates: DataBindingUtil
 * creates a layout's binding through it.
 */
public class DataBinderMapperImpl {
  /**
   * Each value is a constructor reference, so building a binding runs that class's mapBindings
   * over the root. A layout put twice would keep only its last factory.
   */
  public static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> LAYOUTS = new LinkedHashMap<>();

  static {
    LAYOUTS.put(R.layout.activity_index, MainDrawerBindingImpl::new);
    LAYOUTS.put(R.layout.app_bar_main, AppBarMainBindingImpl::new);
    LAYOUTS.put(R.layout.content_main, IndexBindingImpl::new);
    LAYOUTS.put(R.layout.activity_main, MainActivityBindingImpl::new);
    LAYOUTS.put(R.layout.activity_index_fragment_weather, ActivityIndexFragmentWeatherBindingImpl::new);
    LAYOUTS.put(R.layout.activity_index_fragment_weather_item, ActivityIndexFragmentWeatherItemBinding::new);
    LAYOUTS.put(R.layout.activity_index_fragment_satellite, SatelliteFragmentBindingImpl::new);
    LAYOUTS.put(R.layout.activity_index_fragment_typhoon, TyphoonFragmentBindingImpl::new);
    LAYOUTS.put(R.layout.activity_index_fragment_typhoon_dialog_select_typhoon_item, TyphoonSelectItemBinding::new);
    LAYOUTS.put(R.layout.app_widget_configure_satellite, SatelliteConfigBinding::new);
    LAYOUTS.put(R.layout.app_widget_configure_satellite_item, EmptyStateBinding::new);
    LAYOUTS.put(R.layout.app_widget_configure_typhoon, ConfigTyphoonBindingImpl::new);
    LAYOUTS.put(R.layout.app_widget_layout_satellite, SatelliteInfoBindingImpl::new);
    LAYOUTS.put(R.layout.app_widget_layout_typhoon, TyphoonInfoBindingImpl::new);
    LAYOUTS.put(R.layout.layout_buttons, LayoutButtonsBindingImpl::new);
    LAYOUTS.put(R.layout.dialog_feedback, FeedbackBindingImpl::new);
    LAYOUTS.put(R.layout.dialog_donate, DonateBindingImpl::new);
  }

  /** Null for a layout without a binding, as the generated mapper answers. */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    BiFunction<DataBindingComponent, View, ViewDataBinding> factory = LAYOUTS.get(layoutId);
    // An id with no entry yields null rather than throwing. A found factory builds a new binding
    // on every call, so two calls with one view give two bindings.
    return factory == null ? null : factory.apply(component, view);
  }
}
