/*
 * Raises the menu screen's dialogs through the injected factories and dictionary, with the
 * activity as host. The constructor stores the activity and the navigator, and the five @Inject
 * fields are filled later by the component, so a show method called before that injection reaches
 * a null field. Upsell buttons call back into the navigator; every plain message goes through
 * showMessage with the same close label.
 */
package com.zalnono.f1.ui.menu;

import androidx.fragment.app.FragmentActivity;

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.dictionary.EntitlementErrorKeys;
import com.zalnono.f1.dictionary.MaintenanceModeKeys;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The dialogs the drawer screen raises for the menu: upsell, subscribe, verify email, sign-out
 * errors and the restore-purchase results. Created with its activity, then injected from the app
 * component.
 */
public final class MenuDrawerDialogs {

  /**
   * Package-private so the injector can assign them; they stay null until injection.
   */
  @Inject
  DictionaryRepo dictionary;
  @Inject
  VerifyDialogHolder verifyDialogHolder;
  @Inject
  UpsellDialogFactory upsellDialogFactory;
  @Inject
  AuthenticationUseCase authenticationUseCase;
  @Inject
  SubscribeDialogFactory subscribeDialogFactory;

  private final FragmentActivity activity;
  private final MenuUserNavigator navigator;

  public MenuDrawerDialogs(FragmentActivity activity, MenuUserNavigator navigator) {
    this.activity = activity;
    this.navigator = navigator;
  }

  /**
   * With a destination the button leads there (subscribe or upgrade); without one it only closes.
   */
  public void showUpsellDialog(NavigationDestination destination) {
    // Null and NONE count alike; the flag both tells the factory whether there is a destination
    // and guards the navigator call.
    final boolean haveDestination = destination != null && destination != NavigationDestination.NONE;
    upsellDialogFactory.createWith(new UpsellDialogFactory.Args(activity, () -> {
      if (haveDestination) {
        navigator.navigateUserTo(destination);
      }
      // The callback is a Kotlin function returning Unit, so the Java lambda returns
      // Unit.INSTANCE.
      return Unit.INSTANCE;
    }, haveDestination)).show();
  }

  public void showSubscribeDialog() {
    subscribeDialogFactory.createWith(new SubscribeDialogFactory.Args(activity)).show();
  }

  /**
   * A required verification is the forced dialog; otherwise it is a reminder the user may close.
   */
  public void showVerifyEmailDialog(boolean isVerificationRequired, String triggerSource) {
    // The holder receives a function that builds the dialog from its factory and a supplier of the
    // fragment manager. Example: isVerificationRequired true passes false as the Input's second
    // value and the analytics label forced; false passes true and suggest.
    verifyDialogHolder.requestVerifyDialog(
        factory -> factory.createWith(new VerifyEmailDialogFactory.Input(
            authenticationUseCase.getUserEmail(),
            !isVerificationRequired,
            new VerifyEmailAnalyticsInput(triggerSource, isVerificationRequired ? "forced" : "suggest"))),
        activity::getSupportFragmentManager);
  }

  public void showLogoutErrorMessage() {
    showMessage(dictionary.getText("error_generic_title"), dictionary.getText("error_generic_message"));
  }

  /**
   * Asks before the purchases are restored; onConfirm runs on the primary button.
   */
  public void showRestorePurchaseConfirmation(Runnable onConfirm) {
    // The secondary button is given a label and no action of its own.
    new InfoDialog.Builder(activity)
        .setTitle(dictionary.getText("modal_restore_title"))
        .setMessage(dictionary.getText("modal_restore_message"))
        .setPrimaryBtnLabel(dictionary.getText("restore_purchase"))
        .setPrimaryBtnAction(() -> {
          onConfirm.run();
          return Unit.INSTANCE;
        })
        .setSecondaryBtnLabel(dictionary.getText(EntitlementErrorKeys.MODAL_RESTORE_BUTTON_CLOSE))
        .build()
        .show();
  }

  public void showRestorePurchaseSuccess() {
    showMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_purchase_success"));
  }

  public void showRestorePurchaseNoChange() {
    showMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_no_change"));
  }

  /**
   * Title and message arrive already resolved by the caller, unlike the other restore results,
   * which look up dictionary keys.
   */
  public void showRestorePurchaseFail(String title, String message) {
    showMessage(title, message);
  }

  /**
   * A restore asked for again too soon: the user is sent to customer care.
   */
  public void showRestorePurchaseForbidden() {
    showMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_purchase_customer_care_message"));
  }

  public void showRestorePurchaseMaintenanceMode() {
    showMessage(dictionary.getText(MaintenanceModeKeys.MODAL_TITLE), dictionary.getText(MaintenanceModeKeys.MODAL_MESSAGE));
  }

  /**
   * Single-button dialog; every message, the sign-out error included, uses the restore close label
   * from the dictionary.
   */
  private void showMessage(String title, String message) {
    new InfoDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPrimaryBtnLabel(dictionary.getText(EntitlementErrorKeys.MODAL_RESTORE_BUTTON_CLOSE))
        .build()
        .show();
  }
}
