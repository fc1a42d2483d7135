/*
 * Fixes the factory types to the shared Args and SearchPageContentAdapter.
 */
package com.zalnono.f1.ui.browse.adapter

interface SearchPageContentAdapterFactory : PageContentAdapterFactory<PageContentAdapterFactory.Args, SearchPageContentAdapter>
