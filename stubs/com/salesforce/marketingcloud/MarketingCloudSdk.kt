// Stand-in for the Salesforce Marketing Cloud push SDK's MarketingCloudSdk logging calls: keeps the
// push module's log level and listener, and sends it each push module log line at or above that
// level.
package com.salesforce.marketingcloud

object MarketingCloudSdk {
    private var logLevel: Int = Int.MAX_VALUE
    private var logListener: MCLogListener? = null

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun setLogListener(listener: MCLogListener?) {
        logListener = listener
    }

    internal fun log(level: Int, message: String) {
        if (level >= logLevel) logListener?.out(level, "MarketingCloudSdk", message, null)
    }
}
