/*
 * Binds the activity_welcome layout: a toolbar, its logo, and a nested welcome layout that gets
 * its own binding object. inflate creates the view tree from the layout resource and passes it to
 * bind. bind resolves the children in order and throws, naming the first id it cannot find.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Binding for the nested welcome_layout child; it is created only after that child is found,
   * from the child view rather than from the root.
   */
  @NonNull
  public final WelcomeLayoutBinding welcomeLayout;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo, @NonNull WelcomeLayoutBinding welcomeLayout) {
    this.rootView = rootView;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is a separate addView step, so it happens only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.welcome_layout;
      View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }
      // The found child view is handed to the nested binding's bind and only its result is kept;
      // the raw child view is not stored in any field.
      WelcomeLayoutBinding binding_welcomeLayout = WelcomeLayoutBinding.bind(welcomeLayout);

      return new ActivityWelcomeBinding((RelativeLayout) rootView, toolbarApp, toolbarLogo,
          binding_welcomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
