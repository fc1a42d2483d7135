/*
 * Builds ContextDataSource instances that pair the application context and the optional transfer
 * listener with an upstream source from a base factory. createForRequestType passes the request
 * type down when the base factory implements RequestTypeDataSourceFactory, and otherwise falls
 * back to its plain createDataSource.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.api.network.HttpRequestType

class ContextDataSourceFactory(
    context: Context,
    private val transferListener: TransferListener?,
    private val baseDataSourceFactory: DataSource.Factory,
) : ContextualDataSourceFactory {
    /**
     * Keeps the application context rather than the given one, so a passed Activity context is not
     * held for the factory's lifetime.
     */
    private val context = context.applicationContext

    override fun createDataSource(): ContextDataSource {
        return ContextDataSource(context, transferListener, baseDataSourceFactory.createDataSource())
    }

    override fun createForRequestType(httpRequestType: HttpRequestType): DataSource {
        return ContextDataSource(
            context,
            transferListener,
            if (baseDataSourceFactory is RequestTypeDataSourceFactory) {
                baseDataSourceFactory.createForRequestType(httpRequestType)
            } else {
                baseDataSourceFactory.createDataSource()
            },
        )
    }
}
