package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource

/**
 * An [HttpDataSource.Factory] that creates a [HttpDataSource] from a base factory that is lazily retrieved.
 */
class LazyHttpDataSourceFactory(
    private val baseFactory: Lazy<HttpDataSource.Factory>,
) : HttpDataSource.Factory {

    /**
     * Default request properties are not supported; callers get an exception instead of a silently
     * ignored call.
     */
    override fun setDefaultRequestProperties(requestProperties: MutableMap<String, String>): HttpDataSource.Factory {
        throw UnsupportedOperationException()
    }

    override fun createDataSource(): HttpDataSource {
        // The base factory is first resolved on the first data source creation, not at
        // construction.
        return baseFactory.value.createDataSource()
    }
}
