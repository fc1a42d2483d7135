/*
 * Binds the video_card_live_badge layout, whose ConstraintLayout root is itself the live badge,
 * and exposes the live icon and live text inside it. Both inflate overloads funnel into bind. bind
 * casts the root, looks up the two children by id, and throws a NullPointerException naming the
 * first one that is missing.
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

public final class VideoCardLiveBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout liveBadge;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveText;

  private VideoCardLiveBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liveBadge, @NonNull ImageView liveIcon,
      @NonNull TextView liveText) {
    this.rootView = rootView;
    this.liveBadge = liveBadge;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardLiveBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardLiveBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the badge root itself, which bind relies on;
    // attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_card_live_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardLiveBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The badge is not looked up because the root is the badge, so liveBadge and getRoot() are
      // the same object. A root that is not a ConstraintLayout fails at this cast before any id is
      // checked.
      ConstraintLayout liveBadge = (ConstraintLayout) rootView;

      id = R.id.live_icon;
      // If live_icon is found but live_text is not, id still holds R.id.live_text when the break
      // fires, so the message names live_text.
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      return new VideoCardLiveBadgeBinding((ConstraintLayout) rootView, liveBadge, liveIcon,
          liveText);
    }
    // Only a failed lookup reaches this point, and id then holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
