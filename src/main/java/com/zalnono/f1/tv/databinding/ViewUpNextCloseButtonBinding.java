/*
 * Holds typed references to the icon, spacer and title views of the view_up_next_close_button
 * layout, plus its ConstraintLayout root. Either inflate overload builds the layout and passes the
 * root to bind. Calling bind directly wraps a root that was inflated elsewhere. The tray binding
 * calls it this way for its nested close button.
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

public final class ViewUpNextCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView title;

  private ViewUpNextCloseButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View spacer, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpNextCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpNextCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater take layout params from
    // parent and still return the layout root. With attach set to true it would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_up_next_close_button, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpNextCloseButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in the order icon, spacer, title, and the first absent one is reported.
    // For example, if icon is found and spacer is not, id still holds R.id.spacer at the break.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast.
      return new ViewUpNextCloseButtonBinding((ConstraintLayout) rootView, icon, spacer, title);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
