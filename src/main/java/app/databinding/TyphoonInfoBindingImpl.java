/*
 * Binds a typhoon info layout with an included button row. mapBindings fills seven slots: root 0,
 * a relative layout 1 that hosts the include, the button binding 2, and the picture, container,
 * time and detail views 3 to 6. The constructor clears the lookup tags on slots 0 and 1 and tags
 * the root with this binding. Invalidation, pending checks and execution all pass through to the
 * button binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;

public class TyphoonInfoBindingImpl extends TyphoonInfoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all; the included layout sits inside the view at slot 1, and its binding
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        1,
        new String[] {"layout_buttons"},
        new int[] {2},
        new int[] {R.layout.layout_buttons});
    sViewsWithIds = new SparseIntArray();
    // The picture, info container, time text and detail text take slots 3 to 6 in this order.
    sViewsWithIds.put(R.id.typhoon_piv, 3);
    sViewsWithIds.put(R.id.typhoon_info_container, 4);
    sViewsWithIds.put(R.id.typhoon_info_time_tv, 5);
    sViewsWithIds.put(R.id.typhoon_info_detail_tv, 6);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView1;
  @NonNull
  public final LinearLayout mboundView0;

  public TyphoonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TyphoonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] is the container, 6 the detail, 5 the time and 3 the picture, cast to the
    // parent's parameter order.
    super(bindingComponent, root, 1
        , (LayoutButtonsBinding) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    // Slot 1 has no id entry and was found through its layout tag, so that tag is cleared like the
    // root's.
    this.mboundView1.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; 0x1 stays for the one local field passed to super.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so a full rebind covers the button row.
    buttons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the button row keeps this result true even when this flag is 0.
    if (buttons.hasPendingBindings()) {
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
    // Runs the button row's pending bindings after this flag is cleared.
    ViewDataBinding.executeBindingsOn(buttons);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
