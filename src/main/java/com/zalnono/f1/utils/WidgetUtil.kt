package com.zalnono.f1.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object WidgetUtil {

    private const val HTTP = "http"
    private const val MARKET_LINK_TEMPLATE = "market://details?id="
    private const val ID_PATTERN = "?id="
    private const val FIELD_ANDROID = "android"

    /**
     * Execute action on click. Opens Google Play store if application is not installed.
     *
     * @param context        Context
     * @param actionDetails  Action details.
     */
    @JvmStatic
    fun executeAction(context: Context, actionDetails: String) {
        // Returns an application id, an http URL or an empty string; the launch-intent lookup
        // below treats it as a package name.
        val applicationIdOrUrl = getApplicationIdOrUrl(actionDetails)
        var intent: Intent?
        if (applicationIdOrUrl.isEmpty()) {
            Timber.w("Can't execute launcher action: %s", actionDetails)
            return
        }
        // Looks the string up as a package name; a non-null intent means an installed app can be
        // launched.
        intent = context.packageManager.getLaunchIntentForPackage(applicationIdOrUrl)
        if (intent != null) {
            // We found the activity now start the activity
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            // Perhaps app not installed or some other error, open the url or play store
            intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                if (applicationIdOrUrl.startsWith(HTTP)) {
                    Uri.parse(applicationIdOrUrl)
                } else {
                    // A non-http value is treated as a package id and sent to the store's details
                    // page.
                    Uri.parse(MARKET_LINK_TEMPLATE + applicationIdOrUrl)
                }
        }
        // startActivity throws if no activity handles the intent; the error is only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Can't execute action: %s", applicationIdOrUrl)
        }
    }

    private fun getApplicationIdOrUrl(tag: String?): String {
        if (TextUtils.isEmpty(tag)) {
            Timber.w("Empty launcher tag!")
            return ""
        }
        var applicationId = tag
        val text = "{$tag}"

        try {
            val json = JSONObject(text)
            // On a parse failure or a missing "android" field, applicationId keeps the raw tag.
            applicationId = json.getString(FIELD_ANDROID)
        } catch (e: JSONException) {
            Timber.w("Wrong format for tag! %s", tag)
        }
        // A value starting with "http" is cut to what follows "?id=", if it has one; anything else
        // is returned as is.
        if (applicationId!!.startsWith(HTTP)) {
            val startIndexOfId = applicationId.indexOf(ID_PATTERN)
            if (startIndexOfId > 0) {
                applicationId =
                    applicationId.substring(startIndexOfId + ID_PATTERN.length)
            }
        }
        return applicationId
    }


    /**
     * For received [textToLink] within [textView] set clickable span with action by link [uri].
     */
    @JvmStatic
    fun initClickableLink(
        textView: TextView,
        textToLink: String,
        uri: String,
        color: Int
    ) {
        initClickableLink(
            textView,
            textToLink,
            uri,
            color
        ) { }
    }

    @JvmStatic
    fun initClickableLink(
        textView: TextView,
        textToLink: String,
        uri: String,
        color: Int,
        onBeforeOpenLink: () -> Unit
    ) {

        val linkText = textView.text
        // Only the first occurrence is linked; if textToLink is absent, start is -1 and setSpan
        // throws.
        val start = linkText.toString().indexOf(textToLink)
        val end = start + textToLink.length
        val context = textView.context
        val clickableSpan =
            getClickableSpan(context, uri, onBeforeOpenLink)
        val spanTextWithHref = SpannableStringBuilder(linkText)
        spanTextWithHref.setSpan(clickableSpan, start, end, 0)
        // Without LinkMovementMethod, taps on the span would not reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanTextWithHref
        textView.setLinkTextColor(color)
    }

    private fun getClickableSpan(
        context: Context,
        uri: String,
        onBeforeOpenLink: () -> Unit = {}
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The hook runs before the URI is opened, so callers can log or track the click
                // first.
                onBeforeOpenLink()
                context.requestSystemToOpenUri(uri)
            }
        }
    }
}
