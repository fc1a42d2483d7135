/*
 * Binds the children of the item_video_component_standard layout to typed fields so callers can
 * reach each one without repeated id lookups. Both inflate overloads end in bind. bind resolves
 * every child by id under the root and constructs the binding only after all fifteen required
 * children are found. A single missing child aborts with a NullPointerException naming its
 * resource. The root must be a ConstraintLayout, because bind casts it, and each instance keeps
 * final references to the one view tree it was built from.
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
import com.zalnono.f1.ui.browse.views.VideoCardLiveBadge;
import com.zalnono.f1.ui.widget.PlayResumeBar;

public final class ItemVideoComponentStandardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, and it is the same view bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once, by the private constructor, which bind calls only
   * after all lookups succeed, so none of them is null on a returned binding.
   */
  @NonNull
  public final View contentTopSpacer;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final View lockIconDivider;

  @NonNull
  public final ConstraintLayout metadataContainer;

  @NonNull
  public final TextView metadataHeight;

  /**
   * Typed as PlayResumeBar, so a play_head view of another class fails in bind with a
   * ClassCastException at the assignment rather than yielding null.
   */
  @NonNull
  public final PlayResumeBar playHead;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final View seriesHeight;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final TextView subtitleFirst;

  @NonNull
  public final TextView subtitleSecond;

  @NonNull
  public final TextView titleHeight;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Private, so bind is the single path that creates instances, and every child argument has been
   * null-checked before it gets here.
   */
  private ItemVideoComponentStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentTopSpacer, @NonNull VideoCardLiveBadge liveBadge,
      @NonNull ImageView lockIcon, @NonNull View lockIconDivider,
      @NonNull ConstraintLayout metadataContainer, @NonNull TextView metadataHeight,
      @NonNull PlayResumeBar playHead, @NonNull ImageView posterImage, @NonNull View seriesHeight,
      @NonNull ImageView seriesIcon, @NonNull View subtitleDivider, @NonNull TextView subtitleFirst,
      @NonNull TextView subtitleSecond, @NonNull TextView titleHeight,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.contentTopSpacer = contentTopSpacer;
    this.liveBadge = liveBadge;
    this.lockIcon = lockIcon;
    this.lockIconDivider = lockIconDivider;
    this.metadataContainer = metadataContainer;
    this.metadataHeight = metadataHeight;
    this.playHead = playHead;
    this.posterImage = posterImage;
    this.seriesHeight = seriesHeight;
    this.seriesIcon = seriesIcon;
    this.subtitleDivider = subtitleDivider;
    this.subtitleFirst = subtitleFirst;
    this.subtitleSecond = subtitleSecond;
    this.titleHeight = titleHeight;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoComponentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout params declared on the XML root; use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static ItemVideoComponentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, and makes inflate return the layout root itself rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_video_component_standard, parent, false);
    // Attaching only after inflation keeps root, not parent, as the view handed to bind in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoComponentStandardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this labeled block means returning, so only a break leads to the throw
    // below.
    missingId: {
      // Lookups run in a fixed order, so when several children are absent the first in this order
      // is reported; with live_badge and lock_icon both missing, the block breaks at live_badge
      // and that name is thrown.
      id = R.id.content_top_spacer;
      View contentTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentTopSpacer == null) {
        break missingId;
      }

      id = R.id.live_badge;
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon_divider;
      View lockIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (lockIconDivider == null) {
        break missingId;
      }

      id = R.id.metadata_container;
      ConstraintLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.metadata_height;
      TextView metadataHeight = ViewBindings.findChildViewById(rootView, id);
      if (metadataHeight == null) {
        break missingId;
      }

      id = R.id.play_head;
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.series_height;
      View seriesHeight = ViewBindings.findChildViewById(rootView, id);
      if (seriesHeight == null) {
        break missingId;
      }

      id = R.id.series_icon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_divider;
      View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDivider == null) {
        break missingId;
      }

      id = R.id.subtitle_first;
      TextView subtitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFirst == null) {
        break missingId;
      }

      id = R.id.subtitle_second;
      TextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSecond == null) {
        break missingId;
      }

      id = R.id.title_height;
      TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
      if (titleHeight == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new ItemVideoComponentStandardBinding((ConstraintLayout) rootView, contentTopSpacer,
          liveBadge, lockIcon, lockIconDivider, metadataContainer, metadataHeight, playHead,
          posterImage, seriesHeight, seriesIcon, subtitleDivider, subtitleFirst, subtitleSecond,
          titleHeight, videoTitleText);
    }
    // id still holds the lookup that broke out, and getResourceName expands it to a
    // package-qualified name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps the @NonNull field contract, so callers never meet a null child
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
