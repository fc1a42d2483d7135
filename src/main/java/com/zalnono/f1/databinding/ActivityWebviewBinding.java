/*
 * Binds the activity_webview layout, whose top view is a RelativeLayout that also serves as the
 * toolbar layout. It gives direct access to the toolbar, its logo, a WebView and a progress wheel.
 * The inflate overloads create the tree, bind checks the four looked-up children in order, and the
 * result holds them all in final fields.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarApp;

  /**
   * Same view as rootView; it is taken from the passed view, not found by id.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar wheelProgressBar;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbarApp,
      @NonNull RelativeLayout toolbarLayout, @NonNull ImageView toolbarLogo,
      @NonNull WebView webview, @NonNull ProgressBar wheelProgressBar) {
    this.rootView = rootView;
    this.toolbarApp = toolbarApp;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.webview = webview;
    this.wheelProgressBar = wheelProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run toolbar_app, toolbar_logo, webview, wheel_progress_bar; when several are absent,
    // the error reports the first of these.
    missingId: {
      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the passed view is reused. A passed view
      // of another type throws ClassCastException before the logo is searched.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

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

      id = R.id.wheel_progress_bar;
      ProgressBar wheelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wheelProgressBar == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, toolbarApp, toolbarLayout,
          toolbarLogo, webview, wheelProgressBar);
    }
    // Example: if only the WebView is missing, the first two lookups succeed, id is R.id.webview
    // when the break runs, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
