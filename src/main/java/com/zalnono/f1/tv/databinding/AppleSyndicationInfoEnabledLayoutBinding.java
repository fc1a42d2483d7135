/*
 * Wraps an inflated ConstraintLayout and exposes eight of its descendant views as final fields: a
 * QR code image, a refresh icon, a title, and text views for a web site, a rendezvous code and
 * their descriptions. Callers either call inflate, which inflates the layout resource and then
 * hands the result to bind, or call bind directly on a view that is already inflated. An outer
 * binding does the second when this layout is included inside it. bind resolves every view before
 * the private constructor runs, so an instance only exists once all eight were found.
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

public final class AppleSyndicationInfoEnabledLayoutBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * found and does not check them again.
   */
  private AppleSyndicationInfoEnabledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCode, @NonNull AppCompatTextView qrCodeDescription,
      @NonNull ConstraintLayout qrCodeInstructionsLayout, @NonNull AppCompatTextView qrCodeWebSite,
      @NonNull AppCompatImageView refreshButton, @NonNull AppCompatTextView rendezvousCode,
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

  /**
   * Passes no parent, so the root gets no parent-derived layout parameters and is left unattached.
   */
  @NonNull
  public static AppleSyndicationInfoEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleSyndicationInfoEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is done by addView below; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.apple_syndication_info_enabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleSyndicationInfoEnabledLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the rest, so control reaches
    // the return only when all eight views exist. Example: with qr_code present and
    // qr_code_description absent, the second check breaks with id set to R.id.qr_code_description.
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new AppleSyndicationInfoEnabledLayoutBinding((ConstraintLayout) rootView, qrCode,
          qrCodeDescription, qrCodeInstructionsLayout, qrCodeWebSite, refreshButton,
          rendezvousCode, rendezvousCodeDescription, title);
    }
    // Turns the numeric ID into its resource name for the message, for example a name ending in
    // id/title when only the title is absent; failure is thrown, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
