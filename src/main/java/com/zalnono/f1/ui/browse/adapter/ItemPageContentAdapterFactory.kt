/*
 * Adapter factory contract fixed to PageContentAdapterFactory.Args input and PageContentAdapter
 * output.
 */
package com.zalnono.f1.ui.browse.adapter

interface ItemPageContentAdapterFactory : PageContentAdapterFactory<PageContentAdapterFactory.Args, PageContentAdapter>
