/*
 * Binds the unsupported-region layout, exposing its root under a second name along with a
 * clickable text view, an image and two text views. inflate or bind produce an instance, and the
 * private constructor runs only after bind has found every child. A missing view ends binding with
 * a NullPointerException naming the first absent id.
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

public final class TvUnsupportedRegionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView f1TvWhite;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private TvUnsupportedRegionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView button,
      @NonNull ImageView f1TvWhite, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.button = button;
    this.f1TvWhite = f1TvWhite;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvUnsupportedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvUnsupportedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_unsupported_region_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvUnsupportedRegionLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The root doubles as browseTitleGroup; this cast throws ClassCastException before any child
      // is searched if the root is not a ConstraintLayout.
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;
      // id is set before each lookup so a null result leaves it naming the missing view.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.f1_tv_white;
      ImageView f1TvWhite = ViewBindings.findChildViewById(rootView, id);
      if (f1TvWhite == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new TvUnsupportedRegionLayoutBinding((ConstraintLayout) rootView, browseTitleGroup,
          button, f1TvWhite, textMessage, textTitle);
    }
    // Only the first missing view in lookup order is reported, since the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
