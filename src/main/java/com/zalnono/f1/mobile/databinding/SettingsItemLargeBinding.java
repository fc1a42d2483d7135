/*
 * Binds the chevron text, description, icon and title children of one settings_item_large layout,
 * the widest of these settings item bindings. inflate creates the tree and forwards the root to
 * bind. bind finds all four ids in a fixed order and only then calls the private constructor. Any
 * missing child ends in an exception, so a binding never holds a partial set of views.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class SettingsItemLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chevronText is a TextView rather than an ImageView, so it is driven through text methods.
   */
  @NonNull
  public final TextView chevronText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private SettingsItemLargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chevronText, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevronText = chevronText;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is chevron_text, description, icon, title. If only icon and title are absent, the
    // third lookup fails first and the message names icon.
    missingId: {
      id = R.id.chevron_text;
      TextView chevronText = ViewBindings.findChildViewById(rootView, id);
      if (chevronText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsItemLargeBinding((ConstraintLayout) rootView, chevronText, description, icon, title);
    }
    // Only the first missing id is reported; a layout lacking several children shows them one at a
    // time across runs, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
