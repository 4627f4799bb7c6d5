/*
 * Binds the app bar layout: its root LinearLayout includes the content layout, whose IndexBinding
 * fills the content field. The root's own flags carry no data, so every invalidate, pending check
 * or execute here also reaches the child, making the pair act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // 2 slots: the root LinearLayout 0 and the content_main binding 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The root hosts the include, whose binding lands in slot 1.
    sIncludes.setIncludes(
        0,
        new String[] {"content_main"},
        new int[] {1},
        new int[] {R.layout.content_main});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills bindings[1] by inflating the include's binding, which the private
    // constructor casts to IndexBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (IndexBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's lookup tag before the binding tag is set on it.
    this.mboundView0.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, after content is assigned, because invalidateAll calls content.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the content local field, so the full-rebind flag is 0x2.
        mDirtyFlags = 0x2L;
    }
    // Cascades so the included content is also fully rebound.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock. A pending child makes this binding report pending too.
    if (content.hasPendingBindings()) {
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
      // Flags are cleared under the lock and the child is executed outside it, so the child's own
      // lock is never taken while this one is held.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs content's pending bindings inside this pass.
    ViewDataBinding.executeBindingsOn(content);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
