/*
 * Wraps the activity_player_ui layout, whose root is the only view it exposes, for callers that
 * inflate it or bind an existing view.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class ActivityPlayerUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout activityMain;

  private ActivityPlayerUiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain) {
    this.rootView = rootView;
    this.activityMain = activityMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs; the
    // optional addView then attaches it, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, so the only failures are the null check above and a ClassCastException
    // if the root is not a LinearLayout.
    LinearLayout activityMain = (LinearLayout) rootView;

    return new ActivityPlayerUiBinding((LinearLayout) rootView, activityMain);
  }
}
