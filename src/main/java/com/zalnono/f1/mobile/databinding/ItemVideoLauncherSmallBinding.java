/*
 * Binds the six children of the item_video_launcher_small layout to typed fields: four Guideline
 * anchors, an image and a title. Either inflate overload passes the inflated root to bind. bind
 * looks up the children in that order and returns a binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ItemVideoLauncherSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once by the private constructor and is non-null on any instance bind
   * returns.
   */
  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorImageEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ItemVideoLauncherSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLauncherSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLauncherSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view passed to bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_video_launcher_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLauncherSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break leaves this block without returning, and it sends control to the throw below.
    missingId: {
      id = R.id.anchor_content_end;
      Guideline anchorContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentEnd == null) {
        break missingId;
      }

      id = R.id.anchor_content_start;
      Guideline anchorContentStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentStart == null) {
        break missingId;
      }

      id = R.id.anchor_image_end;
      Guideline anchorImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageEnd == null) {
        break missingId;
      }

      id = R.id.anchor_image_start;
      Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Last lookup: when only title is absent, every earlier check passes and id holds R.id.title
      // for the message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemVideoLauncherSmallBinding((ConstraintLayout) rootView, anchorContentEnd,
          anchorContentStart, anchorImageEnd, anchorImageStart, image, title);
    }
    // getResourceName expands id to a package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
