/*
 * A Leanback ListRow that also carries the Rail that presenters and view holders read to build
 * their views.
 */
package com.zalnono.f1.ui.presenter

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

import com.zalnono.f1.model.Rail

class PageListRow(
    val rail: Rail,
    headerItem: HeaderItem?,
    objectAdapter: ObjectAdapter) : ListRow(headerItem, objectAdapter)
