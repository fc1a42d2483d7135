/*
 * Binds the children of the item_video_gp_small layout to typed fields: four Guideline anchors, a
 * country name, a flag image, a main image, a subtitle and a nested metadata binding. Both inflate
 * overloads hand the inflated root to bind. bind looks each child up by id and returns a binding
 * only if every one is present; the first missing child ends the search with a
 * NullPointerException naming its resource. Unlike the large GP variant, no child is optional, so
 * every field is non-null on a returned instance.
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

public final class ItemVideoGpSmallBinding implements ViewBinding {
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
   * Holds the MeetingCardMetadataBinding made from the child with id metadata, not that view
   * itself.
   */
  @NonNull
  public final MeetingCardMetadataBinding metadata;

  /**
   * Looked up under the id sub_title, not subtitle, so the layout must use exactly that id or bind
   * fails.
   */
  @NonNull
  public final TextView subTitle;

  private ItemVideoGpSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull TextView countryName, @NonNull ImageView flagImage, @NonNull ImageView image,
      @NonNull MeetingCardMetadataBinding metadata, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.image = image;
    this.metadata = metadata;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGpSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGpSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, so bind gets
    // the view it expects; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_gp_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGpSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each required child is checked right after its lookup, so the search stops at the first gap
    // and later ids are never queried.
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
      // Reached only with a non-null metadata view; exceptions from the nested bind pass through
      // to the caller.
      MeetingCardMetadataBinding binding_metadata = MeetingCardMetadataBinding.bind(metadata);

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVideoGpSmallBinding((ConstraintLayout) rootView, anchorContentEnd,
          anchorContentStart, anchorImageEnd, anchorImageStart, countryName, flagImage, image,
          binding_metadata, subTitle);
    }
    // Example: if image is present but metadata is absent, id holds R.id.metadata here, and its
    // qualified name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
