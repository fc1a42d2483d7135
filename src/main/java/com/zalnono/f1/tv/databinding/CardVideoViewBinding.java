/*
 * Binds the card_video_view layout, a ConstraintLayout root holding eighteen named children. These
 * include an image, a WordEllipsisTextView title, a LiveBadgeTv, a PlayResumeBar, and several
 * TextViews, spacers and dividers. Both inflate overloads build the tree and route it through
 * bind. bind looks up every child by id in field order and stops at the first one not found. The
 * result exposes each view as a final public field, and the root through getRoot.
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
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widget.PlayResumeBar;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;

public final class CardVideoViewBinding implements ViewBinding {
  /**
   * Private root of the card; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * Typed as the app's WordEllipsisTextView. The generic lookup in bind casts to this type, so a
   * view of another class at card_title fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final WordEllipsisTextView cardTitle;

  @NonNull
  public final View contentTop;

  @NonNull
  public final View frame;

  /**
   * Typed as LiveBadgeTv; bind's assignment casts the found view, so the layout must use that
   * class at live_badge.
   */
  @NonNull
  public final LiveBadgeTv liveBadge;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final View lockIconDivider;

  /**
   * A nested ConstraintLayout. Lookups in bind search the whole tree below rootView's children, so
   * views placed inside it are still found.
   */
  @NonNull
  public final ConstraintLayout metadataContainer;

  @NonNull
  public final TextView metadataHeight;

  @NonNull
  public final View metadataSeriesSpacer;

  /**
   * Typed as PlayResumeBar; the lookup result is cast to it on assignment in bind.
   */
  @NonNull
  public final PlayResumeBar playHead;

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
  public final View titleMetadataSpacer;

  /**
   * Receives the root and the eighteen children in field order; private, so only bind creates
   * instances, once every lookup has succeeded.
   */
  private CardVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull WordEllipsisTextView cardTitle, @NonNull View contentTop, @NonNull View frame,
      @NonNull LiveBadgeTv liveBadge, @NonNull ImageView lockIcon, @NonNull View lockIconDivider,
      @NonNull ConstraintLayout metadataContainer, @NonNull TextView metadataHeight,
      @NonNull View metadataSeriesSpacer, @NonNull PlayResumeBar playHead,
      @NonNull View seriesHeight, @NonNull ImageView seriesIcon, @NonNull View subtitleDivider,
      @NonNull TextView subtitleFirst, @NonNull TextView subtitleSecond,
      @NonNull TextView titleHeight, @NonNull View titleMetadataSpacer) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.contentTop = contentTop;
    this.frame = frame;
    this.liveBadge = liveBadge;
    this.lockIcon = lockIcon;
    this.lockIconDivider = lockIconDivider;
    this.metadataContainer = metadataContainer;
    this.metadataHeight = metadataHeight;
    this.metadataSeriesSpacer = metadataSeriesSpacer;
    this.playHead = playHead;
    this.seriesHeight = seriesHeight;
    this.seriesIcon = seriesIcon;
    this.subtitleDivider = subtitleDivider;
    this.subtitleFirst = subtitleFirst;
    this.subtitleSecond = subtitleSecond;
    this.titleHeight = titleHeight;
    this.titleMetadataSpacer = titleMetadataSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachToRoot is false, and attaching
    // happens through addView below. That call throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CardVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block gives all eighteen lookups one failure exit. A null result breaks out
    // with id holding the view that was not found and skips the constructor. Example: if
    // metadata_container is missing, seven lookups succeed first, and the exception names
    // metadata_container.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      // The type of the local variable sets the generic type of findChildViewById, so the cast to
      // WordEllipsisTextView happens on this assignment.
      WordEllipsisTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.metadata_series_spacer;
      View metadataSeriesSpacer = ViewBindings.findChildViewById(rootView, id);
      if (metadataSeriesSpacer == null) {
        break missingId;
      }

      id = R.id.play_head;
      // A view at play_head that is not a PlayResumeBar fails here with ClassCastException, not
      // through the null branch.
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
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

      id = R.id.title_metadata_spacer;
      View titleMetadataSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleMetadataSpacer == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout top view; otherwise ClassCastException
      // follows all eighteen successful lookups.
      return new CardVideoViewBinding((ConstraintLayout) rootView, cardImage, cardTitle,
          contentTop, frame, liveBadge, lockIcon, lockIconDivider, metadataContainer,
          metadataHeight, metadataSeriesSpacer, playHead, seriesHeight, seriesIcon,
          subtitleDivider, subtitleFirst, subtitleSecond, titleHeight, titleMetadataSpacer);
    }
    // Only the first missing id in lookup order reaches the message, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
