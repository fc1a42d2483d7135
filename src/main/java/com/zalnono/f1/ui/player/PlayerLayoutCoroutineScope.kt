/*
 * Gives the player layout a coroutine scope on the main dispatcher; close cancels every coroutine
 * started in it and installs a fresh Job, so the scope can be used again.
 */
package com.zalnono.f1.ui.player

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PlayerLayoutCoroutineScope : Closeable, CoroutineScope {
    private var job = Job()

    override fun close() {
        coroutineContext.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
