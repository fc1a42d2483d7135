/*
 * Gives typed access to the child views of the tv_channel_list_item layout. Callers either use
 * inflate, which inflates that layout and hands its root to bind, or call bind on a view they
 * already hold. bind resolves each required child by id and builds the object only when every
 * lookup succeeds. The root has to be a ConstraintLayout because bind casts it and uses it for
 * both getRoot and the layout field.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Space divider;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as the root, because bind passes the cast root for both this field
   * and rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpacing;

  private TvChannelListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull Space divider, @NonNull ImageView icon, @NonNull ConstraintLayout layout,
      @NonNull TextView title, @NonNull Space topSpacing) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.divider = divider;
    this.icon = icon;
    this.layout = layout;
    this.title = title;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent.
    // When attaching is wanted, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      return new TvChannelListItemBinding((ConstraintLayout) rootView, bottomLine, divider, icon,
          layout, title, topSpacing);
    }
    // The id left in place names the first view not found. For example, with bottom_line present
    // but divider absent, the message ends in the resource name for R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
