/*
 * Declares a search reply type with no fields or members.
 */
package com.zalnono.f1.net.model.search

class SearchResponse
