/*
 * Injects a VerifyEmailResendDialog with the same four dependencies the bottom-sheet resend dialog
 * gets: the string repository as verifyRepo, a VerifyEmailResendContract presenter, a
 * VerifyEmailDialogFactory and the success dialog factory. The constructor only stores providers.
 * Values are fetched when injectMembers runs, each through a static setter that assigns one field.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailResendDialog_MembersInjector implements MembersInjector<VerifyEmailResendDialog> {

    private final Provider<VerifyEmailStringRepo> verifyRepoProvider;

    private final Provider<VerifyEmailResendContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider;

    private final Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider;

    /**
     * Storing providers rather than values delays creating the presenter and factories until
     * injectMembers runs.
     */
    public VerifyEmailResendDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailResendContract.Presenter> presenterProvider, Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {

        this.verifyRepoProvider = verifyRepoProvider;
        this.presenterProvider = presenterProvider;
        this.verifyEmailDialogFactoryProvider = verifyEmailDialogFactoryProvider;
        this.successDialogFactoryProvider = successDialogFactoryProvider;
    }

    /**
     * Returns the interface type, so callers need not know this class.
     */
    public static MembersInjector<VerifyEmailResendDialog> create(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailResendContract.Presenter> presenterProvider, Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {
        return new VerifyEmailResendDialog_MembersInjector(verifyRepoProvider, presenterProvider, verifyEmailDialogFactoryProvider, successDialogFactoryProvider);
    }

    /**
     * Makes one get() per provider on every call; repeating the call replaces all four fields, and
     * null values are assigned without a check.
     */
    @Override
    public void injectMembers(VerifyEmailResendDialog instance) {

        injectVerifyRepo(instance, this.verifyRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectVerifyEmailDialogFactory(instance, this.verifyEmailDialogFactoryProvider.get());
        injectSuccessDialogFactory(instance, this.successDialogFactoryProvider.get());
    }

    public static void injectVerifyRepo(VerifyEmailResendDialog instance, VerifyEmailStringRepo verifyRepo) {
        instance.verifyRepo = verifyRepo;
    }

    public static void injectPresenter(VerifyEmailResendDialog instance, VerifyEmailResendContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectVerifyEmailDialogFactory(VerifyEmailResendDialog instance, VerifyEmailDialogFactory verifyEmailDialogFactory) {
        // The field cannot be private in VerifyEmailResendDialog, because it is written directly
        // from here.
        instance.verifyEmailDialogFactory = verifyEmailDialogFactory;
    }

    public static void injectSuccessDialogFactory(VerifyEmailResendDialog instance, VerifyEmailSuccessDialogFactory successDialogFactory) {
        instance.successDialogFactory = successDialogFactory;
    }
}
