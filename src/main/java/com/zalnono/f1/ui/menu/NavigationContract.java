/*
 * Declares the two sides of the menu navigation screen. The Presenter, attached to its View
 * through BasePresenter, answers queries such as isSubscriptionWidgetRequired and starts logout,
 * email verification, restore purchase and connectivity checks. The View receives the outcomes as
 * callbacks: logout success or error, the onRestorePurchase results, dialogs and navigation
 * requests.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.net.model.menu.MenuContainer;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;
import com.zalnono.f1.ui.contract.NavigationCallback;

import java.util.List;

public interface NavigationContract {

    interface View extends BaseView, ContentActionListener, SettingsActionListener  {

        void setMenuItems(List<MenuContainer> menuItems, boolean scrollToTop);

        void navigateToLogin();

        void onLogoutSuccess();

        void showLogoutErrorMessage();

        void navigateToMyAccount();

        void deeplinkToDetails(ContentItem item, boolean isMotogpTest);

        void showUpsellDialog(NavigationDestination navigationDestination);

        void showVerifyEmailDialog(boolean isVerificationRequired, String verifyEmailUrl);

        void updateEntitlementDependentViews();

        void onRestorePurchaseSuccess();

        void onRestorePurchaseFail(String title, String message);

        void onRestorePurchaseConfirmation();

        void onRestorePurchaseNoChange();

        void onRestorePurchaseMaintenanceMode();

        void onRestorePurchaseForbidden();

        void setRestorePurchaseEnabled(boolean isEnabled);

        void navigateToUpgrade();

        /**
         * Unlike the other navigation calls this one returns a boolean, so the caller can branch
         * on its outcome.
         */
        boolean navigateToPropositionPage();

        void showConnectivityError(NavigationCallback callback);

        void showSubscribeDialog();

        void deeplinkToShowPage(String channelId, String selectedPageId);

        void navigateToNotificationRegistration(String journeyTypeId);
    }

    interface Presenter extends BasePresenter<View>  {

        boolean isRestrictedRegionAndNotVip();

        void checkEmailVerification();

        void performLogout();

        void startRestorePurchaseFlow();

        void onRestorePurchaseConfirmed();

        /**
         * View.showConnectivityError takes the same NavigationCallback type, so one callback
         * object can be passed from this check to the error the view shows.
         */
        void checkConnectivityAndNavigate(NavigationCallback callback);

        void setNotificationJourneyType(String journeyTypeId);

        boolean isSubscriptionWidgetRequired();

        SyndicationProvider syndicationProvider();

    }
}
