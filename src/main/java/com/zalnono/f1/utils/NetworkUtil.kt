package com.zalnono.f1.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.zalnono.f1.net.model.ErrorResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

fun HttpException.getErrorBody() = response()?.getResponseErrorBody() ?: ErrorResponse()

fun Response<*>.getResponseErrorBody() =
    ErrorResponse(code()).let { default ->
        errorBody()?.let { error ->
            try {
                // A body that cannot be parsed becomes null, and the caller falls back to an
                // ErrorResponse holding only the HTTP code.
                Gson().fromJson(error.string(), ErrorResponse::class.java)
            } catch (e: Throwable) {
                null
            }
        } ?: default
    }

fun String.acnCodeToInt(): Int {
    return try {
        // A code that is not numeric after removing the prefix maps to 0, for example "ACN_12"
        // gives 12.
        this.replace("ACN_", "").toInt()
    } catch (e: Exception) {
        0
    }
}

fun String.removeUrlParam(param: String): String {
        val uri: Uri = Uri.parse(this)
        val builder = uri.buildUpon().clearQuery()
        // The query is rebuilt without the given key, so every occurrence of it is removed. Only
        // the first value of each other key is kept.
        uri.queryParameterNames.filter { it != param }.forEach { key ->
            builder.appendQueryParameter(key, uri.getQueryParameter(key))
        }
        return builder.build().toString()
}

fun String.addUrlQueryParam(key: String, value: String): String {
    return try {
        Uri.parse(this).buildUpon()
            .appendQueryParameter(key, value)
            .build().toString()
    } catch (e: Throwable) {
        Timber.e(e)
        this
    }
}

fun HttpException.is404(): Boolean = this.code() == 404
fun HttpException.is500ish(): Boolean = this.code() in 500..599
fun Int.isClientError(): Boolean = this in 400..499
fun Int.isBackendError(): Boolean = this in 500..599

/**
 * Returns -1 for non-HTTP errors, or when the parsed body has no response code.
 */
fun Throwable.tryGetHttpResponseCode(): Int = (this as? HttpException)?.getErrorBody()?.httpResponseCode ?: -1

fun String.getBase64Encoded() = Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * The query parameters of the URI by name; a name given twice keeps its first value, a name given
 * without a value maps to an empty string.
 */
fun Uri.getQueryMap(): Map<String, String?> =
    queryParameterNames.associateWith { getQueryParameter(it) }

/**
 * Hands the URI to whichever app the system picks to view it. A URI no app can open is only logged.
 */
fun Context.requestSystemToOpenUri(uri: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // Outside an activity the view has to start in a task of its own.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "No app to open $uri")
    }
}
