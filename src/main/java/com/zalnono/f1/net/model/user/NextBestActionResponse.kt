/*
 * Gson model pairing an action with a redirect, plus constants listing the known action and
 * redirect strings.
 */
package com.zalnono.f1.net.model.user

import com.google.gson.annotations.SerializedName

data class NextBestActionResponse(
    @SerializedName("Action") val action: String? = ACTION_NONE,
    @SerializedName("Redirect") val redirect: String? = "",
) {
    companion object {
        const val ACTION_NONE = "NONE"
        const val ACTION_SUBSCRIBE = "SUBSCRIBE"
        const val ACTION_GET_PREMIUM = "GETPREMIUM"
        const val ACTION_UPGRADE = "UPGRADE"
        /**
         * The two REDIRECT_ constants pair with the redirect field, and the rest pair with action.
         */
        const val REDIRECT_MY_SUBSCRIPTION = "MYSUBSCRIPTION"
        const val REDIRECT_PROPS = "PROPS"
    }
}
