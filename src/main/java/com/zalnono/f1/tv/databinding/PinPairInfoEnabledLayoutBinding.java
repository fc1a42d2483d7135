/*
 * Binds the pin_pair_info_enabled_layout, exposing eight children of a ConstraintLayout root: a QR
 * image with its description, web-site text and instructions layout, a refresh image, a rendezvous
 * code with its description, and a title. bind resolves the children one by one and builds the
 * binding only once all eight are found, so every public field is non-null after construction. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class PinPairInfoEnabledLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final AppCompatTextView qrCodeDescription;

  @NonNull
  public final ConstraintLayout qrCodeInstructionsLayout;

  @NonNull
  public final AppCompatTextView qrCodeWebSite;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final AppCompatTextView rendezvousCode;

  @NonNull
  public final AppCompatTextView rendezvousCodeDescription;

  @NonNull
  public final AppCompatTextView title;

  private PinPairInfoEnabledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCode, @NonNull AppCompatTextView qrCodeDescription,
      @NonNull ConstraintLayout qrCodeInstructionsLayout,
      @NonNull AppCompatTextView qrCodeWebSite, @NonNull AppCompatImageView refreshButton,
      @NonNull AppCompatTextView rendezvousCode,
      @NonNull AppCompatTextView rendezvousCodeDescription, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.qrCodeDescription = qrCodeDescription;
    this.qrCodeInstructionsLayout = qrCodeInstructionsLayout;
    this.qrCodeWebSite = qrCodeWebSite;
    this.refreshButton = refreshButton;
    this.rendezvousCode = rendezvousCode;
    this.rendezvousCodeDescription = rendezvousCodeDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPairInfoEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPairInfoEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach=false, inflate returns the new layout root rather than the parent; addView
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_pair_info_enabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPairInfoEnabledLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, with qr_code first and title last, and the first lookup that
    // returns null breaks out with id still pointing at it. For example, if qr_code through
    // refresh_button are found but rendezvous_code is not, checking stops there and the message
    // names rendezvous_code, even if later views are missing too.
    missingId: {
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_description;
      AppCompatTextView qrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDescription == null) {
        break missingId;
      }

      // findChildViewById searches the subtrees of the root's children, not the root itself, so
      // these ids can sit at any depth below the root, but the root's own id never matches.
      id = R.id.qr_code_instructions_layout;
      ConstraintLayout qrCodeInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_web_site;
      AppCompatTextView qrCodeWebSite = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeWebSite == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rendezvous_code;
      AppCompatTextView rendezvousCode = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCode == null) {
        break missingId;
      }

      id = R.id.rendezvous_code_description;
      AppCompatTextView rendezvousCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCodeDescription == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only here, after all eight checks pass; the root cast comes last, so
      // a missing child is reported before a wrong root type.
      return new PinPairInfoEnabledLayoutBinding((ConstraintLayout) rootView, qrCode,
          qrCodeDescription, qrCodeInstructionsLayout, qrCodeWebSite, refreshButton, rendezvousCode,
          rendezvousCodeDescription, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
