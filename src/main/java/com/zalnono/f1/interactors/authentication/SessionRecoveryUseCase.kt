/*
 * Has one call that returns an Observable of Unit for verifying the user session.
 */
package com.zalnono.f1.interactors.authentication

import io.reactivex.Observable

import kotlin.Unit

interface SessionRecoveryUseCase {

    fun verifyUserSession(): Observable<Unit>
}
