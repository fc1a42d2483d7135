/*
 * Wraps the view_notification_category_switch layout, whose root is a SettingToggleItem. No
 * children are referenced, so bind only checks and casts the root, and the binding holds nothing
 * else.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.settings.notifications.SettingToggleItem;

public final class ViewNotificationCategorySwitchBinding implements ViewBinding {
  @NonNull
  private final SettingToggleItem rootView;

  private ViewNotificationCategorySwitchBinding(@NonNull SettingToggleItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SettingToggleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationCategorySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationCategorySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SettingToggleItem itself; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_notification_category_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationCategorySwitchBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException labelled rootView; there are no child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a SettingToggleItem fails here with a ClassCastException.
    return new ViewNotificationCategorySwitchBinding((SettingToggleItem) rootView);
  }
}
