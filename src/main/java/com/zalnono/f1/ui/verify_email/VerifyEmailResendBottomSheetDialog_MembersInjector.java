/*
 * Fills four fields of a VerifyEmailResendBottomSheetDialog: the string repository, a
 * VerifyEmailResendContract presenter, a VerifyEmailDialogFactory and the success dialog factory.
 * The verify dialogs receive a resend dialog factory, while this dialog receives the factory for
 * the verify dialog, so each of the two dialog kinds holds a factory for the other. injectMembers
 * reads every provider once and passes each value to its own static setter.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailResendBottomSheetDialog_MembersInjector implements MembersInjector<VerifyEmailResendBottomSheetDialog> {

    private final Provider<VerifyEmailStringRepo> verifyRepoProvider;

    private final Provider<VerifyEmailResendContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider;

    private final Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider;

    public VerifyEmailResendBottomSheetDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailResendContract.Presenter> presenterProvider, Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {

        this.verifyRepoProvider = verifyRepoProvider;
        this.presenterProvider = presenterProvider;
        this.verifyEmailDialogFactoryProvider = verifyEmailDialogFactoryProvider;
        this.successDialogFactoryProvider = successDialogFactoryProvider;
    }

    /**
     * Static entry that builds the injector from its four providers, in the same order the
     * constructor takes them.
     */
    public static MembersInjector<VerifyEmailResendBottomSheetDialog> create(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailResendContract.Presenter> presenterProvider, Provider<VerifyEmailDialogFactory> verifyEmailDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {
        return new VerifyEmailResendBottomSheetDialog_MembersInjector(verifyRepoProvider, presenterProvider, verifyEmailDialogFactoryProvider, successDialogFactoryProvider);
    }

    /**
     * The setters run in the order repository, presenter, verify dialog factory, success factory;
     * no step reads the result of an earlier one, and a null from any provider is stored
     * unchanged.
     */
    @Override
    public void injectMembers(VerifyEmailResendBottomSheetDialog instance) {

        injectVerifyRepo(instance, this.verifyRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectVerifyEmailDialogFactory(instance, this.verifyEmailDialogFactoryProvider.get());
        injectSuccessDialogFactory(instance, this.successDialogFactoryProvider.get());
    }

    public static void injectVerifyRepo(VerifyEmailResendBottomSheetDialog instance, VerifyEmailStringRepo verifyRepo) {
        instance.verifyRepo = verifyRepo;
    }

    public static void injectPresenter(VerifyEmailResendBottomSheetDialog instance, VerifyEmailResendContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectVerifyEmailDialogFactory(VerifyEmailResendBottomSheetDialog instance, VerifyEmailDialogFactory verifyEmailDialogFactory) {
        // Like the other setters, this writes the field directly and can be called alone when a
        // factory is already at hand.
        instance.verifyEmailDialogFactory = verifyEmailDialogFactory;
    }

    public static void injectSuccessDialogFactory(VerifyEmailResendBottomSheetDialog instance, VerifyEmailSuccessDialogFactory successDialogFactory) {
        instance.successDialogFactory = successDialogFactory;
    }
}
