/*
 * Holds typed references to the scrub-bar layout's root ConstraintLayout and its required
 * children: position and duration labels, two live frames, two live icons, a ProgressBar and a
 * thumb image. Each inflate overload builds R.layout.view_player_scrub_bar and passes the root to
 * bind. bind resolves every child in a fixed order, throws on the first missing one, and is the
 * only caller of the private constructor, so a returned binding has no null fields.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

/**
 * Fields are final, so a binding keeps pointing at the views found when bind ran.
 */
public final class ViewPlayerScrubBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout liveFrameBehind;

  @NonNull
  public final ConstraintLayout liveFrameDefault;

  @NonNull
  public final ImageView liveIconAnimated;

  @NonNull
  public final ImageView liveIconBehind;

  /**
   * A ProgressBar rather than a SeekBar, so dragging is not handled by this view's type; the
   * separate thumb image sits alongside it.
   */
  @NonNull
  public final ProgressBar scrubber;

  @NonNull
  public final ImageView thumb;

  /**
   * Private; bind has already checked each argument for null before calling it.
   */
  private ViewPlayerScrubBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPosition, @NonNull TextView duration,
      @NonNull ConstraintLayout liveFrameBehind, @NonNull ConstraintLayout liveFrameDefault,
      @NonNull ImageView liveIconAnimated, @NonNull ImageView liveIconBehind,
      @NonNull ProgressBar scrubber, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.currentPosition = currentPosition;
    this.duration = duration;
    this.liveFrameBehind = liveFrameBehind;
    this.liveFrameDefault = liveFrameDefault;
    this.liveIconAnimated = liveIconAnimated;
    this.liveIconBehind = liveIconBehind;
    this.scrubber = scrubber;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerScrubBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerScrubBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view, not parent; parent is still used to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_player_scrub_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the return throws
   * ClassCastException once all eight children are found.
   */
  @NonNull
  public static ViewPlayerScrubBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id set to the lookup that failed; for example, if live_icon_behind is
    // missing, the message names id/live_icon_behind.
    missingId: {
      id = R.id.current_position;
      // Searches below rootView only, and returns null when rootView is not a ViewGroup, so that
      // case is reported as current_position.
      TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentPosition == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.live_frame_behind;
      ConstraintLayout liveFrameBehind = ViewBindings.findChildViewById(rootView, id);
      if (liveFrameBehind == null) {
        break missingId;
      }

      id = R.id.live_frame_default;
      ConstraintLayout liveFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (liveFrameDefault == null) {
        break missingId;
      }

      id = R.id.live_icon_animated;
      ImageView liveIconAnimated = ViewBindings.findChildViewById(rootView, id);
      if (liveIconAnimated == null) {
        break missingId;
      }

      id = R.id.live_icon_behind;
      ImageView liveIconBehind = ViewBindings.findChildViewById(rootView, id);
      if (liveIconBehind == null) {
        break missingId;
      }

      id = R.id.scrubber;
      ProgressBar scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ViewPlayerScrubBarBinding((ConstraintLayout) rootView, currentPosition, duration,
          liveFrameBehind, liveFrameDefault, liveIconAnimated, liveIconBehind, scrubber, thumb);
    }
    // Resolves the int to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
