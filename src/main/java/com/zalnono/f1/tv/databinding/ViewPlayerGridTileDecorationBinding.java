/*
 * Gives typed access to the view_player_grid_tile_decoration layout, whose ConstraintLayout root
 * holds two FrameLayouts, focus_border and mask_overlay. Inflation goes through bind, which finds
 * the two children by id in order and throws, naming the first one absent. The root is exposed
 * twice, through getRoot and through tileDecor.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ViewPlayerGridTileDecorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout focusBorder;

  @NonNull
  public final FrameLayout maskOverlay;

  @NonNull
  public final ConstraintLayout tileDecor;

  private ViewPlayerGridTileDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout focusBorder, @NonNull FrameLayout maskOverlay,
      @NonNull ConstraintLayout tileDecor) {
    this.rootView = rootView;
    this.focusBorder = focusBorder;
    this.maskOverlay = maskOverlay;
    this.tileDecor = tileDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerGridTileDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerGridTileDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root, not the parent; the parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_player_grid_tile_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerGridTileDecorationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.focus_border;
      FrameLayout focusBorder = ViewBindings.findChildViewById(rootView, id);
      if (focusBorder == null) {
        break missingId;
      }

      id = R.id.mask_overlay;
      FrameLayout maskOverlay = ViewBindings.findChildViewById(rootView, id);
      if (maskOverlay == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so tileDecor is obtained by casting the
      // root itself; it is the same object getRoot returns.
      ConstraintLayout tileDecor = (ConstraintLayout) rootView;

      return new ViewPlayerGridTileDecorationBinding((ConstraintLayout) rootView, focusBorder,
          maskOverlay, tileDecor);
    }
    // With both children missing, id is still R.id.focus_border, because the first break skips the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
