/*
 * Fills four fields of an already constructed VerifyEmailBottomSheetDialog: the string repository,
 * the VerifyEmailContract presenter, and the factories for the resend and success dialogs.
 * injectMembers takes one value from each stored provider and hands it to a static setter for that
 * field, always in the same order. Each setter writes the field directly, so the dialog's fields
 * must be reachable from this package, and any setter can be called on its own with a value
 * already in hand.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailBottomSheetDialog_MembersInjector implements MembersInjector<VerifyEmailBottomSheetDialog> {

    private final Provider<VerifyEmailStringRepo> verifyEmailStringRepoProvider;

    private final Provider<VerifyEmailContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider;

    private final Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider;

    public VerifyEmailBottomSheetDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyEmailStringRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {

        this.verifyEmailStringRepoProvider = verifyEmailStringRepoProvider;
        this.presenterProvider = presenterProvider;
        this.resendDialogFactoryProvider = resendDialogFactoryProvider;
        this.successDialogFactoryProvider = successDialogFactoryProvider;
    }

    /**
     * Returns the plain MembersInjector interface, so callers see only injectMembers and not the
     * providers held here.
     */
    public static MembersInjector<VerifyEmailBottomSheetDialog> create(Provider<VerifyEmailStringRepo> verifyEmailStringRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {
        return new VerifyEmailBottomSheetDialog_MembersInjector(verifyEmailStringRepoProvider, presenterProvider, resendDialogFactoryProvider, successDialogFactoryProvider);
    }

    /**
     * Nothing here checks for null: a provider returning null leaves the matching field null, and
     * a second call overwrites all four fields with whatever the providers return at that time.
     */
    @Override
    public void injectMembers(VerifyEmailBottomSheetDialog instance) {

        injectVerifyEmailStringRepo(instance, this.verifyEmailStringRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectResendDialogFactory(instance, this.resendDialogFactoryProvider.get());
        injectSuccessDialogFactory(instance, this.successDialogFactoryProvider.get());
    }

    public static void injectVerifyEmailStringRepo(VerifyEmailBottomSheetDialog instance, VerifyEmailStringRepo verifyEmailStringRepo) {
        // This class sets none of the four fields until injectMembers or one of these setters
        // runs.
        instance.verifyEmailStringRepo = verifyEmailStringRepo;
    }

    public static void injectPresenter(VerifyEmailBottomSheetDialog instance, VerifyEmailContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResendDialogFactory(VerifyEmailBottomSheetDialog instance, VerifyEmailResendDialogFactory resendDialogFactory) {
        instance.resendDialogFactory = resendDialogFactory;
    }

    public static void injectSuccessDialogFactory(VerifyEmailBottomSheetDialog instance, VerifyEmailSuccessDialogFactory successDialogFactory) {
        instance.successDialogFactory = successDialogFactory;
    }
}
