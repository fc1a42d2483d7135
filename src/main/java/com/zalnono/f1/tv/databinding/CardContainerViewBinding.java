/*
 * Binds a ConstraintLayout card host whose children are six included card layouts, each wrapped in
 * its own binding: launcher, meeting, video, view-all, simple poster and simple thumbnail. The
 * root itself is exposed as container. bind walks the children in that order, finding each
 * included root by ID and binding it straight away, so the whole tree of nested bindings is built
 * and checked in one call. Any failure, whether an outer ID or a view inside one of the cards,
 * ends the call with an exception naming the missing ID.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class CardContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardLauncherViewBinding cardLauncherLayout;

  @NonNull
  public final CardMeetingViewBinding cardMeetingLayout;

  @NonNull
  public final CardVideoViewBinding cardVideoLayout;

  @NonNull
  public final CardViewAllBinding cardViewAllLayout;

  /**
   * Not found by ID: bind assigns the root itself, so container and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardSimpleItemPosterBinding simpleRailItemPoster;

  @NonNull
  public final CardSimpleItemThumbnailBinding simpleRailItemThumbnail;

  private CardContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardLauncherViewBinding cardLauncherLayout,
      @NonNull CardMeetingViewBinding cardMeetingLayout,
      @NonNull CardVideoViewBinding cardVideoLayout,
      @NonNull CardViewAllBinding cardViewAllLayout, @NonNull ConstraintLayout container,
      @NonNull CardSimpleItemPosterBinding simpleRailItemPoster,
      @NonNull CardSimpleItemThumbnailBinding simpleRailItemThumbnail) {
    this.rootView = rootView;
    this.cardLauncherLayout = cardLauncherLayout;
    this.cardMeetingLayout = cardMeetingLayout;
    this.cardVideoLayout = cardVideoLayout;
    this.cardViewAllLayout = cardViewAllLayout;
    this.container = container;
    this.simpleRailItemPoster = simpleRailItemPoster;
    this.simpleRailItemThumbnail = simpleRailItemThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing outer ID breaks out with id naming it; failures inside a nested bind are not
    // caught here and propagate with the inner ID instead.
    missingId: {
      id = R.id.card_launcher_layout;
      View cardLauncherLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLauncherLayout == null) {
        break missingId;
      }
      // Binding happens before the next lookup. Example: if the launcher card lacks card_title,
      // the launcher binding throws naming card_title, and card_meeting_layout is never searched.
      CardLauncherViewBinding binding_cardLauncherLayout = CardLauncherViewBinding.bind(cardLauncherLayout);

      id = R.id.card_meeting_layout;
      View cardMeetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMeetingLayout == null) {
        break missingId;
      }
      CardMeetingViewBinding binding_cardMeetingLayout = CardMeetingViewBinding.bind(cardMeetingLayout);

      id = R.id.card_video_layout;
      View cardVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoLayout == null) {
        break missingId;
      }
      CardVideoViewBinding binding_cardVideoLayout = CardVideoViewBinding.bind(cardVideoLayout);

      id = R.id.card_view_all_layout;
      View cardViewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAllLayout == null) {
        break missingId;
      }
      CardViewAllBinding binding_cardViewAllLayout = CardViewAllBinding.bind(cardViewAllLayout);

      // This cast runs only after the four nested binds. If the root is not a ConstraintLayout but
      // one of those earlier lookups fails, the missing-view error is thrown first; otherwise this
      // line throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.simple_rail_item_poster;
      View simpleRailItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (simpleRailItemPoster == null) {
        break missingId;
      }
      CardSimpleItemPosterBinding binding_simpleRailItemPoster = CardSimpleItemPosterBinding.bind(simpleRailItemPoster);

      id = R.id.simple_rail_item_thumbnail;
      View simpleRailItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (simpleRailItemThumbnail == null) {
        break missingId;
      }
      CardSimpleItemThumbnailBinding binding_simpleRailItemThumbnail = CardSimpleItemThumbnailBinding.bind(simpleRailItemThumbnail);

      // The root is passed both as rootView and as container.
      return new CardContainerViewBinding((ConstraintLayout) rootView, binding_cardLauncherLayout,
          binding_cardMeetingLayout, binding_cardVideoLayout, binding_cardViewAllLayout, container,
          binding_simpleRailItemPoster, binding_simpleRailItemThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
