/*
 * Helpers for settings screens: on tablets the list is narrowed to a width derived from screen
 * size and dimension resources, and item types are mapped through lookup tables to footer links
 * and dictionary texts.
 */
package com.zalnono.f1.ui.settings

import android.content.res.Resources
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.footer.FooterUseCase
import com.zalnono.f1.mobile.R
import com.zalnono.f1.net.model.statics.Footer
import com.zalnono.f1.ui.updateWidth
import androidx.recyclerview.widget.RecyclerView

fun BaseApplication.setupListWidth(list: RecyclerView) {
    if (isTablet()) {
        list.updateWidth(resources.getListItemWidthForTablet())
    }
}

fun Resources.getListItemWidthForTablet(): Int {
    val minOffset = getDimensionPixelSize(R.dimen.settings_min_edge_offset)
    val maxWidth = getDimensionPixelSize(R.dimen.settings_item_max_width)
    // The shorter screen side is used, so the width is the same in portrait and landscape; for
    // example, 1200x1920 px with a 40 px offset gives 1120, capped at the max width.
    val screenWidth = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
    val screenWidthWithOffset = screenWidth - minOffset * 2

    return when {
        screenWidthWithOffset <= maxWidth -> screenWidthWithOffset
        else -> maxWidth
    }
}

fun FooterUseCase.getMenuLinkFor(type: ItemType): Footer.MenuLink? {
    return itemTypeToLinkKey[type]?.let {
        getLinkByKey(it)
    }
}

fun DictionaryRepo.getTitleText(type: ItemType): CharSequence {
    return itemTypeToTitleKey[type]?.let {
        getText(it)
    } ?: ""
}

fun DictionaryRepo.getDescriptionText(type: ItemType): CharSequence {
    return itemTypeToDescriptionKey[type]?.let {
        getText(it)
    } ?: ""
}
