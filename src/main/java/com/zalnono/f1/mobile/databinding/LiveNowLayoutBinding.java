/*
 * Holds typed references to the views of a live-now banner: the close, play and live icons, the
 * title and slogan texts, a divider, an inner container and a GestureLayout click area. Instances
 * come only from bind, reached directly or through the inflate overloads, and bind resolves all
 * eight child views once. After that the fields never change, and getRoot hands back the same root
 * view that was bound.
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
import com.zalnono.f1.ui.GestureLayout;

public final class LiveNowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView icCloseButton;

  @NonNull
  public final ImageView icLive;

  @NonNull
  public final ImageView icPlayButton;

  /**
   * A nested ConstraintLayout found by ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView liveNowSlogan;

  @NonNull
  public final TextView liveNowTitle;

  @NonNull
  public final GestureLayout playClickLayout;

  private LiveNowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
      @NonNull ImageView icCloseButton, @NonNull ImageView icLive, @NonNull ImageView icPlayButton,
      @NonNull ConstraintLayout innerContainer, @NonNull TextView liveNowSlogan,
      @NonNull TextView liveNowTitle, @NonNull GestureLayout playClickLayout) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.icCloseButton = icCloseButton;
    this.icLive = icLive;
    this.icPlayButton = icPlayButton;
    this.innerContainer = innerContainer;
    this.liveNowSlogan = liveNowSlogan;
    this.liveNowTitle = liveNowTitle;
    this.playClickLayout = playClickLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, only
    // provides layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.live_now_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; on the first null the labeled break skips the constructor, and
    // id still holds the failing ID, so a missing live_now_title ends the block after six
    // successful lookups.
    missingId: {
      id = R.id.divide_line;
      // Declared as a plain View, so a view of any type with this ID is accepted.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.ic_close_button;
      ImageView icCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (icCloseButton == null) {
        break missingId;
      }

      id = R.id.ic_live;
      ImageView icLive = ViewBindings.findChildViewById(rootView, id);
      if (icLive == null) {
        break missingId;
      }

      id = R.id.ic_play_button;
      ImageView icPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (icPlayButton == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.live_now_slogan;
      TextView liveNowSlogan = ViewBindings.findChildViewById(rootView, id);
      if (liveNowSlogan == null) {
        break missingId;
      }

      id = R.id.live_now_title;
      TextView liveNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveNowTitle == null) {
        break missingId;
      }

      id = R.id.play_click_layout;
      // The declared type requires the view with this ID to be a GestureLayout; any other type
      // fails at this assignment with a ClassCastException, not the missing-view error.
      GestureLayout playClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (playClickLayout == null) {
        break missingId;
      }

      return new LiveNowLayoutBinding((ConstraintLayout) rootView, divideLine, icCloseButton, icLive,
          icPlayButton, innerContainer, liveNowSlogan, liveNowTitle, playClickLayout);
    }
    // Resolves the ID to its resource name so the exception message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
