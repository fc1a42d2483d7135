/*
 * Binds a layout holding a toolbar, its logo and a web view, giving typed access to these three
 * children of a ConstraintLayout root. inflate inflates the layout and passes the root to bind.
 * bind looks up the three ids in order and builds the object only when all are found; otherwise it
 * throws, naming the first missing id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityDrModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final WebView webview;

  /**
   * Private, so only bind creates instances, and only after confirming that all three views exist.
   */
  private ActivityDrModeBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it directly after
   * inflation and before binding.
   */
  @NonNull
  public static ActivityDrModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dr_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrModeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Exited by break with id holding the failing lookup; a layout lacking the web view leaves id
    // at R.id.webview after both toolbar lookups pass.
    missingId: {
      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child is present.
      return new ActivityDrModeBinding((ConstraintLayout) rootView, toolbarApp, toolbarLogo,
          webview);
    }
    // The resource name in the message shows which of the three views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
