/*
 * Pairs the navigation screen's view callbacks with a presenter that takes item and rail clicks,
 * picks a destination, and calls back through these View methods to navigate or to show loading
 * and errors.
 */
package com.zalnono.f1.ui.composer;

import com.zalnono.f1.interactors.playback.LiveContentPlayHead;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;
import com.zalnono.f1.ui.composer.views.ContentItemClickListener;

public interface RailsNavigationContract {
    interface View extends BaseView {
        void contentApiFailError();

        void startWatchLivePlayback(final ContentItem contentItem, final LiveContentPlayHead startingPlayhead);

        void showWatchLiveDialog(final ContentItem contentItem);

        void openContentDetails(final ContentItem contentItem);

        void openActionPageActivity(final Rail rail);

        void openLoginScreen ();

        void openPage (String uri);

        void showConnectivityError();

        void openFreeText(String uri);
    }

    /**
     * Adds no methods of its own: it joins the view bind and unbind of BasePresenter with the
     * click callbacks of ContentItemClickListener.
     */
    interface Presenter extends BasePresenter<View>, ContentItemClickListener {
    }
}
