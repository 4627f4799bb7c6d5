/*
 * Gives typed access to a row of four image buttons and their linear layout root. The subclass
 * constructor passes in the mapped views and stores them as final fields. Other bindings here hold
 * this one as an included child and reach the buttons through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton middleButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final LinearLayout root;

  /**
   * The root comes first here, although it is slot 0 and the buttons are passed in a different
   * order from their slots.
   */
  public LayoutButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageButton leftButton, ImageButton middleButton, ImageButton refreshButton,
      ImageButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.refreshButton = refreshButton;
    this.rightButton = rightButton;
  }
}
