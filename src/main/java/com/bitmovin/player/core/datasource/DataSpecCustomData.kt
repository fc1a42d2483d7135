/*
 * Carries an HTTP request type inside a DataSpec's custom data; withRequestType returns a changed
 * copy and leaves the original untouched.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.network.HttpRequestType

internal data class DataSpecCustomData(val httpRequestType: HttpRequestType) {
    fun withRequestType(httpRequestType: HttpRequestType): DataSpecCustomData {
        return copy(httpRequestType = httpRequestType)
    }
}
