package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian_lib.widget.PinchImageView;

import com.google.android.material.tabs.TabLayout;

public abstract class SatelliteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutButtonsBinding buttons;

  @NonNull
  public final TextView copyrightInfoUrl;

  @NonNull
  public final TextView infoTime;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final PinchImageView picture;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View titleBarBgContainer;

  /**
   * The ten views arrive in alphabetical name order; the subclass maps each from its slot.
   */
  public SatelliteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonsBinding buttons, LinearLayout buttonsContainer, LinearLayout copyrightInfoContainer,
      TextView copyrightInfoUrl, LinearLayout infoContainer, TextView infoTime, TextView infoType,
      PinchImageView picture, TabLayout tabLayout, View titleBarBgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    // The button binding is registered as a child right after the field is set, so the subclass
    // can forward invalidation and execution to it.
    setContainedBinding(this.buttons);
    this.copyrightInfoUrl = copyrightInfoUrl;
    this.infoTime = infoTime;
    this.infoType = infoType;
    this.picture = picture;
    this.tabLayout = tabLayout;
    this.buttonsContainer = buttonsContainer;
    this.titleBarBgContainer = titleBarBgContainer;
  }
}
