/*
 * Dagger module that binds the search-page and item-page content adapter factory interfaces to
 * SearchPageContentAdapterFactoryImpl and ItemPageContentAdapterFactoryImpl, so any injection of
 * either interface receives that implementation.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.ui.composer.adapter.ItemPageContentAdapterFactory
import com.zalnono.f1.ui.composer.adapter.ItemPageContentAdapterFactoryImpl
import com.zalnono.f1.ui.composer.adapter.SearchPageContentAdapterFactory
import com.zalnono.f1.ui.composer.adapter.SearchPageContentAdapterFactoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class ViewAdapterModule {
    @Binds
    abstract fun bindSearchPageAdapterFactory(factory: SearchPageContentAdapterFactoryImpl): SearchPageContentAdapterFactory

    @Binds
    abstract fun bindItemPageAdapterFactory(factory: ItemPageContentAdapterFactoryImpl): ItemPageContentAdapterFactory
}
