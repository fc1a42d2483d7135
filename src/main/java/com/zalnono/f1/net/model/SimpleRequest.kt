/*
 * Describes a request and joins its API version, cluster, locale, device type and channel into a
 * slash-separated path. Only deviceType is required; the rest default to V1, the anonymous
 * cluster, ENG and ALL.
 */
package com.zalnono.f1.net.model

data class SimpleRequest(
    override val deviceType: String,
    override val locale: String = DEFAULT_LOCALE,
    override val channel: String = DEFAULT_CHANNEL,
    private val apiVersion: ApiVersion = ApiVersion.V1,
    private val cluster: String = DEFAULT_CLUSTER_ANONYMOUS_USER
) : BaseRequest {

    /**
     * Each segment is inserted as is, and apiVersion through its string form.
     */
    override val path: String
        get() = "/$apiVersion/$cluster/$locale/$deviceType/$channel"

    companion object {
        private const val DEFAULT_LOCALE = "ENG"
        private const val DEFAULT_CHANNEL =  "ALL"

        const val DEFAULT_CLUSTER_ANONYMOUS_USER = "A"
        const val CLUSTER_REGISTERED_USER = "R"
    }

}
