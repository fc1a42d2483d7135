/*
 * Collects the views of the tv_fragment_up_next layout into one object so a screen can reach them
 * by field. inflate inflates the layout and calls bind, and bind walks fourteen child ids in
 * alphabetical order, stopping at the first one absent. The close button is not kept as a raw
 * view. Its view is handed to ViewUpNextCloseButtonBinding.bind, and that nested binding is
 * stored, so the close button's own children are reached through it. The root must be a
 * ConstraintLayout, since it is cast once all lookups pass.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widgets.ActionButtonTv;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;

public final class TvFragmentUpNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv actionButton;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final Guideline bottomBorder;

  /**
   * Holds a nested binding for the close button view, not the view itself.
   */
  @NonNull
  public final ViewUpNextCloseButtonBinding closeButton;

  @NonNull
  public final View contentAnchor;

  @NonNull
  public final AppCompatImageView dismissTimer;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final LiveBadgeTv liveBadge;

  @NonNull
  public final Guideline midBorder;

  @NonNull
  public final TextView startIn;

  @NonNull
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final TextView timerCount;

  @NonNull
  public final FrameLayout transitionTrayContainer;

  @NonNull
  public final WordEllipsisTextView upNextTitle;

  /**
   * Takes the already-built close-button binding, so bind must finish the nested bind before
   * constructing this object.
   */
  private TvFragmentUpNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv actionButton, @NonNull AppCompatImageView backgroundImage,
      @NonNull Guideline bottomBorder, @NonNull ViewUpNextCloseButtonBinding closeButton,
      @NonNull View contentAnchor, @NonNull AppCompatImageView dismissTimer,
      @NonNull Guideline leftBorder, @NonNull LiveBadgeTv liveBadge, @NonNull Guideline midBorder,
      @NonNull TextView startIn, @NonNull LinearLayoutCompat timerContainer,
      @NonNull TextView timerCount, @NonNull FrameLayout transitionTrayContainer,
      @NonNull WordEllipsisTextView upNextTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImage = backgroundImage;
    this.bottomBorder = bottomBorder;
    this.closeButton = closeButton;
    this.contentAnchor = contentAnchor;
    this.dismissTimer = dismissTimer;
    this.leftBorder = leftBorder;
    this.liveBadge = liveBadge;
    this.midBorder = midBorder;
    this.startIn = startIn;
    this.timerContainer = timerContainer;
    this.timerCount = timerCount;
    this.transitionTrayContainer = transitionTrayContainer;
    this.upNextTitle = upNextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root pointing at this layout's top view.
    // Attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tv_fragment_up_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentUpNextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fourteen lookups, id always records the one being tried, so a break at any step reports
    // that exact view. For example, if timer_container is found but timer_count is missing, the
    // message names R.id.timer_count.
    missingId: {
      id = R.id.action_button;
      ActionButtonTv actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      Guideline bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Runs before the remaining ids are looked up, so anything it throws leaves this method
      // ahead of the checks for content_anchor onward.
      ViewUpNextCloseButtonBinding binding_closeButton = ViewUpNextCloseButtonBinding.bind(closeButton);

      id = R.id.content_anchor;
      View contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.dismiss_timer;
      AppCompatImageView dismissTimer = ViewBindings.findChildViewById(rootView, id);
      if (dismissTimer == null) {
        break missingId;
      }

      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.mid_border;
      Guideline midBorder = ViewBindings.findChildViewById(rootView, id);
      if (midBorder == null) {
        break missingId;
      }

      id = R.id.start_in;
      TextView startIn = ViewBindings.findChildViewById(rootView, id);
      if (startIn == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_count;
      TextView timerCount = ViewBindings.findChildViewById(rootView, id);
      if (timerCount == null) {
        break missingId;
      }

      id = R.id.transition_tray_container;
      FrameLayout transitionTrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionTrayContainer == null) {
        break missingId;
      }

      id = R.id.up_next_title;
      WordEllipsisTextView upNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (upNextTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of the wrong type still fails
      // only after all fourteen children were found.
      return new TvFragmentUpNextBinding((ConstraintLayout) rootView, actionButton, backgroundImage,
          bottomBorder, binding_closeButton, contentAnchor, dismissTimer, leftBorder, liveBadge,
          midBorder, startIn, timerContainer, timerCount, transitionTrayContainer, upNextTitle);
    }
    // Only the lookups in this method lead here. An exception raised inside the nested
    // close-button bind propagates directly and never passes through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
