/*
 * Binds one entry of a primary channel list: a channel button image and a triangle arrow image,
 * plus the root ConstraintLayout exposed a second time as a named field. bind looks up the two
 * child images by ID and takes the root as it is, and both inflate overloads end in bind. A
 * missing image stops binding with an exception that names its ID.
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

public final class PrimaryChannelsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView primaryChannelButton;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout primaryChannelsListItem;

  @NonNull
  public final ImageView triangleArrow;

  private PrimaryChannelsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView primaryChannelButton,
      @NonNull ConstraintLayout primaryChannelsListItem, @NonNull ImageView triangleArrow) {
    this.rootView = rootView;
    this.primaryChannelButton = primaryChannelButton;
    this.primaryChannelsListItem = primaryChannelsListItem;
    this.triangleArrow = triangleArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryChannelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryChannelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; attaching with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.primary_channels_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryChannelsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from either lookup breaks out with id holding that view's ID for the exception
    // message.
    missingId: {
      id = R.id.primary_channel_button;
      ImageView primaryChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryChannelButton == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup and it can never be the missing one;
      // the cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout primaryChannelsListItem = (ConstraintLayout) rootView;

      id = R.id.triangle_arrow;
      ImageView triangleArrow = ViewBindings.findChildViewById(rootView, id);
      if (triangleArrow == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as primaryChannelsListItem.
      return new PrimaryChannelsListItemBinding((ConstraintLayout) rootView, primaryChannelButton,
          primaryChannelsListItem, triangleArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
