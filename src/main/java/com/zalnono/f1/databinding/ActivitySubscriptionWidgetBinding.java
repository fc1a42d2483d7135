/*
 * Binds the activity_subscription_widget layout: inflate builds the tree from the layout resource,
 * and bind resolves its six required children by id and returns a holder whose public fields give
 * direct access to them. The scroll view at the top of the tree is exposed twice, once through
 * getRoot and once as the public root field. A missing child stops binding with an exception
 * naming that child's id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivitySubscriptionWidgetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowDropDown;

  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final TextView buttonSubscribe;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView labelExplore;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as the one getRoot returns; bind fills both from the passed view cast to
   * ScrollView.
   */
  @NonNull
  public final ScrollView root;

  private ActivitySubscriptionWidgetBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowDropDown, @NonNull TextView buttonSignIn,
      @NonNull TextView buttonSubscribe, @NonNull FrameLayout container,
      @NonNull TextView labelExplore, @NonNull ImageView logo, @NonNull ScrollView root) {
    this.rootView = rootView;
    this.arrowDropDown = arrowDropDown;
    this.buttonSignIn = buttonSignIn;
    this.buttonSubscribe = buttonSubscribe;
    this.container = container;
    this.labelExplore = labelExplore;
    this.logo = logo;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the view is added to parent afterwards only when
    // attachToParent is true, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it looked for. The
    // code after the block turns that id into the error message, so views later in the order are
    // never looked up.
    missingId: {
      id = R.id.arrow_drop_down;
      ImageView arrowDropDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDropDown == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      TextView buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      TextView buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_explore;
      TextView labelExplore = ViewBindings.findChildViewById(rootView, id);
      if (labelExplore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself is not searched for: it is the passed view, and a view that is not a
      // ScrollView raises ClassCastException here, after all six lookups have passed.
      ScrollView root = (ScrollView) rootView;

      return new ActivitySubscriptionWidgetBinding((ScrollView) rootView, arrowDropDown,
          buttonSignIn, buttonSubscribe, container, labelExplore, logo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
