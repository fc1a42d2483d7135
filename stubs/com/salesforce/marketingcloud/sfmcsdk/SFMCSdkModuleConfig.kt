// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdkModuleConfig: the module configs passed
// to SFMCSdk.configure (the app configures the push module only).
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor() {
    var pushModuleConfig: MarketingCloudConfig? = null

    companion object {
        fun build(block: SFMCSdkModuleConfig.() -> Unit) = SFMCSdkModuleConfig().apply(block)
    }
}
