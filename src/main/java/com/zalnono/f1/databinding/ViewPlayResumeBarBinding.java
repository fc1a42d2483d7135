/*
 * Binds the play/resume bar layout, whose FrameLayout root doubles as the container field, with a
 * single required child looked up by id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewPlayResumeBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, since bind assigns the cast root here rather than searching for
   * a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout progress;

  private ViewPlayResumeBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayResumeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayResumeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attachToParent true then requires parent
    // to be non-null for addView.
    View root = inflater.inflate(R.layout.view_play_resume_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayResumeBarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout, before any child lookup happens.
    FrameLayout container = (FrameLayout) rootView;

    int id = R.id.progress;
    FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
    // Only progress is searched for, so it is the only id that can appear in this error.
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPlayResumeBarBinding((FrameLayout) rootView, container, progress);
  }
}
