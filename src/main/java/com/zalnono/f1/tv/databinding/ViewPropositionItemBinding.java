/*
 * Binds the view_proposition_item layout to eleven typed child fields: three MeshView instances,
 * two FrameLayout price containers, a guideline, a nested ConstraintLayout, a LinearLayoutCompat,
 * two text views and an image view. inflate creates the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind checks the eleven ids one after another and stops at the first
 * absent one, so the result is either an object whose fields are all set or an exception naming
 * exactly one missing id. The fields are final and set once in the private constructor, which only
 * bind calls.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widgets.MeshView;

public final class ViewPropositionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MeshView annualButtonMesh;

  @NonNull
  public final MeshView bothButtonsMesh;

  @NonNull
  public final TextView freeTrialBanner;

  /**
   * A ConstraintLayout found below the root, so it is a separate object from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final MeshView monthlyButtonMesh;

  @NonNull
  public final FrameLayout priceContainerAnnual;

  @NonNull
  public final FrameLayout priceContainerMonthly;

  @NonNull
  public final Guideline priceSpacer;

  /**
   * Only the container is bound; views inside it have no fields here.
   */
  @NonNull
  public final LinearLayoutCompat textItems;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  private ViewPropositionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeshView annualButtonMesh, @NonNull MeshView bothButtonsMesh,
      @NonNull TextView freeTrialBanner, @NonNull ConstraintLayout infoContainer,
      @NonNull MeshView monthlyButtonMesh, @NonNull FrameLayout priceContainerAnnual,
      @NonNull FrameLayout priceContainerMonthly, @NonNull Guideline priceSpacer,
      @NonNull LinearLayoutCompat textItems, @NonNull ImageView titleImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.annualButtonMesh = annualButtonMesh;
    this.bothButtonsMesh = bothButtonsMesh;
    this.freeTrialBanner = freeTrialBanner;
    this.infoContainer = infoContainer;
    this.monthlyButtonMesh = monthlyButtonMesh;
    this.priceContainerAnnual = priceContainerAnnual;
    this.priceContainerMonthly = priceContainerMonthly;
    this.priceSpacer = priceSpacer;
    this.textItems = textItems;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // still returning the root itself, which bind needs; attachToParent true then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_proposition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropositionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, annual_button_mesh through
      // title_text, and this fixed order decides which id is reported when several are absent.
      id = R.id.annual_button_mesh;
      MeshView annualButtonMesh = ViewBindings.findChildViewById(rootView, id);
      if (annualButtonMesh == null) {
        break missingId;
      }

      id = R.id.both_buttons_mesh;
      MeshView bothButtonsMesh = ViewBindings.findChildViewById(rootView, id);
      if (bothButtonsMesh == null) {
        break missingId;
      }

      id = R.id.free_trial_banner;
      TextView freeTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBanner == null) {
        break missingId;
      }

      id = R.id.info_container;
      // findChildViewById is generic, so the ConstraintLayout type comes from the variable; a view
      // with this id of another type fails with ClassCastException rather than being reported as
      // missing.
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.monthly_button_mesh;
      MeshView monthlyButtonMesh = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButtonMesh == null) {
        break missingId;
      }

      id = R.id.price_container_annual;
      FrameLayout priceContainerAnnual = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerAnnual == null) {
        break missingId;
      }

      id = R.id.price_container_monthly;
      FrameLayout priceContainerMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerMonthly == null) {
        break missingId;
      }

      id = R.id.price_spacer;
      Guideline priceSpacer = ViewBindings.findChildViewById(rootView, id);
      if (priceSpacer == null) {
        break missingId;
      }

      id = R.id.text_items;
      LinearLayoutCompat textItems = ViewBindings.findChildViewById(rootView, id);
      if (textItems == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all eleven lookups succeed.
      return new ViewPropositionItemBinding((ConstraintLayout) rootView, annualButtonMesh,
          bothButtonsMesh, freeTrialBanner, infoContainer, monthlyButtonMesh, priceContainerAnnual,
          priceContainerMonthly, priceSpacer, textItems, titleImage, titleText);
    }
    // Example: if price_spacer and title_image are both absent, the block breaks at price_spacer,
    // the eighth check, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
