/*
 * Exposes the bottom navigation bar and the non-scrolling pager of the index layout as final
 * fields, set once from the subclass's mapped views, so callers need no id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.widget.NoScrollViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class IndexBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The pager uses the app's own widget type and is cast from a mapped slot by the subclass.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public IndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, NoScrollViewPager viewPager,
      RelativeLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }
}
