/*
 * Exposes the player_settings_item layout's ConstraintLayout root and four required children
 * (button_settings, item_spinner, line, title) as typed fields. inflate builds the layout and
 * passes the root to bind, which looks the children up in that order and throws naming the first
 * missing id.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PlayerSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final Spinner itemSpinner;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private PlayerSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSettings, @NonNull Spinner itemSpinner, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.itemSpinner = itemSpinner;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout itself. The parent, if any, only
    // supplies layout parameters until the root is added below.
    View root = inflater.inflate(R.layout.player_settings_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSettingsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this block to the throw, carrying the id of the view not found.
    // If item_spinner is missing, button_settings has already been found and the message names
    // item_spinner.
    missingId: {
      id = R.id.button_settings;
      ImageView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.item_spinner;
      // item_spinner must be a Spinner and button_settings an ImageView, while line may be any
      // View. A mismatched class throws ClassCastException at assignment rather than producing a
      // missing-view error.
      Spinner itemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemSpinner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new PlayerSettingsItemBinding((ConstraintLayout) rootView, buttonSettings, itemSpinner,
          line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
