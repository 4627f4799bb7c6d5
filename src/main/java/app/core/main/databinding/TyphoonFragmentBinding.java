/*
 * An abstract view binding for the typhoon screen. It holds, as final fields set in the
 * constructor, the seven objects a subclass locates and passes in.
 */
package app.core.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutButtonsBinding;

public abstract class TyphoonFragmentBinding extends ViewDataBinding {
  /**
   * controls is a binding for the included button bar, not a view.
   */
  @NonNull
  public final LayoutButtonsBinding controls;

  @NonNull
  public final TextView copyrightView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView trackView;

  @NonNull
  public final TextView typhoonInfo;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, the
   * slot used by controls.
   */
  public TyphoonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonsBinding controls, TextView copyrightView, TextView detailView, View headerView,
      TextView timeView, ImageView trackView, TextView typhoonInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controls = controls;
    // Registers controls as a child, so its rebind requests go through this binding.
    setContainedBinding(this.controls);
    this.copyrightView = copyrightView;
    this.detailView = detailView;
    this.headerView = headerView;
    this.timeView = timeView;
    this.trackView = trackView;
    this.typhoonInfo = typhoonInfo;
  }
}
