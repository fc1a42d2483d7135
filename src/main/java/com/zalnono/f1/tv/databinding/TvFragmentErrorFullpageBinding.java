/*
 * Binds the full-page error layout. inflate or bind produce an instance whose final fields hold
 * one image view and four text views found under the root. bind checks every field for null before
 * the private constructor runs, and a missing view stops binding with a NullPointerException that
 * names the first absent id.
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

public final class TvFragmentErrorFullpageBinding implements ViewBinding {
  /**
   * The root passed to bind; unlike some layouts, it is not also stored under a second field name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView f1TvWhite;

  @NonNull
  public final TextView fullpageErrorButton;

  @NonNull
  public final TextView fullpageErrorCode;

  @NonNull
  public final TextView fullpageErrorDescription;

  @NonNull
  public final TextView fullpageErrorTitle;

  private TvFragmentErrorFullpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView f1TvWhite, @NonNull TextView fullpageErrorButton,
      @NonNull TextView fullpageErrorCode, @NonNull TextView fullpageErrorDescription,
      @NonNull TextView fullpageErrorTitle) {
    this.rootView = rootView;
    this.f1TvWhite = f1TvWhite;
    this.fullpageErrorButton = fullpageErrorButton;
    this.fullpageErrorCode = fullpageErrorCode;
    this.fullpageErrorDescription = fullpageErrorDescription;
    this.fullpageErrorTitle = fullpageErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentErrorFullpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentErrorFullpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching follows and only if requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_fragment_error_fullpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentErrorFullpageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each lookup first records its id so that the failure path below can name the view that was
      // not found.
      id = R.id.f1_tv_white;
      ImageView f1TvWhite = ViewBindings.findChildViewById(rootView, id);
      if (f1TvWhite == null) {
        break missingId;
      }

      id = R.id.fullpage_error_button;
      TextView fullpageErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorButton == null) {
        break missingId;
      }

      id = R.id.fullpage_error_code;
      TextView fullpageErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorCode == null) {
        break missingId;
      }

      id = R.id.fullpage_error_description;
      TextView fullpageErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorDescription == null) {
        break missingId;
      }

      id = R.id.fullpage_error_title;
      TextView fullpageErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all the child lookups have passed.
      return new TvFragmentErrorFullpageBinding((ConstraintLayout) rootView, f1TvWhite,
          fullpageErrorButton, fullpageErrorCode, fullpageErrorDescription, fullpageErrorTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource rather than
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
