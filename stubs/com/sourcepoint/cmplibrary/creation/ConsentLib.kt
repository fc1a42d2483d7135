// Stand-in for the Sourcepoint consent library's makeConsentLib. The stand-in shows no consent
// message or privacy manager: each load answers through the client, on the main thread, with no
// consent given (a GDPR part with no grants when the config runs the GDPR campaign).
package com.sourcepoint.cmplibrary.creation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPR

fun makeConsentLib(spConfig: SpConfig, activity: Activity, spClient: SpClient): SpConsentLib =
    NoConsentLib(spConfig, activity, spClient)

private class NoConsentLib(
    private val spConfig: SpConfig,
    private val activity: Activity,
    private var spClient: SpClient?
) : SpConsentLib {
    private val handler = Handler(Looper.getMainLooper())

    override fun loadMessage() = answer()

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) = answer()

    override fun showView(view: View) {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun dispose() {
        handler.removeCallbacksAndMessages(null)
        spClient = null
    }

    private fun answer() {
        handler.post {
            // Only a GDPR part is built: a CCPA campaign in the config gets nothing here, while
            // the library's SPConsents also carries a ccpa part.
            val gdpr = if (CampaignType.GDPR in spConfig.campaigns) SPGDPR(GDPRConsent(emptyMap())) else null
            val consents = SPConsents(gdpr)
            spClient?.onConsentReady(consents)
            spClient?.onSpFinished(consents)
        }
    }
}
