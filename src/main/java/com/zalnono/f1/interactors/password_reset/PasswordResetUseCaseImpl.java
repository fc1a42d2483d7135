/*
 * Sends a password reset request and reports its progress as State values through a
 * BehaviorProcessor. Callers first call resetToDefaultState. startPasswordReset then moves
 * BEFORE_API_CALL to API_CALL_IN_PROGRESS and sends the request on the io scheduler. The handlers
 * run on the main thread and push SUCCESS, MAINTENANCE_MODE or ERROR, which stateChanges delivers
 * to subscribers on the main thread.
 */
package com.zalnono.f1.interactors.password_reset;

import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.model.password_reset.PasswordResetErrorBody;
import com.zalnono.f1.net.model.password_reset.PasswordResetRequest;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class PasswordResetUseCaseImpl implements PasswordResetUseCase {
    private static final String PROVIDED_EMAIL_DOES_NOT_EXIST = "Provided email does not exist";

    /**
     * Holds the latest State, which new subscribers receive at once. It starts empty, so getState
     * returns null until resetToDefaultState runs, and startPasswordReset then logs and returns.
     */
    private final BehaviorProcessor<State> issuer = BehaviorProcessor.create();

    private final SessionService sessionService;
    private final Headers.Builder headersBuilder;
    private final MaintenanceModeUseCase maintenanceModeUseCase;
    private final Gson gson = new Gson();

    @Inject
    PasswordResetUseCaseImpl(final SessionService sessionService,
                             final Headers.Builder headersBuilder,
                             final MaintenanceModeUseCase maintenanceModeUseCase) {
        this.sessionService = sessionService;
        this.headersBuilder = headersBuilder;
        this.maintenanceModeUseCase = maintenanceModeUseCase;
    }

    @Override
    public Flowable<State> stateChanges() {
        // The buffer keeps every state change for slow subscribers, and delivery happens on the
        // main thread.
        return issuer
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private State getState() {
        return issuer.getValue();
    }

    @Override
    public void resetToDefaultState() {
        issuer.onNext(State.BEFORE_API_CALL);
    }

    @Override
    public void startPasswordReset(final String email) {
        final State currentState = getState();

        // Only BEFORE_API_CALL may start a request, so a second call while one is in progress, or
        // after a result, is ignored until resetToDefaultState.
        if (!State.BEFORE_API_CALL.equals(currentState)) {
            Timber.w("Wrong state : %s", currentState);
            return;
        }

        issuer.onNext(State.API_CALL_IN_PROGRESS);
        callPasswordResetAsync(email);
    }

    private void callPasswordResetAsync(final String email) {
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_RESET_PASSWORD);
        final PasswordResetRequest body = new PasswordResetRequest.Builder().withEmail(email).build();
        sessionService.resetPassword(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPasswordResetResponse, this::onPasswordResetError);
    }

    private void onPasswordResetResponse(final Object response) {
        issuer.onNext(State.SUCCESS);
    }

    private void onPasswordResetError(final Throwable throwable) {
        // Maintenance is checked first, so such errors never reach the body parsing below.
        if (maintenanceModeUseCase.isMaintenanceError(throwable)) {
            issuer.onNext(State.MAINTENANCE_MODE);
            return;
        }

        if (throwable instanceof HttpException) {
            try {
                final HttpException exception = (HttpException) throwable;
                final String errorBody = exception.response().errorBody().string();
                final PasswordResetErrorBody body = gson.fromJson(errorBody, PasswordResetErrorBody.class);
                // A body whose message says the email is unknown is reported as SUCCESS, the same
                // state as a real reset.
                if (PROVIDED_EMAIL_DOES_NOT_EXIST.equals(body.getMessage())) {
                    issuer.onNext(State.SUCCESS);
                    return;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        issuer.onNext(State.ERROR);
        Timber.e(throwable);
    }

}
