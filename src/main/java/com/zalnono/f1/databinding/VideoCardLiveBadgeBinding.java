/*
 * Binds the live badge layout, whose root ConstraintLayout is itself the badge, and exposes its
 * icon and text views. Inflate builds the tree and passes the root to bind, which checks the two
 * required children and throws with the first one that is missing.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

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
    // The layout is inflated unattached and added afterwards, so bind receives the layout's root
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.video_card_live_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardLiveBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is the root cast to ConstraintLayout, taken before any id lookup. A root of
      // another type therefore fails with ClassCastException before either child is checked.
      ConstraintLayout liveBadge = (ConstraintLayout) rootView;

      id = R.id.live_icon;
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
    // id still holds the value set just before the lookup that returned null. For example, it is
    // live_text when the icon was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
