/*
 * Binds the drawer layout that includes an app bar layout. The include table makes mapBindings
 * place the child binding in slot 1, the drawer root in 0 and the navigation view in 2. Every
 * lifecycle step is forwarded: invalidateAll invalidates the child, hasPendingBindings also asks
 * the child, and executeBindings runs the child's pending bindings after clearing its own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.torvorio.sitianjian.R;

import com.google.android.material.navigation.NavigationView;

public class MainDrawerBindingImpl extends MainDrawerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots. The layout included inside the root at slot 0 is app_bar_main, and its binding
    // object goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[] {"app_bar_main"},
        new int[] {1},
        new int[] {R.layout.app_bar_main});
    sViewsWithIds = new SparseIntArray();
    // Only the navigation view needs an id entry; the root and the included binding are found by
    // other means.
    sViewsWithIds.put(R.id.nav_view, 2);
  }

  public MainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one local field, and the included binding is cast from slot 1.
    super(bindingComponent, root, 1
        , (AppBarMainBinding) bindings[1]
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[2]
        );
    this.drawerLayout.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is used here, which leaves 0x1 apart from the full-invalidate bit.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind here also refreshes the included views.
    contentMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work while the included binding has some.
    if (contentMain.hasPendingBindings()) {
        return true;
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After this binding's own flag is cleared, the child's pending bindings are executed at once.
    ViewDataBinding.executeBindingsOn(contentMain);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
