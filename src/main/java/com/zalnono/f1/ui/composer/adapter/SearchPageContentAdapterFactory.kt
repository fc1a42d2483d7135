/*
 * Factory contract that builds a SearchPageContentAdapter from the shared page adapter Args.
 */
package com.zalnono.f1.ui.composer.adapter

interface SearchPageContentAdapterFactory :
    PageContentAdapterFactory<PageContentAdapterFactory.Args, SearchPageContentAdapter>
