// Stand-in for the Sourcepoint consent library's CampaignType: the legislations a consent campaign
// can be run for.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType {
    GDPR,
    CCPA
}
