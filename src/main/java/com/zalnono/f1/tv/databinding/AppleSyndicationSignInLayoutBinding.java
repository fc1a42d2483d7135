/*
 * Binds a sign-in layout: a ConstraintLayout root holding a button container, three action
 * buttons, a Barrier, a plain View named line, and three included sub-layouts for enabled,
 * disabled and error info. Each sub-layout is first found as a child view and then passed to its
 * own binding's bind, so its views are reached through infoLayoutEnabled, infoLayoutDisabled and
 * infoLayoutError. The flow matches the other bindings: inflate the resource, optionally add it to
 * the parent, then resolve every required view in a fixed order and throw on the first one
 * missing.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class AppleSyndicationSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBtnContainer;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ActionButtonTv btnExplore;

  @NonNull
  public final ActionButtonTv btnOrUseRemote;

  @NonNull
  public final ActionButtonTv btnSubscribe;

  /**
   * Wraps the child found under info_layout_disabled; through it callers reach that layout's title
   * view.
   */
  @NonNull
  public final AppleSyndicationRegisteredUserSubscribeLayoutBinding infoLayoutDisabled;

  @NonNull
  public final AppleSyndicationInfoEnabledLayoutBinding infoLayoutEnabled;

  @NonNull
  public final PinPairInfoErrorLayoutBinding infoLayoutError;

  @NonNull
  public final View line;

  /**
   * Receives the nested bindings already built rather than raw views, so the included layouts are
   * bound once, inside bind.
   */
  private AppleSyndicationSignInLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBtnContainer, @NonNull Barrier barrier,
      @NonNull ActionButtonTv btnExplore, @NonNull ActionButtonTv btnOrUseRemote,
      @NonNull ActionButtonTv btnSubscribe,
      @NonNull AppleSyndicationRegisteredUserSubscribeLayoutBinding infoLayoutDisabled,
      @NonNull AppleSyndicationInfoEnabledLayoutBinding infoLayoutEnabled,
      @NonNull PinPairInfoErrorLayoutBinding infoLayoutError, @NonNull View line) {
    this.rootView = rootView;
    this.actionBtnContainer = actionBtnContainer;
    this.barrier = barrier;
    this.btnExplore = btnExplore;
    this.btnOrUseRemote = btnOrUseRemote;
    this.btnSubscribe = btnSubscribe;
    this.infoLayoutDisabled = infoLayoutDisabled;
    this.infoLayoutEnabled = infoLayoutEnabled;
    this.infoLayoutError = infoLayoutError;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleSyndicationSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleSyndicationSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout parameters; attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.apple_syndication_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleSyndicationSignInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still set to that lookup's ID, so
    // the thrown message names the first missing view in the order below.
    missingId: {
      id = R.id.action_btn_container;
      ConstraintLayout actionBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnContainer == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_explore;
      ActionButtonTv btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_or_use_remote;
      ActionButtonTv btnOrUseRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnOrUseRemote == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      ActionButtonTv btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.info_layout_disabled;
      View infoLayoutDisabled = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutDisabled == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. If the included layout lacks its
      // title, the exception comes from that call and names title, even when later outer views
      // such as line are also absent.
      AppleSyndicationRegisteredUserSubscribeLayoutBinding binding_infoLayoutDisabled = AppleSyndicationRegisteredUserSubscribeLayoutBinding.bind(infoLayoutDisabled);

      id = R.id.info_layout_enabled;
      View infoLayoutEnabled = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutEnabled == null) {
        break missingId;
      }
      // Same pattern: if the enabled layout lacks an inner view such as qr_code, the exception
      // comes from the nested bind and names qr_code, not info_layout_enabled.
      AppleSyndicationInfoEnabledLayoutBinding binding_infoLayoutEnabled = AppleSyndicationInfoEnabledLayoutBinding.bind(infoLayoutEnabled);

      id = R.id.info_layout_error;
      View infoLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutError == null) {
        break missingId;
      }
      PinPairInfoErrorLayoutBinding binding_infoLayoutError = PinPairInfoErrorLayoutBinding.bind(infoLayoutError);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; reaching this cast means every outer and nested
      // lookup succeeded.
      return new AppleSyndicationSignInLayoutBinding((ConstraintLayout) rootView,
          actionBtnContainer, barrier, btnExplore, btnOrUseRemote, btnSubscribe,
          binding_infoLayoutDisabled, binding_infoLayoutEnabled, binding_infoLayoutError, line);
    }
    // Reached only through a break, so id here is the outer ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
