/*
 * View binding for the primary_channels_layout resource, holding typed references to its
 * ConstraintLayout root and six ImageView children. Both inflate overloads end in bind, which
 * looks up each required child by ID in a fixed order and builds the binding only if all are
 * found. The root view doubles as additionalChannelsLayout, so both fields point at the same
 * object. A missing child stops construction with a NullPointerException naming the resource.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

/**
 * Instances come only from the static inflate or bind methods, because the constructor is private.
 */
public final class PrimaryChannelsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout additionalChannelsLayout;

  @NonNull
  public final ImageView circuitButton;

  @NonNull
  public final ImageView dataButton;

  @NonNull
  public final ImageView liveButton;

  @NonNull
  public final ImageView onBoardCameraButton;

  @NonNull
  public final ImageView pitButton;

  @NonNull
  public final ImageView triangleArrow;

  private PrimaryChannelsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalChannelsLayout, @NonNull ImageView circuitButton,
      @NonNull ImageView dataButton, @NonNull ImageView liveButton,
      @NonNull ImageView onBoardCameraButton, @NonNull ImageView pitButton,
      @NonNull ImageView triangleArrow) {
    this.rootView = rootView;
    this.additionalChannelsLayout = additionalChannelsLayout;
    this.circuitButton = circuitButton;
    this.dataButton = dataButton;
    this.liveButton = liveButton;
    this.onBoardCameraButton = onBoardCameraButton;
    this.pitButton = pitButton;
    this.triangleArrow = triangleArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and attaching is done by hand below. So when
    // attachToParent is true, parent must be non-null or addView will throw.
    View root = inflater.inflate(R.layout.primary_channels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so the returned binding refers to a root that is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PrimaryChannelsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching. A failed search breaks out of this labeled
    // block with id still naming the first missing view, which the code after the block turns into
    // the error message.
    missingId: {
      // No lookup is done for this field, since it is the root itself cast to ConstraintLayout. A
      // root of any other type fails here with a ClassCastException.
      ConstraintLayout additionalChannelsLayout = (ConstraintLayout) rootView;

      id = R.id.circuit_button;
      ImageView circuitButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitButton == null) {
        break missingId;
      }

      id = R.id.data_button;
      ImageView dataButton = ViewBindings.findChildViewById(rootView, id);
      if (dataButton == null) {
        break missingId;
      }

      id = R.id.live_button;
      ImageView liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.on_board_camera_button;
      ImageView onBoardCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardCameraButton == null) {
        break missingId;
      }

      id = R.id.pit_button;
      ImageView pitButton = ViewBindings.findChildViewById(rootView, id);
      if (pitButton == null) {
        break missingId;
      }

      id = R.id.triangle_arrow;
      ImageView triangleArrow = ViewBindings.findChildViewById(rootView, id);
      if (triangleArrow == null) {
        break missingId;
      }

      return new PrimaryChannelsLayoutBinding((ConstraintLayout) rootView,
          additionalChannelsLayout, circuitButton, dataButton, liveButton, onBoardCameraButton,
          pitButton, triangleArrow);
    }
    // This line runs only after a break, so id holds the ID that failed. For example, if
    // live_button is absent, the circuit and data lookups succeed and the message names
    // live_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
