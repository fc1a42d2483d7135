/*
 * Binds the standard promotion item layout, exposing six child views under a ConstraintLayout
 * root: an action button, a spacer, a metadata container, a poster image and two text views. The
 * static inflate overloads create the tree and pass it to bind, the only place where children are
 * resolved. bind checks each id in turn and throws a NullPointerException naming the first missing
 * one, so a returned binding has all six fields set.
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
import com.zalnono.f1.ui.widget.ActionButton;

public final class ItemPromotionComponentStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  /**
   * Typed as a plain View, so only View methods apply to it. It is still required, and its absence
   * makes bind fail.
   */
  @NonNull
  public final View contentTopSpacer;

  @NonNull
  public final ConstraintLayout metadataContainer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView subtitleSecond;

  @NonNull
  public final TextView videoTitleText;

  private ItemPromotionComponentStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull View contentTopSpacer,
      @NonNull ConstraintLayout metadataContainer, @NonNull ImageView posterImage,
      @NonNull TextView subtitleSecond, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentTopSpacer = contentTopSpacer;
    this.metadataContainer = metadataContainer;
    this.posterImage = posterImage;
    this.subtitleSecond = subtitleSecond;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionComponentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionComponentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent, when given, only shapes layout parameters.
    // Adding to it is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_component_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionComponentStandardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break the error path reads the id that failed. For
    // example, if poster_image is missing, action_button, content_top_spacer and
    // metadata_container have already passed, the message names poster_image, and the two text
    // views are never sought.
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_top_spacer;
      View contentTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentTopSpacer == null) {
        break missingId;
      }

      id = R.id.metadata_container;
      ConstraintLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.subtitle_second;
      TextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSecond == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemPromotionComponentStandardBinding((ConstraintLayout) rootView, actionButton,
          contentTopSpacer, metadataContainer, posterImage, subtitleSecond, videoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
