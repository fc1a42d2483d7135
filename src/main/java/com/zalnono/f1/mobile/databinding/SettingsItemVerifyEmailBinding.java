/*
 * Wraps the settings_item_verify_email layout in a holder with its root and one title text view.
 * inflate creates the views and passes the root to bind, which checks for the title and builds the
 * holder.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout;

public final class SettingsItemVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final AdaptiveOpacityConstraintLayout rootView;

  @NonNull
  public final AdaptiveOpacityConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  private SettingsItemVerifyEmailBinding(@NonNull AdaptiveOpacityConstraintLayout rootView,
      @NonNull AdaptiveOpacityConstraintLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public AdaptiveOpacityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation, and attaching happens in
    // the next step. Asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_item_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is looked up, so the sole way to reach the throw below is a missing title,
    // and its resource name ends up in the message.
    missingId: {
      // The root is cast rather than searched: mainLayout is the same object as rootView, and a
      // root of any other class fails here with ClassCastException.
      AdaptiveOpacityConstraintLayout mainLayout = (AdaptiveOpacityConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsItemVerifyEmailBinding((AdaptiveOpacityConstraintLayout) rootView,
          mainLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
