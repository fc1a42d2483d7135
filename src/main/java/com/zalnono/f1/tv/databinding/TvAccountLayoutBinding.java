/*
 * Wraps the inflated account screen layout so callers reach each of its views through a typed,
 * final field instead of looking them up by id. Both inflate overloads end in bind, which is also
 * the entry point for an already inflated view. bind looks up every required child under the root
 * in a fixed order and builds the instance through the private constructor only when all of them
 * were found. The fields never change after construction, and instances share no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final TextView buttonRestorePurchase;

  @NonNull
  public final TextView buttonVerifyEmail;

  @NonNull
  public final ImageView imageAccount;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView textViewContactUsLink;

  @NonNull
  public final TextView textViewContactUsTitle;

  @NonNull
  public final TextView textViewContactsMainTitle;

  @NonNull
  public final TextView textViewFaqLink;

  @NonNull
  public final TextView textViewFaqTitle;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrivacyLink;

  @NonNull
  public final TextView textViewPrivacyTitle;

  @NonNull
  public final TextView textViewSubscriptionName;

  @NonNull
  public final TextView textViewSubscriptionTitle;

  @NonNull
  public final TextView textViewTermsLink;

  @NonNull
  public final TextView textViewTermsTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private TvAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView buttonLogout,
      @NonNull TextView buttonRestorePurchase, @NonNull TextView buttonVerifyEmail,
      @NonNull ImageView imageAccount, @NonNull FrameLayout layoutLoading,
      @NonNull TextView textViewContactUsLink, @NonNull TextView textViewContactUsTitle,
      @NonNull TextView textViewContactsMainTitle, @NonNull TextView textViewFaqLink,
      @NonNull TextView textViewFaqTitle, @NonNull TextView textViewName,
      @NonNull TextView textViewPrivacyLink, @NonNull TextView textViewPrivacyTitle,
      @NonNull TextView textViewSubscriptionName, @NonNull TextView textViewSubscriptionTitle,
      @NonNull TextView textViewTermsLink, @NonNull TextView textViewTermsTitle) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.buttonLogout = buttonLogout;
    this.buttonRestorePurchase = buttonRestorePurchase;
    this.buttonVerifyEmail = buttonVerifyEmail;
    this.imageAccount = imageAccount;
    this.layoutLoading = layoutLoading;
    this.textViewContactUsLink = textViewContactUsLink;
    this.textViewContactUsTitle = textViewContactUsTitle;
    this.textViewContactsMainTitle = textViewContactsMainTitle;
    this.textViewFaqLink = textViewFaqLink;
    this.textViewFaqTitle = textViewFaqTitle;
    this.textViewName = textViewName;
    this.textViewPrivacyLink = textViewPrivacyLink;
    this.textViewPrivacyTitle = textViewPrivacyTitle;
    this.textViewSubscriptionName = textViewSubscriptionName;
    this.textViewSubscriptionTitle = textViewSubscriptionTitle;
    this.textViewTermsLink = textViewTermsLink;
    this.textViewTermsTitle = textViewTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and false keeps the root
    // detached; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.tv_account_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException, so that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvAccountLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The root doubles as browseTitleGroup; this cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout, before any child is searched.
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;
      // id is set before each lookup, so when a lookup returns null it still holds the id that was
      // missing.
      id = R.id.button_logout;
      // findChildViewById is generic, so assigning its result to TextView checks the type; a view
      // with this id but of another class throws ClassCastException instead of breaking out.
      TextView buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.button_restore_purchase;
      TextView buttonRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestorePurchase == null) {
        break missingId;
      }

      id = R.id.button_verify_email;
      TextView buttonVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyEmail == null) {
        break missingId;
      }

      id = R.id.image_account;
      ImageView imageAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageAccount == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.textView_contact_us_link;
      TextView textViewContactUsLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactUsLink == null) {
        break missingId;
      }

      id = R.id.textView_contact_us_title;
      TextView textViewContactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactUsTitle == null) {
        break missingId;
      }

      id = R.id.textView_contacts_main_title;
      TextView textViewContactsMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactsMainTitle == null) {
        break missingId;
      }

      id = R.id.textView_faq_link;
      TextView textViewFaqLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqLink == null) {
        break missingId;
      }

      id = R.id.textView_faq_title;
      TextView textViewFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqTitle == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_privacy_link;
      TextView textViewPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyLink == null) {
        break missingId;
      }

      id = R.id.textView_privacy_title;
      TextView textViewPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.textView_subscription_name;
      TextView textViewSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionName == null) {
        break missingId;
      }

      id = R.id.textView_subscription_title;
      TextView textViewSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.textView_terms_link;
      TextView textViewTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsLink == null) {
        break missingId;
      }

      id = R.id.textView_terms_title;
      TextView textViewTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, as rootView and as
      // browseTitleGroup.
      return new TvAccountLayoutBinding((ConstraintLayout) rootView, browseTitleGroup, buttonLogout,
          buttonRestorePurchase, buttonVerifyEmail, imageAccount, layoutLoading,
          textViewContactUsLink, textViewContactUsTitle, textViewContactsMainTitle,
          textViewFaqLink, textViewFaqTitle, textViewName, textViewPrivacyLink,
          textViewPrivacyTitle, textViewSubscriptionName, textViewSubscriptionTitle,
          textViewTermsLink, textViewTermsTitle);
    }
    // Turns the numeric id into its resource name for the message, for example something of the
    // form package:id/button_logout when the logout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; once the block is left, the later
    // lookups never run, even if those views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
