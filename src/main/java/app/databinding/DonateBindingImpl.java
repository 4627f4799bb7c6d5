/*
 * Maps an inflated donation layout onto five text view fields. mapBindings fills a six-slot array
 * using the id table, the private constructor casts each slot into the parent, and the root keeps
 * a tag pointing back at this object. The dirty flag starts fully set and is reset to 0x1 by
 * invalidateAll. It drops to 0 when executeBindings runs, which is all that method does here.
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

public class DonateBindingImpl extends DonateBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The description takes slot 1 and the four payment entries take 2 to 5; slot 0 stays for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.donate_desc_tv, 1);
    sViewsWithIds.put(R.id.donate_alipay_tv, 2);
    sViewsWithIds.put(R.id.donate_wechat_tv, 3);
    sViewsWithIds.put(R.id.donate_qq_tv, 4);
    sViewsWithIds.put(R.id.donate_paypal_tv, 5);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public DonateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root in 0 plus the five ids in 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DonateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order shuffles the slots: 2, 1, 5, 4 and 3 become alipay, desc,
    // paypal, qq and wechat.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every id and value, null included, is reported as accepted.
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
