/*
 * Builds one Markwon Markdown renderer per app component from the injected Context.
 */
package com.zalnono.f1.di.module

import android.content.Context
import com.zalnono.f1.di.AppScope
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon

@Module
class ToolsModule {

    @AppScope
    @Provides
    fun providesMarkwon(context: Context): Markwon {
        return Markwon.create(context)
    }
}
