/*
 * Routes Android framework lookups and Handler creation through an instance, so callers get
 * Context-derived objects from this class rather than from Context directly.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

internal class AndroidProvider {

    /**
     * Always opens the same fixed-name preferences file, private to the app.
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", Context.MODE_PRIVATE)

    fun getAssetManager(context: Context): AssetManager =
        context.assets

    fun getMainLooper(context: Context): Looper =
        context.mainLooper

    fun createHandler(
        looper: Looper,
    ): Handler = Handler(looper)
}
