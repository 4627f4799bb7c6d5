/*
 * Base binding for a feedback layout; its constructor only passes the component, root and field
 * count up to the library base class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
