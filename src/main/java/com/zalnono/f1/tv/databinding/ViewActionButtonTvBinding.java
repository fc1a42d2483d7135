/*
 * Wraps an inflated view_action_button_tv layout so callers reach its root ConstraintLayout and
 * six child views through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves each child by id once. The constructor is private, so a binding can
 * only be built through these static methods.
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
import com.zalnono.f1.ui.widget.PlayResumeBar;
import com.zalnono.f1.ui.widgets.ClippingConstraintLayout;

public final class ViewActionButtonTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View paddingEnd;

  @NonNull
  public final View paddingStart;

  @NonNull
  public final PlayResumeBar playHead;

  @NonNull
  public final ClippingConstraintLayout playHeadClipView;

  private ViewActionButtonTvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
      @NonNull ImageView icon, @NonNull View paddingEnd, @NonNull View paddingStart,
      @NonNull PlayResumeBar playHead, @NonNull ClippingConstraintLayout playHeadClipView) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.icon = icon;
    this.paddingEnd = paddingEnd;
    this.paddingStart = paddingStart;
    this.playHead = playHead;
    this.playHeadClipView = playHeadClipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params suited to it, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.view_action_button_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonTvBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below, and
    // reaching its end means all six views were found. Lookups run in field order, so if btnText
    // and icon resolve but paddingEnd does not, id still holds R.id.paddingEnd when control leaves
    // the block.
    missingId: {
      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.paddingEnd;
      View paddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (paddingEnd == null) {
        break missingId;
      }

      id = R.id.paddingStart;
      View paddingStart = ViewBindings.findChildViewById(rootView, id);
      if (paddingStart == null) {
        break missingId;
      }

      id = R.id.play_head;
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.play_head_clip_view;
      ClippingConstraintLayout playHeadClipView = ViewBindings.findChildViewById(rootView, id);
      if (playHeadClipView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ViewActionButtonTvBinding((ConstraintLayout) rootView, btnText, icon, paddingEnd,
          paddingStart, playHead, playHeadClipView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
