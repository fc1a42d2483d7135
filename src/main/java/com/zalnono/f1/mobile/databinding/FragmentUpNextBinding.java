/*
 * Binds the up-next layout, rooted in a ColumnConstraintLayout, to typed fields for its images,
 * guidelines, timer views, tray list, title and watch-now button. Inflation and bind work as in
 * the other bindings here: inflate builds the tree, then bind looks up each child by id, in
 * declaration order, and builds the wrapper only when every required view was found. contentAnchor
 * is the one optional child, so it is the only field that may hold null.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.browse.views.VideoCardLiveBadge;
import com.zalnono.f1.ui.widget.ActionButton;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;

public final class FragmentUpNextBinding implements ViewBinding {
  @NonNull
  private final ColumnConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final Guideline bottomBorder;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Optional: bind stores whatever the lookup returns, so this is null when the inflated tree has
   * no content_anchor view, and callers must check it before use.
   */
  @Nullable
  public final View contentAnchor;

  @NonNull
  public final AppCompatImageView dismissTimer;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  @NonNull
  public final Guideline midBorder;

  @NonNull
  public final TextView startIn;

  @NonNull
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final TextView timerCount;

  @NonNull
  public final RecyclerView tray;

  @NonNull
  public final WordEllipsisTextView upNextTitle;

  @NonNull
  public final ActionButton upNextWatchNowButton;

  /**
   * Only bind calls this, and only after every required lookup returned non-null, so contentAnchor
   * is the sole argument that can be null.
   */
  private FragmentUpNextBinding(@NonNull ColumnConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull Guideline bottomBorder,
      @NonNull AppCompatImageView btnClose, @Nullable View contentAnchor,
      @NonNull AppCompatImageView dismissTimer, @NonNull Guideline leftBorder,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull Guideline midBorder,
      @NonNull TextView startIn, @NonNull LinearLayoutCompat timerContainer,
      @NonNull TextView timerCount, @NonNull RecyclerView tray,
      @NonNull WordEllipsisTextView upNextTitle, @NonNull ActionButton upNextWatchNowButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomBorder = bottomBorder;
    this.btnClose = btnClose;
    this.contentAnchor = contentAnchor;
    this.dismissTimer = dismissTimer;
    this.leftBorder = leftBorder;
    this.liveBadge = liveBadge;
    this.midBorder = midBorder;
    this.startIn = startIn;
    this.timerContainer = timerContainer;
    this.timerCount = timerCount;
    this.tray = tray;
    this.upNextTitle = upNextTitle;
    this.upNextWatchNowButton = upNextWatchNowButton;
  }

  @Override
  @NonNull
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters are dropped and nothing is attached; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below controls attaching, while a non-null
    // parent still lets the root keep its layout parameters.
    View root = inflater.inflate(R.layout.fragment_up_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpNextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      // id is set before each required lookup, so a break leaves id naming exactly the missing
      // view; for example, if timer_count is absent, all earlier lookups succeed, id is
      // R.id.timer_count, and the message ends with the package:id/timer_count resource name.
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

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Looked up without assigning id or checking for null, so a missing anchor neither stops
      // binding nor changes which id a later failure reports.
      View contentAnchor = ViewBindings.findChildViewById(rootView, R.id.content_anchor);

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
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tray;
      RecyclerView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      id = R.id.up_next_title;
      WordEllipsisTextView upNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (upNextTitle == null) {
        break missingId;
      }

      id = R.id.up_next_watch_now_button;
      ActionButton upNextWatchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (upNextWatchNowButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ColumnConstraintLayout, which is a
      // separate failure from the missing-view exception.
      return new FragmentUpNextBinding((ColumnConstraintLayout) rootView, backgroundImage,
          bottomBorder, btnClose, contentAnchor, dismissTimer, leftBorder, liveBadge, midBorder,
          startIn, timerContainer, timerCount, tray, upNextTitle, upNextWatchNowButton);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
