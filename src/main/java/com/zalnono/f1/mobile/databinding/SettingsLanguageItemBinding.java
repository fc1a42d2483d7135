/*
 * Holds typed references to the views of the settings_language_item layout: a FrameLayout root, an
 * icon, two AdaptiveOpacityTextView texts and a ConstraintLayout. Both inflate overloads end in
 * bind, and callers that already have the inflated view can call bind directly. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find, so any
 * instance it returns has every field set.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdaptiveOpacityTextView;

public final class SettingsLanguageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AdaptiveOpacityTextView languageCode;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AdaptiveOpacityTextView title;

  private SettingsLanguageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull AdaptiveOpacityTextView languageCode, @NonNull ConstraintLayout mainLayout,
      @NonNull AdaptiveOpacityTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.languageCode = languageCode;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without a parent's layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate would otherwise return the parent rather than the
    // new root. The view is added by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.settings_language_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if icon is found but language_code is not, the
    // break leaves id at R.id.language_code and the message names that id, even if title is also
    // missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.language_code;
      AdaptiveOpacityTextView languageCode = ViewBindings.findChildViewById(rootView, id);
      if (languageCode == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AdaptiveOpacityTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with a ClassCastException
      // instead of the missing-view message.
      return new SettingsLanguageItemBinding((FrameLayout) rootView, icon, languageCode,
          mainLayout, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
