/*
 * Binds the view_channel_switcher_item_info layout: bind looks up five children (two background
 * views, two icons and a title) under a ConstraintLayout root and hands them to the private
 * constructor. The inflate overloads inflate the layout and delegate to bind. The fields are
 * final, so a binding keeps pointing at the views found at bind time.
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

public final class ViewChannelSwitcherItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundCollapsed;

  @NonNull
  public final View backgroundExpanded;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final ImageView driverIcon;

  @NonNull
  public final TextView title;

  private ViewChannelSwitcherItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCollapsed, @NonNull View backgroundExpanded,
      @NonNull ImageView collapseIcon, @NonNull ImageView driverIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundCollapsed = backgroundCollapsed;
    this.backgroundExpanded = backgroundExpanded;
    this.collapseIcon = collapseIcon;
    this.driverIcon = driverIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelSwitcherItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelSwitcherItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing false there and calling addView
    // afterwards keeps attaching in this method.
    View root = inflater.inflate(R.layout.view_channel_switcher_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelSwitcherItemInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so on a break the throw below reports the first
    // child that was absent, e.g. driver_icon when the three views before it were found.
    missingId: {
      id = R.id.background_collapsed;
      View backgroundCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCollapsed == null) {
        break missingId;
      }

      id = R.id.background_expanded;
      View backgroundExpanded = ViewBindings.findChildViewById(rootView, id);
      if (backgroundExpanded == null) {
        break missingId;
      }

      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.driver_icon;
      ImageView driverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Construction happens only after every lookup has succeeded, which is why each public field
      // can be declared NonNull.
      return new ViewChannelSwitcherItemInfoBinding((ConstraintLayout) rootView,
          backgroundCollapsed, backgroundExpanded, collapseIcon, driverIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported at bind time as a NullPointerException with the resource name
    // attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
