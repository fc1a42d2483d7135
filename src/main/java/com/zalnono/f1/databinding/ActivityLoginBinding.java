/*
 * Holds typed references to every view of the login layout, so callers reach them without repeated
 * id lookups. Both inflate methods build R.layout.activity_login and hand its root to bind. bind
 * looks up each required view by id under that root and calls the private constructor only once
 * all of them are found, so every public field of an existing instance is set and non-null. When a
 * lookup fails, bind stops at the first missing view in its fixed order and throws a
 * NullPointerException naming that view's resource. getRoot returns the same RelativeLayout that
 * bind received.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

/**
 * Every field is final and set once in the constructor, and instances come only from bind or the
 * inflate methods that call it.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, stored after bind casts it to RelativeLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout authScreenSeparator;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ScrollView credentialsLayout;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final ConstraintLayout emailInput;

  @NonNull
  public final ConstraintLayout emailInputMainFrame;

  @NonNull
  public final TextView emailSmallHintText;

  @NonNull
  public final ImageView emailVerificationIcon;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ImageView lineLeft;

  @NonNull
  public final ImageView lineRight;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final ConstraintLayout passwordInput;

  @NonNull
  public final ConstraintLayout passwordInputMainFrame;

  @NonNull
  public final ImageView passwordRevealIcon;

  @NonNull
  public final TextView passwordSmallHintText;

  @NonNull
  public final TextView textViewDontHaveAccount;

  @NonNull
  public final TextView textViewForgotPassword;

  @NonNull
  public final TextView textViewSubscribeButton;

  @NonNull
  public final TextView textViewSubscribeTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWelcome;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Private, so an instance exists only after bind has found every view. Many parameters share a
   * type, so a swapped pair in the call from bind would still compile; the argument order there
   * must match this list.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout authScreenSeparator, @NonNull TextView buttonLogin,
      @NonNull FrameLayout container, @NonNull ScrollView credentialsLayout,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPassword,
      @NonNull TextView emailErrorText, @NonNull ConstraintLayout emailInput,
      @NonNull ConstraintLayout emailInputMainFrame, @NonNull TextView emailSmallHintText,
      @NonNull ImageView emailVerificationIcon, @NonNull FrameLayout layoutLoading,
      @NonNull ImageView lineLeft, @NonNull ImageView lineRight,
      @NonNull TextView passwordErrorText, @NonNull ConstraintLayout passwordInput,
      @NonNull ConstraintLayout passwordInputMainFrame, @NonNull ImageView passwordRevealIcon,
      @NonNull TextView passwordSmallHintText, @NonNull TextView textViewDontHaveAccount,
      @NonNull TextView textViewForgotPassword, @NonNull TextView textViewSubscribeButton,
      @NonNull TextView textViewSubscribeTitle, @NonNull TextView textViewTitle,
      @NonNull TextView textViewWelcome, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.authScreenSeparator = authScreenSeparator;
    this.buttonLogin = buttonLogin;
    this.container = container;
    this.credentialsLayout = credentialsLayout;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.emailErrorText = emailErrorText;
    this.emailInput = emailInput;
    this.emailInputMainFrame = emailInputMainFrame;
    this.emailSmallHintText = emailSmallHintText;
    this.emailVerificationIcon = emailVerificationIcon;
    this.layoutLoading = layoutLoading;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.passwordErrorText = passwordErrorText;
    this.passwordInput = passwordInput;
    this.passwordInputMainFrame = passwordInputMainFrame;
    this.passwordRevealIcon = passwordRevealIcon;
    this.passwordSmallHintText = passwordSmallHintText;
    this.textViewDontHaveAccount = textViewDontHaveAccount;
    this.textViewForgotPassword = textViewForgotPassword;
    this.textViewSubscribeButton = textViewSubscribeButton;
    this.textViewSubscribeTitle = textViewSubscribeTitle;
    this.textViewTitle = textViewTitle;
    this.textViewWelcome = textViewWelcome;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind was given, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the addView below. Inflating with attach set to true would return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. Each null result breaks to the error path
    // below with id still holding the id that failed, and full success returns from inside the
    // block. The lookups run in a fixed order, so if both button_login and toolbar_logo are
    // missing, only button_login is reported.
    missingId: {
      id = R.id.auth_screen_separator;
      // findChildViewById searches under rootView and returns null when no view has the id. The
      // result is assigned to the declared type without a check, so a view of another class under
      // this id fails with a ClassCastException rather than the missing-view message.
      ConstraintLayout authScreenSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authScreenSeparator == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      ScrollView credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.editText_email;
      // No view in this layout is optional: removing any of these ids from the layout makes bind
      // throw, even for a view the caller never uses.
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

      id = R.id.email_input;
      ConstraintLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_main_frame;
      ConstraintLayout emailInputMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailInputMainFrame == null) {
        break missingId;
      }

      id = R.id.email_small_hint_text;
      TextView emailSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailSmallHintText == null) {
        break missingId;
      }

      id = R.id.email_verification_icon;
      ImageView emailVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationIcon == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.line_left;
      ImageView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      ImageView lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.password_error_text;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.password_input;
      ConstraintLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_main_frame;
      ConstraintLayout passwordInputMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputMainFrame == null) {
        break missingId;
      }

      id = R.id.password_reveal_icon;
      ImageView passwordRevealIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordRevealIcon == null) {
        break missingId;
      }

      id = R.id.password_small_hint_text;
      TextView passwordSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSmallHintText == null) {
        break missingId;
      }

      id = R.id.textView_dont_have_account;
      TextView textViewDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.textView_forgot_password;
      TextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      id = R.id.textView_subscribe_button;
      TextView textViewSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribeButton == null) {
        break missingId;
      }

      id = R.id.textView_subscribe_title;
      TextView textViewSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_welcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      // The declared type is the AndroidX appcompat Toolbar, so the view under toolbar_app must be
      // that class or a subclass of it.
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityLoginBinding((RelativeLayout) rootView, authScreenSeparator, buttonLogin,
          container, credentialsLayout, editTextEmail, editTextPassword, emailErrorText,
          emailInput, emailInputMainFrame, emailSmallHintText, emailVerificationIcon,
          layoutLoading, lineLeft, lineRight, passwordErrorText, passwordInput,
          passwordInputMainFrame, passwordRevealIcon, passwordSmallHintText,
          textViewDontHaveAccount, textViewForgotPassword, textViewSubscribeButton,
          textViewSubscribeTitle, textViewTitle, textViewWelcome, toolbarApp, toolbarLogo);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, for example com.zalnono.f1:id/editText_password, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object, so the @NonNull return
    // holds on every normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
