// Stand-in for the Salesforce Marketing Cloud push SDK's NotificationMessage: one push message,
// with its title, text and the custom key/value pairs sent with it.
package com.salesforce.marketingcloud.notifications

class NotificationMessage(
    val title: String?,
    val alert: String,
    private val customKeyValues: Map<String, String>
) {
    fun customKeys(): Map<String, String> = customKeyValues
}
