/*
 * Holds typed references to two buttons of a layout so callers can reach them without looking
 * views up by id; the subclass passes them in after mapping the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfigTyphoonBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button goonButton;

  /**
   * The buttons are stored in the order given here, and the subclass decides which mapped slot
   * feeds each argument.
   */
  public ConfigTyphoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button goonButton, LinearLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.goonButton = goonButton;
  }
}
