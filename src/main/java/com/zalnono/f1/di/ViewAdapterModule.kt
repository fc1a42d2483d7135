/*
 * Binds the item-page and search-page content adapter factory interfaces to their implementations.
 * The module is abstract with only @Binds methods, so Dagger never instantiates it.
 */
package com.zalnono.f1.di

import com.zalnono.f1.ui.browse.adapter.ItemPageContentAdapterFactory
import com.zalnono.f1.ui.browse.adapter.ItemPageContentAdapterFactoryImpl
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapterFactory
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapterFactoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class ViewAdapterModule {

    /**
     * Neither binding in this module adds a scope, so any sharing of factories rests on the
     * implementation classes.
     */
    @Binds
    abstract fun bindItemPageAdapterFactory(factory: ItemPageContentAdapterFactoryImpl): ItemPageContentAdapterFactory

    @Binds
    abstract fun bindSearchPageAdapterFactory(factory: SearchPageContentAdapterFactoryImpl): SearchPageContentAdapterFactory
}
