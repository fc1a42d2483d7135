/*
 * Leanback list row presenter whose header is restyled every time it binds. The default header
 * binding runs first, then the title view is looked up and its font, text, colour and gravity are
 * set. Shadows are turned off for all rows.
 */
package com.zalnono.f1.ui.presenter

import android.view.Gravity
import android.widget.TextView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import com.zalnono.f1.ui.fonts.FontProvider

/**
 * A list row whose header is drawn in the app font: titleResId, when not 0, replaces the row's
 * own header text, titleColor overrides the theme colour, and forTitleGravity centres the title.
 */
class CustomHeaderRowPresenter(
    private val titleResId: Int,
    private val fontProvider: FontProvider,
    private val titleColor: Int?,
    private val forTitleGravity: Boolean = false
) : ListRowPresenter() {

    init {
        shadowEnabled = false
        headerPresenter = object : RowHeaderPresenter() {
            override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
                // super binds the row's own header text first, so the setText below overrides it.
                super.onBindViewHolder(viewHolder, item)
                (viewHolder.view.findViewById<TextView>(androidx.leanback.R.id.row_header))?.let { title ->
                    title.typeface = fontProvider.formula1DisplayBold
                    if (titleResId != 0) title.setText(titleResId)
                    titleColor?.let { title.setTextColor(it) }
                    // Gravity is only ever set, never reset; a recycled holder keeps it, and every
                    // header from one presenter shares the same flag.
                    if (forTitleGravity) title.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }
    }
}
