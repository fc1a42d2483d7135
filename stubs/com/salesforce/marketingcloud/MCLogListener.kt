// Stand-in for the Salesforce Marketing Cloud push SDK's MCLogListener (no registry serves the
// SDK): receives the push module's log lines, with android.util.Log priorities as levels.
package com.salesforce.marketingcloud

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, error: Throwable?)
}
