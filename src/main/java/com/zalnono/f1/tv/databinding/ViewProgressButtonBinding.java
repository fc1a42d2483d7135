/*
 * Gives typed access to the view_progress_button layout: a ConstraintLayout root with a plain View
 * container_progress, an ImageView icon, a PlayResumeBar and a TextView title. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves the four children by id
 * one after another and builds the binding only when all are present. A missing child stops the
 * search and raises a NullPointerException naming it.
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

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View containerProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PlayResumeBar playResumeBar;

  @NonNull
  public final TextView title;

  private ViewProgressButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View containerProgress, @NonNull ImageView icon,
      @NonNull PlayResumeBar playResumeBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.icon = icon;
    this.playResumeBar = playResumeBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false; attaching is left to
    // addView so bind never receives the parent.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container_progress;
      View containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.play_resume_bar;
      PlayResumeBar playResumeBar = ViewBindings.findChildViewById(rootView, id);
      if (playResumeBar == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when the other three children exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view message.
      return new ViewProgressButtonBinding((ConstraintLayout) rootView, containerProgress, icon,
          playResumeBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
