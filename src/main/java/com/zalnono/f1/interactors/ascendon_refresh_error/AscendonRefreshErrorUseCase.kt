/*
 * Lets callers start the watcher and subscribe to its outcome events.
 */
package com.zalnono.f1.interactors.ascendon_refresh_error

import io.reactivex.subjects.PublishSubject

interface AscendonRefreshErrorUseCase {

    fun start()
    fun listenForState(): PublishSubject<AscendonRefreshErrorState>
}
