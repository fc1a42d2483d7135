/*
 * Exposes the three views of the activity_quick_subscription_cancel layout as typed fields; the
 * layout's root must be a FrameLayout. inflate builds the layout and passes its root to bind,
 * which finds close_button, suggestion and title in that order and throws naming the first one
 * that is absent.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class ActivityQuickSubscriptionCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton closeButton;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final TextView title;

  private ActivityQuickSubscriptionCancelBinding(@NonNull FrameLayout rootView,
      @NonNull ActionButton closeButton, @NonNull TextView suggestion, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.suggestion = suggestion;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so that root is the layout itself and not the
    // parent. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_quick_subscription_cancel, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickSubscriptionCancelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below with id still set to that view. For example, a
    // layout lacking suggestion has already matched close_button, then reaches the throw with id
    // equal to R.id.suggestion.
    missingId: {
      id = R.id.close_button;
      ActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is reachable only through getRoot(). A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ActivityQuickSubscriptionCancelBinding((FrameLayout) rootView, closeButton,
          suggestion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
