/*
 * A concrete binding for one row of the picker list, with no included layouts, variables or
 * observed fields. mapBindings fills four slots: the root is 0 and the three id'd TextViews are 1
 * to 3. The constructor casts them to fields and asks for a first bind, though executeBindings
 * binds nothing and only clears the dirty flags.
 */
package app.core.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;

/**
 * Row of the typhoon picker: id code, title and status.
 */
public class TyphoonSelectItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView idCodeView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * Null because the row includes no other layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.typhoon_item_id_tv, 1);
    sViewsWithIds.put(R.id.typhoon_item_title_tv, 2);
    sViewsWithIds.put(R.id.typhoon_item_status_tv, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public TyphoonSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three entries in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TyphoonSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slots follow sViewsWithIds: 1 is typhoon_item_id_tv, 2 is typhoon_item_title_tv and 3 is
    // typhoon_item_status_tv.
    this.idCodeView = (TextView) bindings[1];
    this.statusView = (TextView) bindings[3];
    this.titleView = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout gave the root for binding lookup.
    this.mboundView0.setTag(null);
    // lets the root view be mapped back to this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the full-rebind bit. This layout has no local fields.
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
    // No observed fields, so a change never marks the row dirty.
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
