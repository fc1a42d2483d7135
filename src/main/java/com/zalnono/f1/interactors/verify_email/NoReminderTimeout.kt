/*
 * A qualifier that separates one injected binding from others of the same type.
 */
package com.zalnono.f1.interactors.verify_email

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NoReminderTimeout
