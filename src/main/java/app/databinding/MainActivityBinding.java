/*
 * Base binding for the main screen layout; of the views its constructor receives, it keeps the
 * constraint layout root as a final field for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.widget.NoScrollViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This argument order fixes the order of the casts in the subclass constructor.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout root, BottomNavigationView mainNavView,
      NoScrollViewPager mainNsvp, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
