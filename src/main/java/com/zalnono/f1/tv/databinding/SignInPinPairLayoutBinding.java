/*
 * Binds the sign_in_pin_pair_layout layout, exposing eight children of its ConstraintLayout root
 * as fields. Three of these are not views but bindings, each built by handing the found child to
 * that binding class's own bind. inflate creates the layout and forwards the root to bind. bind
 * walks the ids in order, builds the nested bindings as it goes, and either returns the finished
 * instance or throws a NullPointerException with the name of the first missing id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class SignInPinPairLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children even though a Barrier is a constraint helper; if it is
   * absent, bind fails on it before checking anything else.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnExplore;

  @NonNull
  public final AppCompatTextView btnOrUseRemote;

  @NonNull
  public final AppCompatTextView btnSubscribe;

  /**
   * Holds a binding over the child with id info_layout_disabled rather than the view itself, and
   * the same applies to the two fields below.
   */
  @NonNull
  public final PinPairInfoDisabledLayoutBinding infoLayoutDisabled;

  @NonNull
  public final PinPairInfoEnabledLayoutBinding infoLayoutEnabled;

  @NonNull
  public final PinPairInfoErrorLayoutBinding infoLayoutError;

  /**
   * Declared as plain View, so bind only requires that some view carries the id line, whatever its
   * type.
   */
  @NonNull
  public final View line;

  private SignInPinPairLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView btnExplore,
      @NonNull AppCompatTextView btnOrUseRemote, @NonNull AppCompatTextView btnSubscribe,
      @NonNull PinPairInfoDisabledLayoutBinding infoLayoutDisabled,
      @NonNull PinPairInfoEnabledLayoutBinding infoLayoutEnabled,
      @NonNull PinPairInfoErrorLayoutBinding infoLayoutError, @NonNull View line) {
    this.rootView = rootView;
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
  public static SignInPinPairLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInPinPairLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned; when attachToParent is true the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.sign_in_pin_pair_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInPinPairLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_explore;
      AppCompatTextView btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_or_use_remote;
      AppCompatTextView btnOrUseRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnOrUseRemote == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.info_layout_disabled;
      View infoLayoutDisabled = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutDisabled == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from
      // PinPairInfoDisabledLayoutBinding.bind propagates before info_layout_enabled and the later
      // ids are checked.
      PinPairInfoDisabledLayoutBinding binding_infoLayoutDisabled = PinPairInfoDisabledLayoutBinding.bind(infoLayoutDisabled);

      id = R.id.info_layout_enabled;
      View infoLayoutEnabled = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutEnabled == null) {
        break missingId;
      }
      PinPairInfoEnabledLayoutBinding binding_infoLayoutEnabled = PinPairInfoEnabledLayoutBinding.bind(infoLayoutEnabled);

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

      return new SignInPinPairLayoutBinding((ConstraintLayout) rootView, barrier, btnExplore,
          btnOrUseRemote, btnSubscribe, binding_infoLayoutDisabled, binding_infoLayoutEnabled,
          binding_infoLayoutError, line);
    }
    // Reached only by a break; for example, a missing btn_subscribe leaves id on it, and the
    // message ends with its entry name id/btn_subscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
