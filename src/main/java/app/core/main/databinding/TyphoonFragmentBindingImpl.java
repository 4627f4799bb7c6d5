/*
 * The concrete binding for the typhoon screen. Its static tables tell mapBindings which slot each
 * id'd view and the included button layout take, and the constructor casts those slots into the
 * base's fields. It has no variables or observed fields, so a rebind only passes on to the
 * controls binding.
 */
package app.core.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutButtonsBinding;
import cn.torvorio.sitianjian.R;

public class TyphoonFragmentBindingImpl extends TyphoonFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // 9 slots: root 0, the LinearLayout 1, the included layout_buttons 2, and the id'd views 3 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include's parent is slot 1, so mapBindings binds the layout_buttons found under that
    // LinearLayout into slot 2.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_buttons"},
        new int[] {2},
        new int[] {R.layout.layout_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_bg_container, 3);
    sViewsWithIds.put(R.id.typhoon_title_tv, 4);
    sViewsWithIds.put(R.id.typhoon_piv, 5);
    sViewsWithIds.put(R.id.typhoon_info_time_tv, 6);
    sViewsWithIds.put(R.id.typhoon_info_detail_tv, 7);
    sViewsWithIds.put(R.id.typhoon_copyright_url_tv, 8);
  }

  // views
  @NonNull
  public final LinearLayout mboundView1;
  @NonNull
  public final LinearLayout mboundView0;

  public TyphoonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private TyphoonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field. Slots map to fields by index; e.g. bindings[5], the typhoon_piv image,
    // becomes trackView and bindings[3] becomes headerView.
    super(bindingComponent, root, 1
        , (LayoutButtonsBinding) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (View) bindings[3]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the controls local field, so the full-rebind flag is 0x2.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, as a rebind here only runs the child's bindings.
    controls.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included bar counts as pending here as well.
    if (controls.hasPendingBindings()) {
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
    // No observed fields are bound, so no change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing of its own is bound; the flags are cleared and only the controls binding executes.
    ViewDataBinding.executeBindingsOn(controls);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
