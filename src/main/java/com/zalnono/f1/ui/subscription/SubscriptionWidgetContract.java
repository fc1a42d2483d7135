/*
 * Pairs the subscription widget screen with its presenter. The presenter binds to a View, and the
 * View receives the widget content and login state through onSubscriptionWidgetInfo.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.net.model.statics.SubscriptionsResponse;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

public interface SubscriptionWidgetContract {

    interface View extends BaseView {
        void onSubscriptionWidgetInfo(SubscriptionsResponse.Container container, boolean isLoggedIn);
    }

    interface Presenter extends BasePresenter<SubscriptionWidgetContract.View> {
    }
}
