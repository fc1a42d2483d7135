/*
 * Binds the view_notification_settings_cta layout, a ConstraintLayout root with one TextView child
 * identified by cta. Both inflate overloads call bind, which throws a NullPointerException naming
 * the cta id when that child is absent.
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

public final class ViewNotificationSettingsCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cta;

  private ViewNotificationSettingsCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cta) {
    this.rootView = rootView;
    this.cta = cta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingsCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSettingsCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call yields the ConstraintLayout root; any attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_settings_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingsCtaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cta;
      // In this layout R.id.cta must be a TextView, while the permission-redirect binding treats
      // the same id as an included layout. A child of another class fails with a
      // ClassCastException rather than the missing-id message.
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new ViewNotificationSettingsCtaBinding((ConstraintLayout) rootView, cta);
    }
    // Only one lookup exists, so id is always R.id.cta when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
