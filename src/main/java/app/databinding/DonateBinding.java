/*
 * Exposes five text views of a donation layout as final fields, filled once by the subclass
 * constructor from the mapped view tree, so callers read them directly instead of searching by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DonateBinding extends ViewDataBinding {
  @NonNull
  public final TextView alipayDonate;

  @NonNull
  public final TextView donateDesc;

  @NonNull
  public final TextView paypalDonate;

  @NonNull
  public final TextView qqDonate;

  @NonNull
  public final TextView wechatDonate;

  /**
   * Arguments come in name order rather than slot order; the subclass does the reordering.
   */
  public DonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alipayDonate, TextView donateDesc, TextView paypalDonate, TextView qqDonate,
      TextView wechatDonate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayDonate = alipayDonate;
    this.donateDesc = donateDesc;
    this.paypalDonate = paypalDonate;
    this.qqDonate = qqDonate;
    this.wechatDonate = wechatDonate;
  }
}
