/*
 * Base binding for a settings row layout with name, summary and value texts, a switch, a spinner,
 * an update button and a source icon. Its constructor forwards the component, root and field count
 * to the library base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView settingNameText, Switch settingSwitch,
      TextView settingSummaryText, TextView settingValueText, Spinner settingValueSpinner,
      ImageButton settingValueUpdate, TextView sourceText, ImageView sourceThanksIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
