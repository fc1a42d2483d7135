/*
 * Gives every row of the up-next rail a new CustomHeaderRowPresenter with the fragment's fonts,
 * whatever the item; title gravity is set only for the rail titled "upNextEndOverlayRail", not the
 * mid-overlay one.
 */
package com.zalnono.f1.ui.player

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.zalnono.f1.ui.presenter.CustomHeaderRowPresenter

class UpNextPresenterSelector(
    private val fragment: UpNextContentTrayFragment
) : PresenterSelector() {

    override fun getPresenter(item: Any?): Presenter {
        return CustomHeaderRowPresenter(
            titleResId = 0,
            fontProvider = fragment.fontProvider,
            null,
            forTitleGravity = fragment.railTitle == "upNextEndOverlayRail"
        )
    }
}
