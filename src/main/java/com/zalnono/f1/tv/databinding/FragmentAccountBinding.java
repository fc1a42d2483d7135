/*
 * Gives typed access to the fragment_account tree: the account image, name and subscription texts,
 * the logout, restore-purchase and verify-email TextViews, a delete-account info text and a
 * loading FrameLayout. inflate produces the root and passes it to bind, which checks each child id
 * in order and either builds the object through the private constructor or throws naming the first
 * missing id. Holding the fields is all this class does; no listeners or text are set here.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final TextView buttonRestorePurchase;

  @NonNull
  public final TextView buttonVerifyEmail;

  @NonNull
  public final TextView deleteAccountInfo;

  @NonNull
  public final ImageView imageAccount;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSubscriptionName;

  @NonNull
  public final TextView textViewSubscriptionTitle;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView buttonLogout,
      @NonNull TextView buttonRestorePurchase, @NonNull TextView buttonVerifyEmail,
      @NonNull TextView deleteAccountInfo, @NonNull ImageView imageAccount,
      @NonNull FrameLayout layoutLoading, @NonNull TextView textViewName,
      @NonNull TextView textViewSubscriptionName, @NonNull TextView textViewSubscriptionTitle) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.buttonLogout = buttonLogout;
    this.buttonRestorePurchase = buttonRestorePurchase;
    this.buttonVerifyEmail = buttonVerifyEmail;
    this.deleteAccountInfo = deleteAccountInfo;
    this.imageAccount = imageAccount;
    this.layoutLoading = layoutLoading;
    this.textViewName = textViewName;
    this.textViewSubscriptionName = textViewSubscriptionName;
    this.textViewSubscriptionTitle = textViewSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is done below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is not searched for among its own children but cast directly, and this cast comes
      // first, so a root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;

      id = R.id.button_logout;
      // Lookups go in the order of the constructor arguments, so when several views are missing
      // the exception names the earliest, e.g. button_logout before image_account.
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

      id = R.id.delete_account_info;
      TextView deleteAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountInfo == null) {
        break missingId;
      }

      id = R.id.image_account;
      // The result is cast to ImageView on assignment; a view with this id of another type throws
      // ClassCastException instead of being reported as a missing id.
      ImageView imageAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageAccount == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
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

      // Every argument is non-null here; rootView and browseTitleGroup are passed as the same
      // object.
      return new FragmentAccountBinding((ConstraintLayout) rootView, browseTitleGroup, buttonLogout,
          buttonRestorePurchase, buttonVerifyEmail, deleteAccountInfo, imageAccount, layoutLoading,
          textViewName, textViewSubscriptionName, textViewSubscriptionTitle);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which
    // getResourceName turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
