/*
 * Wraps the overlay log layout so callers get typed references to its views without looking each
 * one up again. Both inflate overloads build R.layout.view_overlay_loggs and pass its root to
 * bind. bind looks up every required child by id, wraps the full_message child in its own nested
 * binding, and returns an instance holding all of them, or throws naming the first id it could not
 * find. The root itself must be a ConstraintLayout, and it is exposed both through getRoot and as
 * overlayLoggerRoot.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogRecycler;

/**
 * Instances come only from bind through the private constructor, so every field of an existing
 * binding is non-null and never changes.
 */
public final class ViewOverlayLoggsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apiLevel;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView buttonToggleModes;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final View extraShadow;

  @NonNull
  public final EditText filterInput;

  /**
   * Holds the binding that bind builds from the full_message child, not that child view itself.
   */
  @NonNull
  public final ViewOverlayLogItemBinding fullMessage;

  @NonNull
  public final ScrollView fullMessageContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final OverlayLogRecycler logs;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout overlayLoggerRoot;

  private ViewOverlayLoggsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apiLevel,
      @NonNull TextView appVersion, @NonNull ConstraintLayout bottomContainer,
      @NonNull ImageView buttonToggleModes, @NonNull TextView deviceInfo, @NonNull View extraShadow,
      @NonNull EditText filterInput, @NonNull ViewOverlayLogItemBinding fullMessage,
      @NonNull ScrollView fullMessageContainer, @NonNull LinearLayout infoContainer,
      @NonNull OverlayLogRecycler logs, @NonNull ConstraintLayout overlayLoggerRoot) {
    this.rootView = rootView;
    this.apiLevel = apiLevel;
    this.appVersion = appVersion;
    this.bottomContainer = bottomContainer;
    this.buttonToggleModes = buttonToggleModes;
    this.deviceInfo = deviceInfo;
    this.extraShadow = extraShadow;
    this.filterInput = filterInput;
    this.fullMessage = fullMessage;
    this.fullMessageContainer = fullMessageContainer;
    this.infoContainer = infoContainer;
    this.logs = logs;
    this.overlayLoggerRoot = overlayLoggerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayLoggsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayLoggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent to build layout
    // params and returns the layout's own root. With true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.view_overlay_loggs, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayLoggsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block to report its id.
    int id;
    // Example: if api_level is found but app_version is not, id still holds R.id.app_version at
    // the break, and the exception reads "Missing required view with ID:
    // com.zalnono.f1:id/app_version".
    missingId: {
      id = R.id.api_level;
      TextView apiLevel = ViewBindings.findChildViewById(rootView, id);
      if (apiLevel == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button_toggle_modes;
      ImageView buttonToggleModes = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleModes == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.extra_shadow;
      View extraShadow = ViewBindings.findChildViewById(rootView, id);
      if (extraShadow == null) {
        break missingId;
      }

      id = R.id.filter_input;
      EditText filterInput = ViewBindings.findChildViewById(rootView, id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.full_message;
      View fullMessage = ViewBindings.findChildViewById(rootView, id);
      if (fullMessage == null) {
        break missingId;
      }
      // The nested bind runs before full_message_container is checked, so any failure inside it
      // surfaces ahead of a missing container.
      ViewOverlayLogItemBinding binding_fullMessage = ViewOverlayLogItemBinding.bind(fullMessage);

      id = R.id.full_message_container;
      ScrollView fullMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullMessageContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.logs;
      OverlayLogRecycler logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-id message.
      ConstraintLayout overlayLoggerRoot = (ConstraintLayout) rootView;

      return new ViewOverlayLoggsBinding((ConstraintLayout) rootView, apiLevel, appVersion,
          bottomContainer, buttonToggleModes, deviceInfo, extraShadow, filterInput,
          binding_fullMessage, fullMessageContainer, infoContainer, logs, overlayLoggerRoot);
    }
    // getResourceName turns the numeric id left from the break into the "package:type/name" form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
