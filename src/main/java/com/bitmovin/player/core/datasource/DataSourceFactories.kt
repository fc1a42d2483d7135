/*
 * Builds HTTP data source factories and delays the choice between Cronet and the platform HTTP
 * stack until the factory is first used.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cronet.CronetDataSource
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.chromium.net.CronetEngine

/**
 * Each call creates a new single-thread executor for the Cronet data sources.
 */
private fun createCronetFactory(engine: CronetEngine): CronetDataSource.Factory {
    return CronetDataSource.Factory(engine, Executors.newSingleThreadExecutor())
}

internal fun createDataSourceFactory(
    cronetEngineFuture: Future<CronetEngine>?,
    allowCrossProtocolRedirects: Boolean,
): HttpDataSource.Factory {
    // The future is read on first use, not here. Future.get blocks until the engine is ready and
    // throws if engine creation failed. A null future or a null engine falls through to the
    // redirect-based choice.
    val lazyFactory = lazy {
        cronetEngineFuture?.get()?.let { engine ->
            createCronetFactory(engine)
        } ?: if (allowCrossProtocolRedirects) {
            FallbackDataSourceFactory()
        } else {
            DefaultHttpDataSource.Factory()
        }
    }

    return LazyHttpDataSourceFactory(lazyFactory)
}

fun createUserAgentFactory(userAgent: String): DefaultHttpDataSource.Factory {
    return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
}
