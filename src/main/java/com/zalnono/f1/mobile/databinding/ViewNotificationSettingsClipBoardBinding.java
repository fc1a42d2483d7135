/*
 * Wraps the view_notification_settings_clip_board layout, whose root is a single TextView. bind
 * only null-checks and casts that root, so the binding exposes it through getRoot alone.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;

public final class ViewNotificationSettingsClipBoardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewNotificationSettingsClipBoardBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingsClipBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSettingsClipBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached TextView root is what bind receives; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_notification_settings_clip_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingsClipBoardBinding bind(@NonNull View rootView) {
    // With no child lookups, the only error reported by name is a null root, labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    return new ViewNotificationSettingsClipBoardBinding((TextView) rootView);
  }
}
