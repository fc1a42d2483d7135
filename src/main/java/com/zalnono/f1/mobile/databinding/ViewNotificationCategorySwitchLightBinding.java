/*
 * Wraps the view_notification_category_switch_light layout, whose root is a
 * SettingToggleItemLight. No child views are referenced, so bind only null-checks and casts the
 * root, and the binding holds only that root.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.settings.notifications.SettingToggleItemLight;

public final class ViewNotificationCategorySwitchLightBinding implements ViewBinding {
  @NonNull
  private final SettingToggleItemLight rootView;

  private ViewNotificationCategorySwitchLightBinding(@NonNull SettingToggleItemLight rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SettingToggleItemLight getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationCategorySwitchLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationCategorySwitchLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false as the attach flag makes inflate return the SettingToggleItemLight root that
    // bind casts; the optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_category_switch_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationCategorySwitchLightBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException labelled rootView, because there are no child ids to
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SettingToggleItemLight throws a ClassCastException at this cast.
    return new ViewNotificationCategorySwitchLightBinding((SettingToggleItemLight) rootView);
  }
}
