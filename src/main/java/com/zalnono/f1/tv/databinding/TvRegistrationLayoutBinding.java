/*
 * Binds the registration screen's layout to typed fields. These include three text inputs, their
 * hint and error texts, a marketing consent row, a guideline, a RecyclerView, a
 * TvRegistrationProgress widget and a loading frame. Both inflate overloads end in bind. bind
 * casts the root to ConstraintLayout, reuses it as browseTitleGroup, and then finds eighteen
 * children by id in a fixed order. It stops at the first absent one with a NullPointerException
 * naming it, so callers can use every field without null checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress;

public final class TvRegistrationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to browseTitleGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView buttonRegister;

  /**
   * A Guideline is a View, so it is found and checked like any other child.
   */
  @NonNull
  public final Guideline contentOffsetTop;

  @NonNull
  public final TextView dobErrorText;

  @NonNull
  public final TextView dobSmallHintText;

  @NonNull
  public final EditText editTextDob;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView emailSmallHintText;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Typed as ImageView, not CheckBox; any checked state must be handled by the code that uses this
   * field.
   */
  @NonNull
  public final ImageView marketingConsentCheckbox;

  @NonNull
  public final TextView marketingConsentHint;

  @NonNull
  public final TextView marketingConsentText;

  @NonNull
  public final TextView passwordMustContainErrorText;

  @NonNull
  public final TextView passwordSmallHintText;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView passwordValidationRulesRecyclerView;

  /**
   * Custom view type; the layout must declare this id with TvRegistrationProgress or one of its
   * subclasses for the typed lookup to match.
   */
  @NonNull
  public final TvRegistrationProgress progress;

  /**
   * Private; instances come only from bind after all eighteen lookups have succeeded, so none of
   * these arguments is null.
   */
  private TvRegistrationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView buttonLogin,
      @NonNull TextView buttonRegister, @NonNull Guideline contentOffsetTop,
      @NonNull TextView dobErrorText, @NonNull TextView dobSmallHintText,
      @NonNull EditText editTextDob, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull TextView emailErrorText,
      @NonNull TextView emailSmallHintText, @NonNull FrameLayout layoutLoading,
      @NonNull ImageView marketingConsentCheckbox, @NonNull TextView marketingConsentHint,
      @NonNull TextView marketingConsentText, @NonNull TextView passwordMustContainErrorText,
      @NonNull TextView passwordSmallHintText,
      @NonNull RecyclerView passwordValidationRulesRecyclerView,
      @NonNull TvRegistrationProgress progress) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.contentOffsetTop = contentOffsetTop;
    this.dobErrorText = dobErrorText;
    this.dobSmallHintText = dobSmallHintText;
    this.editTextDob = editTextDob;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.emailErrorText = emailErrorText;
    this.emailSmallHintText = emailSmallHintText;
    this.layoutLoading = layoutLoading;
    this.marketingConsentCheckbox = marketingConsentCheckbox;
    this.marketingConsentHint = marketingConsentHint;
    this.marketingConsentText = marketingConsentText;
    this.passwordMustContainErrorText = passwordMustContainErrorText;
    this.passwordSmallHintText = passwordSmallHintText;
    this.passwordValidationRulesRecyclerView = passwordValidationRulesRecyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached for the caller to place.
   */
  @NonNull
  public static TvRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false gives the root the parent's layout params
   * without adding it; when attachToParent is true, addView attaches it, and a null parent then
   * throws.
   */
  @NonNull
  public static TvRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as it came from this layout. The view ids are the
   * only contract between the layout file and this class.
   */
  @NonNull
  public static TvRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // ahead of any missing-view check.
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;

      // Assigning id before every lookup lets the error report the exact view that failed; for
      // example, if marketing_consent_hint were absent, the earlier twelve lookups pass and id
      // holds R.id.marketing_consent_hint at the break.
      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      TextView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.content_offset_top;
      Guideline contentOffsetTop = ViewBindings.findChildViewById(rootView, id);
      if (contentOffsetTop == null) {
        break missingId;
      }

      id = R.id.dob_error_text;
      TextView dobErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dobErrorText == null) {
        break missingId;
      }

      id = R.id.dob_small_hint_text;
      TextView dobSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (dobSmallHintText == null) {
        break missingId;
      }

      id = R.id.editText_dob;
      EditText editTextDob = ViewBindings.findChildViewById(rootView, id);
      if (editTextDob == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.email_small_hint_text;
      TextView emailSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailSmallHintText == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.marketing_consent_checkbox;
      ImageView marketingConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_consent_hint;
      TextView marketingConsentHint = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentHint == null) {
        break missingId;
      }

      id = R.id.marketing_consent_text;
      TextView marketingConsentText = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentText == null) {
        break missingId;
      }

      id = R.id.password_must_contain_error_text;
      TextView passwordMustContainErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordMustContainErrorText == null) {
        break missingId;
      }

      id = R.id.password_small_hint_text;
      TextView passwordSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSmallHintText == null) {
        break missingId;
      }

      id = R.id.password_validation_rules_recycler_view;
      RecyclerView passwordValidationRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationRulesRecyclerView == null) {
        break missingId;
      }

      // Last of the eighteen lookups; reaching the return below means all of them found a view.
      id = R.id.progress;
      TvRegistrationProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast again here because browseTitleGroup and rootView are stored as separate
      // fields that point at the same view.
      return new TvRegistrationLayoutBinding((ConstraintLayout) rootView, browseTitleGroup,
          buttonLogin, buttonRegister, contentOffsetTop, dobErrorText, dobSmallHintText,
          editTextDob, editTextEmail, editTextPassword, emailErrorText, emailSmallHintText,
          layoutLoading, marketingConsentCheckbox, marketingConsentHint, marketingConsentText,
          passwordMustContainErrorText, passwordSmallHintText, passwordValidationRulesRecyclerView,
          progress);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
