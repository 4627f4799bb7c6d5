/*
 * Builds the index screen binding. mapBindings fills four slots from the root and the id table,
 * the private constructor casts them into the navigation bar, pager and container, and the root is
 * tagged with this binding. invalidateAll sets one dirty bit and asks for a rebind.
 * executeBindings clears that bit and applies nothing else, because there are no variables or
 * observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.widget.NoScrollViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class IndexBindingImpl extends IndexBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 go to the container, the pager and the navigation bar in that order; slot 0 is
    // the root, a ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_fragment_container, 1);
    sViewsWithIds.put(R.id.index_nsvp, 2);
    sViewsWithIds.put(R.id.index_bottom_nav_view, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public IndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] becomes bottomNavigation, bindings[2] viewPager and bindings[1] the container,
    // so reordering the id table means reordering these casts.
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[3]
        , (NoScrollViewPager) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any nonzero flag counts as pending, so this stays true from construction until a
            // rebind clears the word.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
