/*
 * Shows the subscription widget screen: a carousel built by SubscriptionWidgetHolder inside the
 * layout's container, plus subscribe, sign-in and explore controls. Injection runs at the start of
 * onCreate, before any view work. Between onResume and onPause the presenter is bound, and ticks
 * from ScheduledEventsSource slide the carousel on the main thread; onPause tears both down. The
 * View callback onSubscriptionWidgetInfo fills the carousel and hides sign-in for a logged-in
 * user. Every touch is reported to the events source before normal dispatch.
 */
package com.zalnono.f1.ui.subscription;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.databinding.ActivitySubscriptionWidgetBinding;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.net.model.statics.SubscriptionsResponse;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;
import com.zalnono.f1.utils.ActivityExtensionsKt;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

public final class SubscriptionWidgetActivity extends BaseActivity implements SubscriptionWidgetContract.View {

    @Inject
    SubscriptionWidgetContract.Presenter presenter;
    @Inject
    ScheduledEventsSource scheduledEventsSource;
    @Inject
    NavigationAnalyticsInteractor navigationAnalyticsInteractor;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    PurchaseAnalyticsInteractor purchaseAnalyticsInteractor;

    private ActivitySubscriptionWidgetBinding binding;
    private SubscriptionWidgetHolder widgetHolder;
    /**
     * Cleared rather than disposed in onPause, so the same container can take the next
     * subscription after a later resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication app = (BaseApplication) getApplication();
        // Injected fields are null until this runs, and the label lookups below already read
        // dictionary.
        app.getAppComponent(false).inject(this);

        binding = ActivitySubscriptionWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built once per activity; both the carousel ticks and onSubscriptionWidgetInfo act on it,
        // so it must exist before onResume.
        widgetHolder = new SubscriptionWidgetHolder(getLayoutInflater(), binding.container);

        binding.buttonSubscribe.setText(dictionary.getText("subscribe"));
        binding.buttonSignIn.setText(dictionary.getText("sign_in"));
        binding.labelExplore.setText(dictionary.getText("explore"));

        binding.buttonSubscribe.setOnClickListener(v -> {
            // The purchase start is logged with the widget as its source before the proposition
            // screen opens.
            purchaseAnalyticsInteractor.onSubscribeStart(AppEvents.Purchase.CameFromSource.SUBSCRIPTION_WIDGET);
            ActivityExtensionsKt.startPropositionActivity(this);
        });
        binding.buttonSignIn.setOnClickListener(v ->
                LoginActivity.startForResult(this, AppEvents.SignIn.CameFromSource.MENU));
        // Explore and the drop-down arrow both just close this screen, running any exit transition
        // first.
        binding.labelExplore.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
        binding.arrowDropDown.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.bind(this);
        // An error is logged through Timber and ends this subscription; the next resume subscribes
        // again.
        disposables.add(scheduledEventsSource.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> widgetHolder.slideCarousel(), Timber::e));
    }

    @Override
    protected void onPause() {
        // Ticks are stopped before the presenter is unbound, the reverse of the order in onResume.
        disposables.clear();
        presenter.unbind();
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the events source, including touches a child view later consumes;
        // the return value is that of normal dispatch.
        scheduledEventsSource.registerTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSubscriptionWidgetInfo(SubscriptionsResponse.Container container, boolean isLoggedIn) {
        widgetHolder.setup(container);
        // GONE also removes the button from the layout, so the other controls close the gap.
        binding.buttonSignIn.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    }
}
