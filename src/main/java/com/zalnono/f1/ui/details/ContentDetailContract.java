/*
 * Defines the contract of the content detail screen. The Presenter takes user actions and load
 * requests, and calls back into View to show the item, recommendations, dialogs and errors.
 * ContentDetailPresenter below implements Presenter and reads the item passed to setupWith from
 * bind and from every load method.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.interactors.apprating.AppRatingDialogType;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.contract.RailsNavigationContract;

import java.util.List;

public interface ContentDetailContract {

    interface View extends RailsNavigationContract.View {
        /**
         * The presenter passes play head divided by duration, a fraction rather than a percentage:
         * for example 300 and 1200 give 0.25.
         */
        void showPlayResume(double playerHeadPercentage);

        void hidePlayResume();

        void startPlayback();

        void showNoConnectionMessage();

        void showSubscribeToWatchMessage();

        void showUpsellMessage();

        /**
         * The presenter passes (false, false) for a VERIFY event, (true, false) for a FORCED
         * event, and (true, true) from onVerifyAtPlayback.
         */
        void showVerifyEmailDialog(boolean forced, boolean playback);

        void showGenericError();

        void showContentItem(ContentItem contentItem);

        void setRecommendations(List<ContentItem> recommendations);

        void setMyListButtonLoading(boolean isLoading);

        void showAppRatingDialog(AppRatingDialogType dialogType);

        /**
         * Receives the numeric form of an error code string, produced in the presenter by
         * NetworkUtilKt.acnCodeToInt.
         */
        void showMyListErrorDialog(int errorCode);

        void showLoginActivity(AppEvents.SignIn.CameFromSource cameFromSource);
    }

    interface Presenter extends BasePresenter<View> {
        void setupWith(ContentItem contentItem);

        void loadRecommendations();

        void loadContentDetails();

        void onLockedItemPress();

        void preparePlayback();

        void onVerifyAtPlayback();

        void setCurrentContentItemForPlayback();

        void openPlayer();

        void openPlayerFromDeeplinkAutoPlay();

        void onMyListButtonClick();

        ContentItem getLastPlayedContentItem();
    }
}
