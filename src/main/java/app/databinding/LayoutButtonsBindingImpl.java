/*
 * Maps the four-button layout into five slots, root at 0 and the buttons at 1 to 4, and hands them
 * to the parent in its own parameter order. Unlike most bindings here, it keeps no extra root
 * field, because the parent already stores slot 0 as root. Rebinding only cycles the dirty flag,
 * as nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;

public class LayoutButtonsBindingImpl extends LayoutButtonsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The refresh button is listed first, so it gets slot 1, and the left, middle and right
    // buttons follow in 2 to 4.
    sViewsWithIds.put(R.id.main_buttons_refresh, 1);
    sViewsWithIds.put(R.id.main_buttons_left, 2);
    sViewsWithIds.put(R.id.main_buttons_middle, 3);
    sViewsWithIds.put(R.id.main_buttons_right, 4);
  }

  public LayoutButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1], the refresh slot, is passed fourth to match the parent's refreshButton
    // parameter.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[4]
        );
    // this.root is the parent's field holding slot 0, while the bare root on the next line is the
    // constructor parameter, which shadows that field.
    this.root.setTag(null);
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
