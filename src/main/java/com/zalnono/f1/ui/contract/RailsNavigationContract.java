/*
 * Pairs a navigation View, which opens screens, dialogs and live playback or shows error states,
 * with a Presenter that takes click events through ContentItemClickListener.
 */
package com.zalnono.f1.ui.contract;

import com.zalnono.f1.interactors.playback.LiveContentPlayHead;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

public interface RailsNavigationContract {

    interface View extends BaseView {
        void openPage(String pageUrlAlias);
        void openContentDetails(ContentItem contentItem);
        void openActionPageActivity(Rail singleRail);
        void showWatchLiveDialog(ContentItem contentItem);
        void startWatchLivePlayback(ContentItem contentItem, LiveContentPlayHead position);
        void openPropsScreen();
        void openLoginScreen();
        void openFreeText(String freeTextTitle);
        void openUpgradeScreen();
        void showConnectivityError();
        void showContentUnavailable();
        void contentApiFailError();
    }

    /**
     * The Presenter adds no methods of its own; it carries whatever BasePresenter declares for
     * this View plus the click callbacks, which stay no-ops unless an implementation overrides
     * them.
     */
    interface Presenter extends BasePresenter<View>, ContentItemClickListener {

    }

}
