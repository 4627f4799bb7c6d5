/*
 * Declares the shared shape of the app bar layout's binding. It keeps the included content binding
 * and makes it a child, so rebinds and pending checks can flow from parent to child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final IndexBinding content;

  /**
   * content is the included pager and bottom navigation binding.
   */
  public AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Registers content as a child, so its rebind requests go through this binding.
    setContainedBinding(this.content);
  }
}
