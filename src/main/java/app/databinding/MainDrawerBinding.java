/*
 * Base binding for a drawer layout that holds an included app bar binding along with the drawer
 * and its navigation view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding contentMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding contentMain, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    // Registers the included binding as a child of this one, so the field has to be assigned
    // first; the subclass then forwards invalidation, pending checks and execution to that child.
    setContainedBinding(this.contentMain);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }
}
