/*
 * Answers every token request synchronously: the receiver is called with null on the caller's
 * thread before getTokenAsync returns, whichever branch runs.
 */
package com.zalnono.f1.interactors.imperva;

import android.content.Context;

import com.zalnono.f1.config.Configuration;
import com.welrorel.protection.functional.Receiver;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hands the bot-protection token to the receiver, which sends it as the X-D-Token header. With
 * protection switched off in the configuration no token is fetched and the receiver gets null, so
 * the header is left out. The protection SDK that issues tokens is not part of this build (see the
 * README), so with protection on the receiver gets null as well.
 */
public class ImpervaUseCaseImpl implements ImpervaUseCase {
    /**
     * Used only to put the package name into the log line.
     */
    private final Context context;
    private final Configuration configuration;

    @Inject
    public ImpervaUseCaseImpl(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public void getTokenAsync(Receiver<String> receiver) {
        // The flag is read on each request, so a configuration change applies from the next call
        // on.
        if (!configuration.getImpervaEnabled()) {
            receiver.accept(null);
            return;
        }
        // Logs a warning with the package name, so that requests made while protection is enabled
        // but no token can be issued show up in the logs.
        Timber.w("Protection token requested for %s, but no protection SDK is present", context.getPackageName());
        receiver.accept(null);
    }
}
