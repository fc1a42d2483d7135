package com.zalnono.f1.screens.tv

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import androidx.leanback.widget.Row
import com.zalnono.f1.ui.side_menu.MenuItem

/**
 * The steps the TV screen tests share: the TV start to the home, the remote's keys, the side menu's rows and the
 * fragments a screen shows.
 */
abstract class TvScreenTest : StartedAppTest() {

    protected fun startTv(): BrowseActivity {
        org.robolectric.shadows.ShadowLog.stream = System.out
        return start(BrowseActivity::class.java, AppStartTest.HOME_TV, AppStartTest.RAIL) as BrowseActivity
    }

    /** Presses [keyCode] on the remote: down and up, as the system delivers it to [activity]. */
    protected fun press(activity: Activity, keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Opens the side menu with LEFT, moves to the row whose action or label is [key] and selects it with CENTER. */
    protected fun selectMenuRow(browse: BrowseActivity, key: String) {
        press(browse, KeyEvent.KEYCODE_DPAD_LEFT)
        val items: List<MenuItem> = browse.sideMenuViewModel.menuItemsRefresh.value.orEmpty().ifEmpty {
            browse.sideMenuViewModel.menuItemsOutput.value.orEmpty()
        }
        val target = items.indexOfFirst { it.uri == key || it.label == key }
        check(target >= 0) { "no menu row $key in ${items.map { it.label }}" }
        var guard = items.size
        while (items.indexOfFirst { it.isFocused } != target && guard-- > 0) press(browse, KeyEvent.KEYCODE_DPAD_DOWN)
        press(browse, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Clicks the first card of the rail [label] on the rows page [rows] shows. */
    protected fun clickFirstCard(rows: RowsFragment, label: String) {
        val index = (0 until rows.adapter.size()).first { (rows.adapter.get(it) as Row).headerItem?.name == label }
        find(rows.getRowViewHolder(index).view) { it.hasOnClickListeners() }!!.performClick()
    }

    /** The fragments [activity] shows, its fragments' children included. */
    protected fun fragments(activity: Activity): List<Fragment> {
        fun of(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + (if (it.isAdded) of(it.childFragmentManager) else emptyList()) }
        return (activity as? FragmentActivity)?.let { of(it.supportFragmentManager) } ?: emptyList()
    }

    protected inline fun <reified T : Fragment> shown(activity: Activity): T? =
        fragments(activity).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /** The first view under [view] (itself included) that [pick] accepts. */
    protected fun find(view: View, pick: (View) -> Boolean): View? = when {
        pick(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), pick) }
        else -> null
    }
}
