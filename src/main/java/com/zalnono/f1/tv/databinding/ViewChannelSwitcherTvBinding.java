/*
 * Binds the view_channel_switcher_tv layout, whose root is itself a ChannelContainer with no
 * required children. Because of that, bind checks for null and casts instead of searching by id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelContainer;

public final class ViewChannelSwitcherTvBinding implements ViewBinding {
  @NonNull
  private final ChannelContainer rootView;

  @NonNull
  public final ChannelContainer channelContainer;

  private ViewChannelSwitcherTvBinding(@NonNull ChannelContainer rootView,
      @NonNull ChannelContainer channelContainer) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
  }

  @Override
  @NonNull
  public ChannelContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelSwitcherTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelSwitcherTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_switcher_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelSwitcherTvBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast unnoticed, since casting null
    // succeeds, and the binding would hold null despite its NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The rootView and channelContainer fields end up referring to the same object, and this cast
    // throws ClassCastException if the layout's root is not a ChannelContainer.
    ChannelContainer channelContainer = (ChannelContainer) rootView;

    return new ViewChannelSwitcherTvBinding((ChannelContainer) rootView, channelContainer);
  }
}
