/*
 * Gives typed access to the button title text, the info text and a generic main layout view inside
 * one settings_item_info_with_button layout. inflate builds the tree and passes the root to bind.
 * bind finds the three ids in order and calls the private constructor only when none is missing;
 * otherwise it throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SettingsItemInfoWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final TextView info;

  /**
   * Typed as plain View, so only View members are reachable without a cast; it is looked up by id
   * under the root.
   */
  @NonNull
  public final View mainLayout;

  private SettingsItemInfoWithButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonTitle, @NonNull TextView info, @NonNull View mainLayout) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.info = info;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemInfoWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemInfoWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_info_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemInfoWithButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is button_title, info, main_layout. If info and main_layout are both
    // absent, the exception names info, because the block exits at the first null.
    missingId: {
      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // All three references are non-null here, which backs the @NonNull fields; the root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsItemInfoWithButtonBinding((ConstraintLayout) rootView, buttonTitle, info, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
