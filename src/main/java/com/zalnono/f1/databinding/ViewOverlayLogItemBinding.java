/*
 * Binds the overlay log item layout, whose root is an OverlayLogItemContainer holding a message
 * TextView. inflate inflates the layout and calls bind; bind requires the message view and stores
 * the root twice, once as rootView for getRoot and once as the public overlayLogItemContainer
 * field.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogItemContainer;

public final class ViewOverlayLogItemBinding implements ViewBinding {
  @NonNull
  private final OverlayLogItemContainer rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final OverlayLogItemContainer overlayLogItemContainer;

  private ViewOverlayLogItemBinding(@NonNull OverlayLogItemContainer rootView,
      @NonNull TextView message, @NonNull OverlayLogItemContainer overlayLogItemContainer) {
    this.rootView = rootView;
    this.message = message;
    this.overlayLogItemContainer = overlayLogItemContainer;
  }

  @Override
  @NonNull
  public OverlayLogItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_overlay_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayLogItemBinding bind(@NonNull View rootView) {
    // message is the only child looked up; if it is absent, the error names R.id.message's
    // resource and no binding is created.
    int id = R.id.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not looked up by id: the container is the root itself, so this field and getRoot() refer to
    // the same object, and a root of any other type fails here with ClassCastException.
    OverlayLogItemContainer overlayLogItemContainer = (OverlayLogItemContainer) rootView;

    return new ViewOverlayLogItemBinding((OverlayLogItemContainer) rootView, message,
        overlayLogItemContainer);
  }
}
