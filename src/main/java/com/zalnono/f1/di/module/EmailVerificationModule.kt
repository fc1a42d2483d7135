/*
 * Supplies the email verification dialog factories and the trigger use case. Each of the four
 * factory providers calls DeviceInfo.isTablet(); it returns the tablet variant when that is true
 * and the phone variant otherwise. None of these bindings is scoped, so the check and the
 * construction run again on every injection. The factories hold no shared state between them.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactoryPhone
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactoryTablet
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactoryPhone
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactoryTablet
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogFactory
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogFactoryPhone
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogFactoryTablet
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogFactory
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogFactoryPhone
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogFactoryTablet
import dagger.Module
import dagger.Provides

@Module
class EmailVerificationModule {

    @Provides
    fun providesVerifyEmailDialogFactory(deviceInfo: DeviceInfo): VerifyEmailDialogFactory {
        // The same tablet or phone split is repeated, unchanged, for the resend, success and
        // confirm dialogs below. A new dialog type needs both variants and its own provider
        // following this pattern.
        return if (deviceInfo.isTablet()) {
            VerifyEmailDialogFactoryTablet()
        } else {
            VerifyEmailDialogFactoryPhone()
        }
    }

    @Provides
    fun providesVerifyEmailResendDialogFactory(deviceInfo: DeviceInfo): VerifyEmailResendDialogFactory {
        return if (deviceInfo.isTablet()) {
            VerifyEmailResendDialogFactoryTablet()
        } else {
            VerifyEmailResendDialogFactoryPhone()
        }
    }

    @Provides
    fun providesVerifyEmailSuccessDialogFactory(deviceInfo: DeviceInfo): VerifyEmailSuccessDialogFactory {
        return if (deviceInfo.isTablet()) {
            VerifyEmailSuccessDialogFactoryTablet()
        } else {
            VerifyEmailSuccessDialogFactoryPhone()
        }
    }

    @Provides
    fun providesVerifyEmailConfirmDialogFactory(deviceInfo: DeviceInfo): VerifyEmailConfirmDialogFactory {
        return if (deviceInfo.isTablet()) {
            VerifyEmailConfirmDialogFactoryTablet()
        } else {
            VerifyEmailConfirmDialogFactoryPhone()
        }
    }

    /**
     * Builds the trigger use case from the auth use case, the reminder check and the session
     * repository. The final argument is always true; no provider in this module passes any other
     * value. The binding is unscoped, so each request gets a new use case.
     */
    @Provides
    fun provideTriggerUseCase(
        authUseCase: AuthenticationUseCase,
        reminderUseCase: IsVerifyReminderExceededUseCase,
        sessionRepo: SessionRepository
    ): VerifyTriggerUseCase = VerifyTriggerUseCase(
        authUseCase,
        reminderUseCase,
        sessionRepo,
        true
    )
}
