/*
 * Binds the satellite screen. mapBindings uses the include table and the id table to fill eleven
 * slots, and the private constructor casts them into the parent. It then clears the lookup tags on
 * the two views found without ids and tags the root with this binding. The included button row
 * takes part in every lifecycle call: invalidateAll, hasPendingBindings and executeBindings each
 * pass through to it after handling this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.widget.PinchImageView;

import com.google.android.material.tabs.TabLayout;

public class SatelliteFragmentBindingImpl extends SatelliteFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots: root 0, buttonsContainer 1, the buttons include 2, and the id'd views 3 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // buttonsContainer in slot 1 hosts layout_buttons, and that binding lands in slot 2.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_buttons"},
        new int[] {2},
        new int[] {R.layout.layout_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_bg_container, 3);
    sViewsWithIds.put(R.id.satellite_tablayout, 4);
    sViewsWithIds.put(R.id.satellite_piv, 5);
    sViewsWithIds.put(R.id.satellite_info_container, 6);
    sViewsWithIds.put(R.id.satellite_info_type_tv, 7);
    sViewsWithIds.put(R.id.satellite_info_time_tv, 8);
    sViewsWithIds.put(R.id.satellite_copyright_container, 9);
    sViewsWithIds.put(R.id.satellite_copyright_url_tv, 10);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public SatelliteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SatelliteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutButtonsBinding) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (PinchImageView) bindings[5]
        , (TabLayout) bindings[4]
        , (View) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // buttonsContainer has no id entry; it was found through its layout tag, which is cleared here like
    // the root's.
    this.buttonsContainer.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, leaving 0x1 apart; the 1 passed to super is that reserved local
        // field.
        mDirtyFlags = 0x2L;
    }
    // The included button row is invalidated with the screen, so it gets its own rebind pass.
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
    // The result is true while the button row still has work, even after this binding's flag is 0.
    if (buttons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No value is stored; every id reports true.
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
    // Runs the button row's pending bindings right after this binding's own flag is cleared.
    ViewDataBinding.executeBindingsOn(buttons);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
