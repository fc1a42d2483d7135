/*
 * Exposes nine required ImageView children of the player_grid_ui_layout layout as public fields,
 * alongside its ConstraintLayout root. inflate creates the layout and hands the root to bind. bind
 * looks the children up in a fixed order and either builds the binding or throws with the name of
 * the first missing id.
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

public final class PlayerGridUiLayoutBinding implements ViewBinding {
  /**
   * Returned from getRoot(); no public field exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final ImageView multiGrid;

  @NonNull
  public final ImageView player1x1;

  @NonNull
  public final ImageView player1x2;

  @NonNull
  public final ImageView player1x3;

  @NonNull
  public final ImageView player2x2;

  @NonNull
  public final ImageView playerInPlayer;

  @NonNull
  public final ImageView selectionIndicator;

  @NonNull
  public final ImageView singlePlayer;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so none of the fields can be
   * null.
   */
  private PlayerGridUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerLine, @NonNull ImageView multiGrid,
      @NonNull ImageView player1x1, @NonNull ImageView player1x2,
      @NonNull ImageView player1x3, @NonNull ImageView player2x2,
      @NonNull ImageView playerInPlayer, @NonNull ImageView selectionIndicator,
      @NonNull ImageView singlePlayer) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.multiGrid = multiGrid;
    this.player1x1 = player1x1;
    this.player1x2 = player1x2;
    this.player1x3 = player1x3;
    this.player2x2 = player2x2;
    this.playerInPlayer = playerInPlayer;
    this.selectionIndicator = selectionIndicator;
    this.singlePlayer = singlePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerGridUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated for the root and this method
    // attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerGridUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout's root, which bind needs,
    // rather than the parent. Attachment follows by hand.
    View root = inflater.inflate(R.layout.player_grid_ui_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerGridUiLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out here with id naming that view. Lookups run from divider_line
    // to single_player, so a layout missing both player_1x2 and single_player is reported as
    // missing player_1x2 only.
    missingId: {
      id = R.id.divider_line;
      // Every child must be an ImageView or a subclass of it. Another class under the same id
      // throws ClassCastException at this assignment instead of reaching the throw below.
      ImageView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.multi_grid;
      ImageView multiGrid = ViewBindings.findChildViewById(rootView, id);
      if (multiGrid == null) {
        break missingId;
      }

      id = R.id.player_1x1;
      ImageView player1x1 = ViewBindings.findChildViewById(rootView, id);
      if (player1x1 == null) {
        break missingId;
      }

      id = R.id.player_1x2;
      ImageView player1x2 = ViewBindings.findChildViewById(rootView, id);
      if (player1x2 == null) {
        break missingId;
      }

      id = R.id.player_1x3;
      ImageView player1x3 = ViewBindings.findChildViewById(rootView, id);
      if (player1x3 == null) {
        break missingId;
      }

      id = R.id.player_2x2;
      ImageView player2x2 = ViewBindings.findChildViewById(rootView, id);
      if (player2x2 == null) {
        break missingId;
      }

      id = R.id.player_in_player;
      ImageView playerInPlayer = ViewBindings.findChildViewById(rootView, id);
      if (playerInPlayer == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      ImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.single_player;
      ImageView singlePlayer = ViewBindings.findChildViewById(rootView, id);
      if (singlePlayer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all nine lookups have passed.
      return new PlayerGridUiLayoutBinding((ConstraintLayout) rootView, dividerLine, multiGrid,
          player1x1, player1x2, player1x3, player2x2, playerInPlayer, selectionIndicator,
          singlePlayer);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
