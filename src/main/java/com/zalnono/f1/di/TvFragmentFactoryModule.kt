/*
 * Binds TV row-fragment factory and leanback diff-callback interfaces to concrete types, so that
 * injected adapters and trays receive implementations by interface.
 */
package com.zalnono.f1.di

import androidx.leanback.widget.DiffCallback

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.page_with_rows.ContentItemDiffUtil
import com.zalnono.f1.ui.page_with_rows.RowsDiffUtils
import com.zalnono.f1.ui.player.TvRowFragmentFactory
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory
import com.zalnono.f1.ui.presenter.PageListRow

import dagger.Binds
import dagger.Module

@Module
interface TvFragmentFactoryModule {
    /**
     * Unscoped, so each injection point gets a new factory instance.
     */
    @Binds
    fun bindPlayerContentTrayFragmentFactory(factory: UpNextContentTrayFragmentFactory): TvRowFragmentFactory

    /**
     * Generic types are matched exactly, so only DiffCallback<PageListRow> resolves to
     * RowsDiffUtils.
     */
    @Binds
    fun bindDefaultRowDiffCallback(diffUtil: RowsDiffUtils): DiffCallback<PageListRow>

    /**
     * A request for DiffCallback of any other element type has no binding here and fails the
     * build.
     */
    @Binds
    fun bindDefaultItemDiffCallback(diffUtil: ContentItemDiffUtil): DiffCallback<ContentItem>
}
