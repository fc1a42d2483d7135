/*
 * Wraps the action-button layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds each required child, stops at the first one absent and throws with that view's resource
 * name, or else builds the immutable holder. The ConstraintLayout root also serves as the button
 * field.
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
import com.zalnono.f1.ui.widget.PlayResumeBar;

public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final TextView btnText;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View leftPadding;

  @NonNull
  public final PlayResumeBar playHead;

  @NonNull
  public final View rightPadding;

  private ViewActionButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnImage,
      @NonNull TextView btnText, @NonNull ConstraintLayout button, @NonNull ImageView icon,
      @NonNull View leftPadding, @NonNull PlayResumeBar playHead, @NonNull View rightPadding) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnText = btnText;
    this.button = button;
    this.icon = icon;
    this.leftPadding = leftPadding;
    this.playHead = playHead;
    this.rightPadding = rightPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's own
    // layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The parent still supplies layout params,
    // but attaching happens through addView below, so the inflated root is what reaches bind. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the ID of the latest lookup, so after a break it names the view that was missing.
      // The first absent view in this order is the one reported: btnText, for example, when
      // btnImage exists but btnText does not.
      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // before the later children are looked up.
      ConstraintLayout button = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_padding;
      View leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.play_head;
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.right_padding;
      View rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      return new ViewActionButtonBinding((ConstraintLayout) rootView, btnImage, btnText, button,
          icon, leftPadding, playHead, rightPadding);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
