/*
 * Gives typed access to the six image views of the additional_channels_layout, plus the root
 * ConstraintLayout under two fields. It is created through inflate, through a direct bind call, or
 * from ActivityPlayerFullscreenBinding.bind, which passes it the additional_channels view. bind
 * fails fast with a NullPointerException naming the first missing ID, so every field of a returned
 * instance is non-null.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class AdditionalChannelsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the view passed to bind.
   */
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

  private AdditionalChannelsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AdditionalChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.additional_channels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalChannelsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout additionalChannelsLayout = (ConstraintLayout) rootView;

      // id is reassigned before each findViewById so that, on a break, it names the first missing
      // view in this order: circuit_button, data_button, live_button, on_board_camera_button,
      // pit_button, triangle_arrow.
      id = R.id.circuit_button;
      ImageView circuitButton = rootView.findViewById(id);
      if (circuitButton == null) {
        break missingId;
      }

      id = R.id.data_button;
      ImageView dataButton = rootView.findViewById(id);
      if (dataButton == null) {
        break missingId;
      }

      id = R.id.live_button;
      ImageView liveButton = rootView.findViewById(id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.on_board_camera_button;
      ImageView onBoardCameraButton = rootView.findViewById(id);
      if (onBoardCameraButton == null) {
        break missingId;
      }

      id = R.id.pit_button;
      ImageView pitButton = rootView.findViewById(id);
      if (pitButton == null) {
        break missingId;
      }

      id = R.id.triangle_arrow;
      ImageView triangleArrow = rootView.findViewById(id);
      if (triangleArrow == null) {
        break missingId;
      }

      return new AdditionalChannelsLayoutBinding((ConstraintLayout) rootView,
          additionalChannelsLayout, circuitButton, dataButton, liveButton, onBoardCameraButton,
          pitButton, triangleArrow);
    }
    // Reached only through a break; getResourceName expands the ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
