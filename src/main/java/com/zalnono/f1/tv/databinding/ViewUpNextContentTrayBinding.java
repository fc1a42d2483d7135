/*
 * Binds the view_up_next_content_tray layout: a background view, a nested close button, a live-now
 * text view and its title, and a FrameLayout tray container. Inflation passes the root to bind,
 * which looks up each child in order. For the close button, bind wraps the found view in its own
 * ViewUpNextCloseButtonBinding, so the button's icon, spacer and title are reached through
 * closeButton. Any absent child stops binding with a NullPointerException that names its id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class ViewUpNextContentTrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * This field holds the nested binding, not a view. Its getRoot returns the view found under
   * close_button.
   */
  @NonNull
  public final ViewUpNextCloseButtonBinding closeButton;

  /**
   * Declared as the custom WordEllipsisTextView type, so the live_now element in the layout must
   * be that class for the lookup result to fit.
   */
  @NonNull
  public final WordEllipsisTextView liveNow;

  @NonNull
  public final TextView liveNowTitle;

  @NonNull
  public final FrameLayout trayContainer;

  private ViewUpNextContentTrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ViewUpNextCloseButtonBinding closeButton,
      @NonNull WordEllipsisTextView liveNow, @NonNull TextView liveNowTitle,
      @NonNull FrameLayout trayContainer) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.liveNow = liveNow;
    this.liveNowTitle = liveNowTitle;
    this.trayContainer = trayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpNextContentTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpNextContentTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens separately below, so bind receives the
    // tray root and not parent.
    View root = inflater.inflate(R.layout.view_up_next_content_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpNextContentTrayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The nested layout is bound here, before live_now is checked. If the close button lacks its
      // own icon, spacer or title, the exception comes from the nested bind with that inner id,
      // and later children are never looked up.
      ViewUpNextCloseButtonBinding binding_closeButton = ViewUpNextCloseButtonBinding.bind(closeButton);

      id = R.id.live_now;
      WordEllipsisTextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_now_title;
      TextView liveNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveNowTitle == null) {
        break missingId;
      }

      id = R.id.tray_container;
      FrameLayout trayContainer = ViewBindings.findChildViewById(rootView, id);
      if (trayContainer == null) {
        break missingId;
      }

      // The cast requires the tray root to be a ConstraintLayout.
      return new ViewUpNextContentTrayBinding((ConstraintLayout) rootView, background,
          binding_closeButton, liveNow, liveNowTitle, trayContainer);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
