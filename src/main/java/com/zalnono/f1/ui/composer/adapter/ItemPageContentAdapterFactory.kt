/*
 * Declares the factory type that builds a PageContentAdapter from PageContentAdapterFactory.Args.
 */
package com.zalnono.f1.ui.composer.adapter

interface ItemPageContentAdapterFactory :
    PageContentAdapterFactory<PageContentAdapterFactory.Args, PageContentAdapter>
