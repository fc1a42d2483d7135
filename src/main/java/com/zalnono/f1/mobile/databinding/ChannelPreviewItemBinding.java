/*
 * Binds the channel_preview_item layout, whose ConstraintLayout root holds a single required
 * EvnonoView with the id tiled_media_view. bind takes the root itself as the item container, finds
 * that one child, and either builds the binding or throws naming the missing id.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.evnono.clearvrview.EvnonoView;

public final class ChannelPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the view it is given.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final EvnonoView evnoNoView;

  private ChannelPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull EvnonoView evnoNoView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.evnoNoView = evnoNoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelPreviewItemBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of the wrong class fails with a
    // ClassCastException even when the child is present.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup uses tiled_media_view, so that id, not the field name, is what the layout must
      // define and what the error reports.
      id = R.id.tiled_media_view;
      EvnonoView evnoNoView = ViewBindings.findChildViewById(rootView, id);
      if (evnoNoView == null) {
        break missingId;
      }

      // rootView and itemContainer passed here are the same view.
      return new ChannelPreviewItemBinding((ConstraintLayout) rootView, itemContainer,
          evnoNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
