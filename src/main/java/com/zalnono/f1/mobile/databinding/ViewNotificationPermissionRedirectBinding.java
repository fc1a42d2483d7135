/*
 * Binds the view_notification_permission_redirect layout: a ConstraintLayout root with an icon, a
 * text and a cta child. The cta view is wrapped in its own SettingsItemButtonRoundBinding. Both
 * inflate overloads end in bind, which finds cta first and binds it, then looks up icon and text.
 * If any of the three ids is missing, bind throws a NullPointerException naming it.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ViewNotificationPermissionRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object for the cta view, not the view itself.
   */
  @NonNull
  public final SettingsItemButtonRoundBinding cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ViewNotificationPermissionRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsItemButtonRoundBinding cta, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cta = cta;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationPermissionRedirectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationPermissionRedirectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the unattached root so bind can work on it; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_permission_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationPermissionRedirectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cta;
      // Typed as plain View because it is only handed on to the nested bind call.
      View cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }
      // The nested bind runs before icon and text are checked. Any exception it throws propagates
      // directly and does not pass through the missing-id message below.
      SettingsItemButtonRoundBinding binding_cta = SettingsItemButtonRoundBinding.bind(cta);

      // If cta is present but icon is missing, id is left at R.id.icon, and the message names icon
      // even if text is missing too.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The nested binding, not the raw cta view, is passed to the constructor.
      return new ViewNotificationPermissionRedirectBinding((ConstraintLayout) rootView, binding_cta,
          icon, text);
    }
    // Only the id of a missing direct lookup arrives here; failures inside the nested bind never
    // do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
