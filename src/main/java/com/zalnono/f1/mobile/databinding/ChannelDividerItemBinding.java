/*
 * Exposes the channel_divider_item layout, whose ConstraintLayout root holds one required
 * divider_line view. The root is available both through getRoot() and as itemContainer.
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

public final class ChannelDividerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemContainer;

  private ChannelDividerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_divider_item, parent, false);
    // The parent is used only for layout parameters during inflation. With attachToParent true it
    // must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelDividerItemBinding bind(@NonNull View rootView) {
    // With only one child to find there is no labeled block; a missing divider_line is reported
    // directly by its resource name.
    View dividerLine = ViewBindings.findChildViewById(rootView, R.id.divider_line);
    if (dividerLine == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.divider_line)));
    }

    // itemContainer is the root itself, not a child, so it needs no lookup. A root of another
    // class throws ClassCastException at this cast.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    return new ChannelDividerItemBinding((ConstraintLayout) rootView, dividerLine, itemContainer);
  }
}
