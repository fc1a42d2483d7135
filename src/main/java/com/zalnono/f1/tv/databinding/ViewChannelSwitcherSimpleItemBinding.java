/*
 * Holds typed references to the eight children of the view_channel_switcher_simple_item layout,
 * resolved once by bind and kept in final fields beside the ConstraintLayout root. The children
 * come in groups: active, inactive and loading backgrounds, a focus outline, and plain and
 * inverted icon and title. The binding only exposes them and leaves to the caller which ones to
 * show. Inflation comes first: inflate produces the tree, and bind then checks it and builds the
 * instance.
 */
package com.zalnono.f1.tv.databinding;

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

import com.zalnono.f1.tv.R;

public final class ViewChannelSwitcherSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundActive;

  @NonNull
  public final View backgroundInactive;

  @NonNull
  public final View backgroundLoading;

  @NonNull
  public final View focusOutline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconInvert;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleInvert;

  private ViewChannelSwitcherSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundActive, @NonNull View backgroundInactive,
      @NonNull View backgroundLoading, @NonNull View focusOutline, @NonNull ImageView icon,
      @NonNull ImageView iconInvert, @NonNull TextView title, @NonNull TextView titleInvert) {
    this.rootView = rootView;
    this.backgroundActive = backgroundActive;
    this.backgroundInactive = backgroundInactive;
    this.backgroundLoading = backgroundLoading;
    this.focusOutline = focusOutline;
    this.icon = icon;
    this.iconInvert = iconInvert;
    this.title = title;
    this.titleInvert = titleInvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelSwitcherSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelSwitcherSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params to
    // the root; addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.view_channel_switcher_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelSwitcherSimpleItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    // Eight lookups run in a fixed order and the first miss aborts the rest. For a layout lacking
    // both icon_invert and title_invert, only icon_invert is reported because the search stops
    // there.
    missingId: {
      id = R.id.background_active;
      View backgroundActive = ViewBindings.findChildViewById(rootView, id);
      if (backgroundActive == null) {
        break missingId;
      }

      id = R.id.background_inactive;
      View backgroundInactive = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInactive == null) {
        break missingId;
      }

      id = R.id.background_loading;
      View backgroundLoading = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoading == null) {
        break missingId;
      }

      id = R.id.focus_outline;
      View focusOutline = ViewBindings.findChildViewById(rootView, id);
      if (focusOutline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_invert;
      ImageView iconInvert = ViewBindings.findChildViewById(rootView, id);
      if (iconInvert == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_invert;
      TextView titleInvert = ViewBindings.findChildViewById(rootView, id);
      if (titleInvert == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so the constructor never receives a
      // null child.
      return new ViewChannelSwitcherSimpleItemBinding((ConstraintLayout) rootView,
          backgroundActive, backgroundInactive, backgroundLoading, focusOutline, icon, iconInvert,
          title, titleInvert);
    }
    // The id left over from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
