/*
 * Base binding for a typhoon info layout. It keeps the included button row binding as a field and
 * links it as a child so rebinds reach it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TyphoonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutButtonsBinding buttons;

  public TyphoonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonsBinding buttons, LinearLayout infoContainer, TextView infoDetail,
      TextView infoTime, ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    // The field must be assigned before it is registered.
    setContainedBinding(this.buttons);
  }
}
