/*
 * Gives typed access to the four ActionButtonTv controls (my list, play, replay and resume) of the
 * view_video_details_buttons layout, plus its ConstraintLayout root. The inflate overloads build
 * the layout and pass its root to bind. Calling bind directly wraps a root inflated elsewhere.
 * Every lookup must succeed, so a layout lacking any of the four buttons fails at bind time rather
 * than leaving a field null.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class ViewVideoDetailsButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv myList;

  @NonNull
  public final ActionButtonTv play;

  @NonNull
  public final ActionButtonTv replay;

  @NonNull
  public final ActionButtonTv resume;

  private ViewVideoDetailsButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv myList, @NonNull ActionButtonTv play, @NonNull ActionButtonTv replay,
      @NonNull ActionButtonTv resume) {
    this.rootView = rootView;
    this.myList = myList;
    this.play = play;
    this.replay = replay;
    this.resume = resume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is deferred so that bind is given the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.view_video_details_buttons, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoDetailsButtonsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Buttons are resolved in the order my_list, play, replay, resume, so the earliest missing one
    // is the id named in the exception. If only resume is absent, the first three lookups succeed
    // and the message names resume.
    missingId: {
      id = R.id.my_list;
      ActionButtonTv myList = ViewBindings.findChildViewById(rootView, id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.play;
      ActionButtonTv play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.replay;
      ActionButtonTv replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.resume;
      ActionButtonTv resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewVideoDetailsButtonsBinding((ConstraintLayout) rootView, myList, play, replay,
          resume);
    }
    // Converts the numeric id left by the break into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
