/*
 * Gives typed access to the notifications settings layout. inflate creates the view tree, and bind
 * finds the button container, the done button and the settings scroll view by id, throwing with
 * the name of the first one absent. The found children become final fields, and getRoot returns
 * the ConstraintLayout root.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.notifications.PushSettingsScrollView;

public final class NotificationsSettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView buttonDone;

  /**
   * Typed as the app's own PushSettingsScrollView, so a different view type under this id fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final PushSettingsScrollView settingsScrollView;

  private NotificationsSettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView buttonDone,
      @NonNull PushSettingsScrollView settingsScrollView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonDone = buttonDone;
    this.settingsScrollView = settingsScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params only; the view is
    // attached by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.settings_scroll_view;
      PushSettingsScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      return new NotificationsSettingsScreenBinding((ConstraintLayout) rootView, buttonContainer,
          buttonDone, settingsScrollView);
    }
    // Example: with button_container and button_done present but settings_scroll_view absent, id
    // is R.id.settings_scroll_view and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
