/*
 * Exposes the views of the activity_apple_syndication_onboarding layout as typed fields, so
 * callers can reach them without id lookups. inflate creates the layout from a LayoutInflater and
 * hands its root to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot() and as mainContainer.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.ActionButton;
import com.zalnono.f1.ui.widget.UnderlinedButton;

public final class ActivityAppleSyndicationOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ActionButton buttonMain;

  @NonNull
  public final ActionButton buttonRegister;

  @NonNull
  public final UnderlinedButton buttonSubscribe;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView errorCode;

  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guideline75Percent;

  @NonNull
  public final AppCompatImageView icAppleSyndicationLockup;

  @NonNull
  public final ConstraintLayout infoActionsContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has checked that every looked-up view is
   * non-null before calling this.
   */
  private ActivityAppleSyndicationOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ActionButton buttonMain,
      @NonNull ActionButton buttonRegister, @NonNull UnderlinedButton buttonSubscribe,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView errorCode,
      @NonNull View gradient, @NonNull Guideline guideline75Percent,
      @NonNull AppCompatImageView icAppleSyndicationLockup,
      @NonNull ConstraintLayout infoActionsContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull ConstraintLayout mainContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buttonMain = buttonMain;
    this.buttonRegister = buttonRegister;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonsContainer = buttonsContainer;
    this.closeIcon = closeIcon;
    this.description = description;
    this.errorCode = errorCode;
    this.gradient = gradient;
    this.guideline75Percent = guideline75Percent;
    this.icAppleSyndicationLockup = icAppleSyndicationLockup;
    this.infoActionsContainer = infoActionsContainer;
    this.loadingIndicator = loadingIndicator;
    this.mainContainer = mainContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is attached nowhere, and there is no
   * parent from which to build its layout parameters.
   */
  @NonNull
  public static ActivityAppleSyndicationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppleSyndicationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // false here so that inflate returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_apple_syndication_onboarding, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppleSyndicationOnboardingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on null, skipping
    // the return. Control then reaches the throw with id still naming the missing view. Lookups
    // run in declaration order, so only the first missing view is reported: if button_main and
    // title are both absent, the message names button_main.
    missingId: {
      id = R.id.background_image;
      // findChildViewById returns null when no descendant has this id. The result is cast to the
      // declared type at assignment, so a view of another class under this id fails with
      // ClassCastException instead of being reported as missing.
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_main;
      ActionButton buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.button_register;
      ActionButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      UnderlinedButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_code;
      AppCompatTextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline_75_percent;
      Guideline guideline75Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline75Percent == null) {
        break missingId;
      }

      id = R.id.ic_apple_syndication_lockup;
      AppCompatImageView icAppleSyndicationLockup = ViewBindings.findChildViewById(rootView, id);
      if (icAppleSyndicationLockup == null) {
        break missingId;
      }

      id = R.id.info_actions_container;
      ConstraintLayout infoActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoActionsContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root itself serves as mainContainer, so it is cast rather than looked up and can never
      // trigger the missing-view path. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot() and mainContainer
      // return the same object.
      return new ActivityAppleSyndicationOnboardingBinding((ConstraintLayout) rootView,
          backgroundImage, buttonMain, buttonRegister, buttonSubscribe, buttonsContainer,
          closeIcon, description, errorCode, gradient, guideline75Percent,
          icAppleSyndicationLockup, infoActionsContainer, loadingIndicator, mainContainer, title);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never receive
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
