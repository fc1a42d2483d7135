/*
 * Drives the subscription widget view. On bind it records a navigation event, and if a container
 * of offers is available it delivers that container with the user's logged-in state after a fixed
 * delay on the main thread. The pending delivery is held in a CompositeDisposable, so unbind
 * cancels it and drops the view reference.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.net.model.statics.SubscriptionsResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SubscriptionWidgetPresenter implements SubscriptionWidgetContract.Presenter {

    private final SubscriptionWidgetUseCase subscriptionWidgetUseCase;
    private final AuthenticationUseCase authenticationUseCase;
    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private SubscriptionWidgetContract.View view;
    /**
     * Delay in milliseconds, 500, before the container is passed to the view; the name ties it to
     * giving the layout time to be measured.
     */
    private static final int DELAY_TO_MEASURE_LAYOUT = 500;

    @Inject
    SubscriptionWidgetPresenter(SubscriptionWidgetUseCase subscriptionWidgetUseCase,
                                AuthenticationUseCase authenticationUseCase, NavigationAnalyticsInteractor interactor) {
        this.subscriptionWidgetUseCase = subscriptionWidgetUseCase;
        this.authenticationUseCase = authenticationUseCase;
        this.navigationAnalyticsInteractor = interactor;
    }

    @Override
    public void bind(SubscriptionWidgetContract.View view) {
        this.view = view;
        navigationAnalyticsInteractor.onSubscriptionWidgetNavigated();

        // A null container means nothing is delivered, although the analytics event has already
        // been sent.
        SubscriptionsResponse.Container container = this.subscriptionWidgetUseCase.getContainer();
        if (container != null) {
            // isLoggedIn is read when the timer fires, not at bind time; observeOn moves the
            // callback to the main thread, and the callback uses the view passed to bind rather
            // than the field.
            Disposable subscription = Flowable
                    .timer(DELAY_TO_MEASURE_LAYOUT, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> view.onSubscriptionWidgetInfo(container, authenticationUseCase.isLoggedIn()));
            compositeDisposable.add(subscription);
        }

    }

    @Override
    public void unbind() {
        // clear disposes any pending timer but leaves the composite usable, so a later bind can
        // add to it again; dispose would reject new additions.
        compositeDisposable.clear();
        this.view = null;
    }

}
