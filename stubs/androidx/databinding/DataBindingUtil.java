/*
 * Binds layouts through a fixed mapper with the default component.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DataBinderMapperImpl;

/**
 * Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime is not served):
 * inflates or takes a layout and creates its binding through the app's layout-to-binding table,
 * {@link DataBinderMapperImpl}, as the generated mapper does.
 */
public class DataBindingUtil {
  private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
  /**
   * No setter exists for this in the stub, unlike the library's setDefaultComponent, so every
   * binding gets a null component.
   */
  private static DataBindingComponent sDefaultComponent = null;

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      return bindToAddedViews(sDefaultComponent, parent, startChildren, layoutId);
    }
    return bind(sDefaultComponent, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  /** The layout's root is the last child added (this app's layouts have no merge roots). */
  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
      ViewGroup parent, int startChildren, int layoutId) {
    return parent.getChildCount() > startChildren
        ? bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId) : null;
  }
}
