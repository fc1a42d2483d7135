/*
 * Binds the view_notification_settings_promo layout: a ConstraintLayout root with one TextView
 * child found by the text id. Both inflate overloads end in bind, which returns the binding only
 * if that child exists and otherwise throws a NullPointerException naming the id.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ViewNotificationSettingsPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ViewNotificationSettingsPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSettingsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back to bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_notification_settings_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingsPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text;
      // A view with the text id must be a TextView; a different class fails with a
      // ClassCastException before the null check runs.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root.
      return new ViewNotificationSettingsPromoBinding((ConstraintLayout) rootView, text);
    }
    // Builds the message from the resource name of R.id.text, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
