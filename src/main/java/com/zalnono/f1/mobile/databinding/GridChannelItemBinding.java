/*
 * Exposes the grid_channel_item layout as typed fields: four children found by id (frame_border,
 * frame_container, frame_shadow, vpw_label) plus the ConstraintLayout root, which serves as both
 * getRoot() and itemContainer. inflate creates the layout and passes its root to bind, which
 * throws naming the first id it cannot find.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class GridChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View frameBorder;

  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final View frameShadow;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView vpwLabel;

  private GridChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull View frameBorder,
      @NonNull ConstraintLayout frameContainer, @NonNull View frameShadow,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView vpwLabel) {
    this.rootView = rootView;
    this.frameBorder = frameBorder;
    this.frameContainer = frameContainer;
    this.frameShadow = frameShadow;
    this.itemContainer = itemContainer;
    this.vpwLabel = vpwLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; true would hand back the parent
    // instead. Attachment is therefore done separately below.
    View root = inflater.inflate(R.layout.grid_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridChannelItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each found view takes the type of its declaration, so frame_container must be a
      // ConstraintLayout, while frame_border and frame_shadow may be any View. A view of the wrong
      // class throws ClassCastException at assignment instead of reaching the missing-view path.
      id = R.id.frame_border;
      View frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.frame_container;
      ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_shadow;
      View frameShadow = ViewBindings.findChildViewById(rootView, id);
      if (frameShadow == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id still holds R.id.frame_shadow at this point.
      // That does no harm, because vpw_label's lookup reassigns id before it can fail.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.vpw_label;
      TextView vpwLabel = ViewBindings.findChildViewById(rootView, id);
      if (vpwLabel == null) {
        break missingId;
      }

      return new GridChannelItemBinding((ConstraintLayout) rootView, frameBorder, frameContainer,
          frameShadow, itemContainer, vpwLabel);
    }
    // Reached only through a break; for a layout missing vpw_label the message names vpw_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
