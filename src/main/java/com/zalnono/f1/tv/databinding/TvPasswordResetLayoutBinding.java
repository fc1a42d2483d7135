/*
 * Binds the password reset screen's layout to typed fields and follows the same inflate, then
 * bind, then constructor path as the other bindings. bind looks up nine children by id, in a fixed
 * order, below a root that must be a ConstraintLayout. That root is stored twice, as rootView and
 * as browseTitleGroup. The first absent child stops binding with a NullPointerException naming its
 * resource.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvPasswordResetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as browseTitleGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind from the root itself, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView button;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final TextView editTextEmailError;

  @NonNull
  public final TextView editTextSubtitle;

  @NonNull
  public final TextView editTextSuccess;

  @NonNull
  public final TextView editTextTitle;

  @NonNull
  public final ImageView f1TvWhite;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Private: bind only calls it once every view has been found, which keeps all fields non-null.
   */
  private TvPasswordResetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView button,
      @NonNull EditText editTextEmail, @NonNull TextView editTextEmailError,
      @NonNull TextView editTextSubtitle, @NonNull TextView editTextSuccess,
      @NonNull TextView editTextTitle, @NonNull ImageView f1TvWhite,
      @NonNull ImageView imageSuccess, @NonNull FrameLayout layoutLoading) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.button = button;
    this.editTextEmail = editTextEmail;
    this.editTextEmailError = editTextEmailError;
    this.editTextSubtitle = editTextSubtitle;
    this.editTextSuccess = editTextSuccess;
    this.editTextTitle = editTextTitle;
    this.f1TvWhite = f1TvWhite;
    this.imageSuccess = imageSuccess;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent; the caller attaches getRoot later.
   */
  @NonNull
  public static TvPasswordResetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and addView does the attaching afterwards, so
   * bind sees the inflated root itself either way. A null parent combined with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static TvPasswordResetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_password_reset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout comes first, so a root of another type throws ClassCastException
   * before any child lookup runs.
   */
  @NonNull
  public static TvPasswordResetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;

      // Each lookup assigns id first; a break leaves it pointing at the view that was not found,
      // which the error below then names.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_email_error;
      TextView editTextEmailError = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailError == null) {
        break missingId;
      }

      id = R.id.editText_subtitle;
      TextView editTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubtitle == null) {
        break missingId;
      }

      id = R.id.editText_success;
      TextView editTextSuccess = ViewBindings.findChildViewById(rootView, id);
      if (editTextSuccess == null) {
        break missingId;
      }

      id = R.id.editText_title;
      TextView editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.f1_tv_white;
      ImageView f1TvWhite = ViewBindings.findChildViewById(rootView, id);
      if (f1TvWhite == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Only reached after all nine children were found.
      return new TvPasswordResetLayoutBinding((ConstraintLayout) rootView, browseTitleGroup, button,
          editTextEmail, editTextEmailError, editTextSubtitle, editTextSuccess, editTextTitle,
          f1TvWhite, imageSuccess, layoutLoading);
    }
    // Looks up the readable name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
