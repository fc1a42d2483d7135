/*
 * Runs the app's startup sequence and reports its progress as State values through a
 * BehaviorProcessor. start resets to BEFORE_START, subscribes the caller, then checks
 * connectivity. If the device is online, the configuration is loaded, the AppComponent is built,
 * dependent use cases are started, the user session is verified, the subscription widget is loaded
 * and finally the menu is requested. Configuration and menu failures become error states, while a
 * failed session check still moves on to the widget. The use-case fields stay null until
 * setupDaggerComponent runs, so the later steps depend on that order.
 */
package com.zalnono.f1.interactors.start;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractorImpl;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.di.AppComponent;
import com.zalnono.f1.di.DaggerAppComponent;
import com.zalnono.f1.di.module.AnalyticsModule;
import com.zalnono.f1.di.module.AppModule;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.network.NetworkInspectorImpl;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.net.model.menu.MenuContainer;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ApplicationStartUseCaseImpl implements ApplicationStartUseCase {

    /**
     * A BehaviorProcessor replays the latest State to each new subscriber, so the consumer
     * subscribed in start first receives the BEFORE_START emitted just before.
     */
    private final BehaviorProcessor<State> issuer = BehaviorProcessor.create();
    private final BaseApplication application;
    private final ConfigurationLoader configurationLoader;
    /**
     * Holds the running configuration load. It is cleared on completion and on reset, so a reset
     * cancels a load that is still in flight.
     */
    private Disposable configurationDisposable;
    private Disposable sessionRecoveryDisposable;
    private final Configuration configuration;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * These fields are assigned only in setupDaggerComponent and are null until a configuration
     * has loaded. This is why resetToDefaultState checks appComponent for null.
     */
    private ComposerUseCase composerUseCase;
    private SubscriptionWidgetUseCase subscriptionWidgetUseCase;
    private EntitlementUseCase entitlementUseCase;
    private NextBestActionUseCase nextBestActionUseCase;
    private SessionRecoveryUseCase sessionRecoveryUseCase;
    private LocationUseCase locationUseCase;
    private AppComponent appComponent;

    private CrashlyticsLogsInteractor crashlyticsLogsInteractor;


    public ApplicationStartUseCaseImpl(BaseApplication application,
                                       ConfigurationLoader configurationLoader,
                                       Configuration configuration,
                                       FirebaseAnalytics firebaseAnalytics) {
        this.application = application;
        this.firebaseAnalytics = firebaseAnalytics;
        this.configurationLoader = configurationLoader;
        this.configuration = configuration;
        // Emits BEFORE_START at construction so the processor already holds a state before anyone
        // subscribes.
        resetToDefaultState();
    }

    @Override
    public Disposable start(Consumer<State> consumer) {
        // Resetting first disposes any earlier configuration load and stops the previous
        // component's mode use case, so calling start again begins from BEFORE_START.
        resetToDefaultState();
        // Subscribing before the connectivity check lets the consumer see every state emitted by
        // the check and the steps after it.
        Disposable disposable = subscribeAppStartEvents(consumer);
        crashlyticsLogsInteractor = new CrashlyticsLogsInteractorImpl(FirebaseCrashlytics.getInstance());
        // Connectivity errors are only logged, so no State is emitted for them.
        new NetworkInspectorImpl().checkInternetConnectivity()
                .subscribe(this::onConnectivityStatus, Timber::e);
        return disposable;
    }

    private void onConnectivityStatus(boolean connected) {
        if (connected) {
            // observeOn puts onConfigurationLoaded and everything it triggers on the main thread.
            // Completion disposes and clears the stored handle.
            configurationDisposable = configurationLoader.load()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onConfigurationLoaded, this::onConfigurationLoadingError, this::removeConfigurationLoader);
        } else {
            issuer.onNext(State.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * The changed flag is ignored, so every successful load rebuilds the component.
     * setupDaggerComponent must run before the calls below, because they dereference the fields it
     * assigns.
     */
    private void onConfigurationLoaded(boolean changed) {
        issuer.onNext(State.CONFIGURATION_LOADED);
        application.onConfigurationReceived();
        setupDaggerComponent();
        resetDiagnosticHeaderSettings();
        resetPreviewModeHeaderSettings();
        nextBestActionUseCase.updateNextBestActionWhenRequired();
        entitlementUseCase.start();
        // Test regions are loaded only when the application is not a release build.
        if (!application.isRelease()) {
            locationUseCase.loadRegionsForTesting();
        }
        // Success and failure both continue to loadSubscriptionWidget; a failure is only logged
        // first. The completion callback drops the stored handle.
        sessionRecoveryDisposable = sessionRecoveryUseCase.verifyUserSession()
                .subscribe(success -> loadSubscriptionWidget(), throwable -> {
                    Timber.e(throwable);
                    loadSubscriptionWidget();
                }, this::finalizeSessionRecovery);
    }


    private void finalizeSessionRecovery() {
        dispose(sessionRecoveryDisposable);
        sessionRecoveryDisposable = null;
    }

    private void onConfigurationLoadingError(Throwable throwable) {
        Timber.e(throwable);
        issuer.onNext(State.ERROR_LOADING_CONFIGURATION);
    }

    private void setupDaggerComponent() {
        AppModule appModule = new AppModule(application);
        AnalyticsModule analyticsModule = new AnalyticsModule(firebaseAnalytics);
        appComponent = DaggerAppComponent
                .builder()
                .appModule(appModule)
                .analyticsModule(analyticsModule)
                .build();
        application.setAppComponent(appComponent);
        composerUseCase = appComponent.getComposerUseCase();
        entitlementUseCase = appComponent.getEntitlementUseCase();
        nextBestActionUseCase = appComponent.getNextBestActionUseCase();
        locationUseCase = appComponent.getLocationUseCase();
        subscriptionWidgetUseCase = appComponent.getSubscriptionWidgetUseCase();
        sessionRecoveryUseCase = appComponent.getSessionRecoveryUseCase();
    }

    private void resetDiagnosticHeaderSettings() {
        DiagnosticsPreferencesManager prefs = appComponent.getDiagnosticsPreferencesManager();
        // Both diagnostic headers are set to empty strings each time a configuration is loaded.
        prefs.setPreviewModeHeader("");
        prefs.setEntitlementControlHeader("");
    }

    private void resetPreviewModeHeaderSettings() {
        appComponent.getDiagnosticsPreferencesManager().setPreviewModeHeader("");
    }

    private Disposable subscribeAppStartEvents(Consumer<State> consumer) {
        // observeOn delivers each State to the consumer on the main thread, whichever thread
        // emitted it.
        return issuer.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    private void loadSubscriptionWidget() {
        // The callback receives a unit value and must return something, so it returns null. The
        // menu is requested only when the widget use case invokes this callback.
        subscriptionWidgetUseCase.loadWidgetInfo(unit -> {
                    loadMenu();
                    return null;
                }
        );
    }

    private void loadMenu() {
        // The request runs on the io scheduler and its result is handled on the computation
        // scheduler. The returned Disposable is not stored.
        composerUseCase.requestMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnError(t->issuer.onNext(State.ERROR_LOADING_MENU))
                .subscribe(this::onMenuLoaded, this::onMenuFailed);
    }

    private void onMenuFailed(Throwable throwable) {
        Timber.e(throwable);
        issuer.onNext(State.ERROR_LOADING_MENU);
    }

    private void onMenuLoaded(List<MenuContainer> menu) {
        // An empty list counts as a failure. For example, zero containers emit ERROR_LOADING_MENU,
        // while one or more emit MENU_LOADED.
        if (menu.isEmpty()) {
            issuer.onNext(State.ERROR_LOADING_MENU);
        } else {
            issuer.onNext(State.MENU_LOADED);
        }
    }

    @Override
    public void resetToDefaultState() {
        removeConfigurationLoader();
        if (appComponent != null) {
            appComponent.getDrModeUseCase().stop();
        }
        issuer.onNext(State.BEFORE_START);
    }

    private void removeConfigurationLoader() {
        dispose(configurationDisposable);
        configurationDisposable = null;
    }

    /**
     * Skips null handles and handles that are already disposed, so the clearing helpers can run
     * from both completion callbacks and resets.
     */
    private static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
