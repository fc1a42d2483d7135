/*
 * Binds the views of the tv_drivers_list_item layout, whose root is a FrameLayout, to final
 * fields. Inflating routes through bind, and bind can also be used on an existing view. It
 * searches the root for the icon, racing number, team color line, title and top spacing in that
 * order, and throws on the first one it cannot find. The layout field and getRoot both return the
 * root itself.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvDriversListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView racingNumber;

  @NonNull
  public final View teamColorLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpacing;

  /**
   * Private, so an instance exists only after bind has found every required child.
   */
  private TvDriversListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout layout, @NonNull TextView racingNumber, @NonNull View teamColorLine,
      @NonNull TextView title, @NonNull Space topSpacing) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.racingNumber = racingNumber;
    this.teamColorLine = teamColorLine;
    this.title = title;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDriversListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDriversListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, while a non-null parent still
    // supplies layout params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.tv_drivers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDriversListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. A root that is not a
      // FrameLayout throws ClassCastException here, after icon was already found.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.racing_number;
      TextView racingNumber = ViewBindings.findChildViewById(rootView, id);
      if (racingNumber == null) {
        break missingId;
      }

      id = R.id.team_color_line;
      View teamColorLine = ViewBindings.findChildViewById(rootView, id);
      if (teamColorLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_spacing;
      Space topSpacing = ViewBindings.findChildViewById(rootView, id);
      if (topSpacing == null) {
        break missingId;
      }

      return new TvDriversListItemBinding((FrameLayout) rootView, icon, layout, racingNumber,
          teamColorLine, title, topSpacing);
    }
    // Converts the numeric id of the first failed lookup into its full resource name for the
    // message. If racing_number is absent, id still holds R.id.racing_number at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
