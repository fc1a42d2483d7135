// Stand-in for the Salesforce Marketing Cloud SDK's LogLevel, from most to least verbose; NONE
// logs nothing.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

enum class LogLevel {
    DEBUG,
    WARN,
    ERROR,
    NONE
}
