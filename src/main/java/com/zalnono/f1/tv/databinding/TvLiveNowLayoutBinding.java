/*
 * Holds typed references to the tv_live_now_layout views: a divide line, two images and two text
 * views inside a ConstraintLayout root. inflate creates the layout and passes its root to bind, so
 * both entry points share the same checks. bind resolves the children by id in a fixed order and
 * builds the object only if each one is present. The root is reachable only through getRoot, and
 * no public field refers to it.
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

public final class TvLiveNowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView icLive;

  @NonNull
  public final ImageView icPlayButton;

  @NonNull
  public final TextView liveNowSlogan;

  @NonNull
  public final TextView liveNowTitle;

  /**
   * Private, so each instance carries five non-null children supplied by bind.
   */
  private TvLiveNowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
      @NonNull ImageView icLive, @NonNull ImageView icPlayButton, @NonNull TextView liveNowSlogan,
      @NonNull TextView liveNowTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.icLive = icLive;
    this.icPlayButton = icPlayButton;
    this.liveNowSlogan = liveNowSlogan;
    this.liveNowTitle = liveNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvLiveNowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLiveNowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root. The explicit
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.tv_live_now_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLiveNowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so the break carries the id that failed. For example, if
    // divide_line and ic_live exist but ic_play_button is absent, the report names
    // R.id.ic_play_button and the two text views are never searched.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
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

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new TvLiveNowLayoutBinding((ConstraintLayout) rootView, divideLine, icLive,
          icPlayButton, liveNowSlogan, liveNowTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
