/*
 * Holds the two child views of the item_non_video_card_component layout, a poster image and a
 * title text, resolved once by id. inflate creates the layout and passes its root to bind. bind
 * looks up poster_image, then video_title_text, and throws on the first one not found, so a
 * binding only exists with both views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ItemNonVideoCardComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView videoTitleText;

  private ItemNonVideoCardComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView posterImage, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonVideoCardComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonVideoCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params, and
    // addView attaches the root when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_non_video_card_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonVideoCardComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so bind on another layout's root fails here
      // even if both ids exist.
      return new ItemNonVideoCardComponentBinding((ConstraintLayout) rootView, posterImage,
          videoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
