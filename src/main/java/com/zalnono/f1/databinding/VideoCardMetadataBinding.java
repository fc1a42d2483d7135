/*
 * Binds the video card metadata row: a lock icon, two dividers and two subtitle text views under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. Bind resolves
 * all five children by id in order and returns the binding only when every one exists; otherwise
 * it throws with the first missing resource name.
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

public final class VideoCardMetadataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Declared as a plain View, so callers get only generic View methods on this divider;
   * subtitleDivider is the same.
   */
  @NonNull
  public final View lockIconDivider;

  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final TextView subtitleFirst;

  @NonNull
  public final TextView subtitleSecond;

  private VideoCardMetadataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lockIcon, @NonNull View lockIconDivider, @NonNull View subtitleDivider,
      @NonNull TextView subtitleFirst, @NonNull TextView subtitleSecond) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.lockIconDivider = lockIconDivider;
    this.subtitleDivider = subtitleDivider;
    this.subtitleFirst = subtitleFirst;
    this.subtitleSecond = subtitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the layout's own
    // root. When it is true, parent must not be null.
    View root = inflater.inflate(R.layout.video_card_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardMetadataBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id set to the view that was not
    // found, which skips the return. The checks run in this order: lock icon, lock divider,
    // subtitle divider, first subtitle, second subtitle.
    missingId: {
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

      return new VideoCardMetadataBinding((ConstraintLayout) rootView, lockIcon, lockIconDivider,
          subtitleDivider, subtitleFirst, subtitleSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
