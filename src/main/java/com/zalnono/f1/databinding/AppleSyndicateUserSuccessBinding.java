/*
 * Binds a layout whose top view is a scroll view, giving typed access to ten required children: a
 * close action button, title and description text views, images, a nested constraint layout and
 * several views typed only as View. Callers get an instance from inflate, which builds the tree
 * from the layout resource, or from bind on an existing tree. bind checks each child in a fixed
 * order and fails on the first absent one, so a returned binding has all ten fields set.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class AppleSyndicateUserSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A project widget class; the layout must declare action_close with this class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ActionButton actionClose;

  /**
   * Typed as plain View, so the lookup for it accepts any view class declared in the layout under
   * this id.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView description;

  @NonNull
  public final View imageGradient;

  @NonNull
  public final View logoTopAnchor;

  @NonNull
  public final View solidBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ConstraintLayout topImageContainer;

  private AppleSyndicateUserSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ActionButton actionClose, @NonNull View bottomSpacer, @NonNull ImageView brandLogo,
      @NonNull TextView description, @NonNull View imageGradient, @NonNull View logoTopAnchor,
      @NonNull View solidBackground, @NonNull TextView title, @NonNull ImageView topImage,
      @NonNull ConstraintLayout topImageContainer) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.bottomSpacer = bottomSpacer;
    this.brandLogo = brandLogo;
    this.description = description;
    this.imageGradient = imageGradient;
    this.logoTopAnchor = logoTopAnchor;
    this.solidBackground = solidBackground;
    this.title = title;
    this.topImage = topImage;
    this.topImageContainer = topImageContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleSyndicateUserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleSyndicateUserSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved. The view is added to parent
    // in a separate step when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.apple_syndicate_user_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleSyndicateUserSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run in field order; each break skips the rest and leaves id at the failing
    // lookup's id.
    missingId: {
      id = R.id.action_close;
      ActionButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      // Even for a plain View target, a missing id stops binding the same way as for typed views.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_gradient;
      View imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      id = R.id.logo_top_anchor;
      View logoTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (logoTopAnchor == null) {
        break missingId;
      }

      id = R.id.solid_background;
      View solidBackground = ViewBindings.findChildViewById(rootView, id);
      if (solidBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_image_container;
      ConstraintLayout topImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (topImageContainer == null) {
        break missingId;
      }

      // The final cast requires the top view of the tree to be a ScrollView, and it is checked
      // only after every child was found.
      return new AppleSyndicateUserSuccessBinding((ScrollView) rootView, actionClose, bottomSpacer,
          brandLogo, description, imageGradient, logoTopAnchor, solidBackground, title, topImage,
          topImageContainer);
    }
    // Example: if title is absent, the seven lookups before it succeed, id equals R.id.title, and
    // the message names it; top_image and top_image_container are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
