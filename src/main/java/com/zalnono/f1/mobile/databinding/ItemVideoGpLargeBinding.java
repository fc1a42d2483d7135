/*
 * Binds the children of the item_video_gp_large layout to typed fields: four Guideline anchors, a
 * country name and flag, a main image and a subtitle. inflate leads to bind, which looks up each
 * child by id under the root. bind stops at the first required child that is missing and throws a
 * NullPointerException with its resource name. The metadata child is not kept as a raw view; it is
 * passed to MeetingCardMetadataBinding.bind, and the field holds that nested binding. minHeight is
 * the only child allowed to be absent, so it is the only nullable field.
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

public final class ItemVideoGpLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorImageEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding built from the view with id metadata, so its children are reached
   * through this object rather than by looking them up again.
   */
  @NonNull
  public final MeetingCardMetadataBinding metadata;

  /**
   * Null when the inflated layout has no min_height view; code that touches it must check first.
   */
  @Nullable
  public final View minHeight;

  @NonNull
  public final TextView subtitle;

  private ItemVideoGpLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull TextView countryName, @NonNull ImageView flagImage, @NonNull ImageView image,
      @NonNull MeetingCardMetadataBinding metadata, @Nullable View minHeight,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.image = image;
    this.metadata = metadata;
    this.minHeight = minHeight;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGpLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGpLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind expects,
    // while still using parent to build its layout params.
    View root = inflater.inflate(R.layout.item_video_gp_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGpLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Passing every check reaches the return inside the block; only a break reaches the throw
    // below.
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

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.metadata;
      View metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null from here;
      // anything it throws passes to this method's caller unchanged.
      MeetingCardMetadataBinding binding_metadata = MeetingCardMetadataBinding.bind(metadata);

      // Optional view; may be absent in some layout variants.
      id = R.id.min_height;
      // No null check follows: a missing min_height leaves the field null, and the next assignment
      // overwrites id, so this id is never the one reported.
      View minHeight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new ItemVideoGpLargeBinding((ConstraintLayout) rootView, anchorContentEnd,
          anchorContentStart, anchorImageEnd, anchorImageStart, countryName, flagImage, image,
          binding_metadata, minHeight, subtitle);
    }
    // id still names the failed lookup, for instance R.id.flag_image when that is the first
    // missing child, and getResourceName expands it to a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
