// Stand-in for the Salesforce Marketing Cloud SDK's LogListener: receives the SDK's log lines.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, error: Throwable?)
}
