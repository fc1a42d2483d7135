// Stand-in for the Sourcepoint consent library's SpClient (no registry serves the library): the
// callbacks through which the consent library answers the app.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

interface SpClient {
    fun onUIFinished(view: View)
    fun onUIReady(view: View)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onError(error: Throwable)
    fun onConsentReady(consent: SPConsents)
    fun onMessageReady(message: JSONObject)
    fun onNoIntentActivitiesFound(url: String)
    fun onSpFinished(sPConsents: SPConsents)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
}
