/*
 * Searches from the side menu's Search row by filling the page's search field and firing the
 * keyboard's search action. It then waits until the rows page's texts show the expected outcome.
 * Both tests share this path through search and differ only in the text and in what they wait for.
 */
package com.zalnono.f1.screens.tv

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.leanback.widget.ListRowPresenter
import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.presenter.PageListRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The side menu's search page: its search field asks the stand-in and the page shows what it answers. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSearchScreensTest : TvScreenTest() {

    /** "Monaco" is in three items of the stand-in's content: the results rail shows a card with its title for each. */
    @Test fun search() {
        val home = search("Monaco") { "Results" in it }
        show(home, "tv-search.png")
        val rows = shown<RowsFragment>(home)!!
        // Finds the Results rail by its header name; the laid-out children of its grid are the
        // cards checked below.
        val index = (0 until rows.adapter.size()).first { (rows.adapter.get(it) as PageListRow).headerItem?.name == "Results" }
        val cards = (rows.getRowViewHolder(index) as ListRowPresenter.ViewHolder).gridView
        assertEquals(3, cards.childCount)
        val titles = listOf("Monaco Grand Prix Qualifying", "Monaco Grand Prix Race Onboards", "Feature Race Highlights: Monaco")
        // Filtering keeps only the three titles, in the order the cards are laid out, so the
        // assert checks both that they are there and their order.
        assertEquals(titles, texts(cards).filter { it in titles })
    }

    /** A text in no item: the page keeps its search field and shows the no-results texts under it, no error. */
    @Test fun noMatch() {
        val home = search("Zandvoort") { "No results found" in it }
        assertTrue("Check the spelling or try another word." in texts(shown<RowsFragment>(home)!!.requireView()))
        // A miss is a normal answer: no error dialog may be up over the home.
        assertTrue(shownDialogs(home).isEmpty())
    }

    /** Opens the side menu's Search and searches [text] as the keyboard's search key does. */
    private fun search(text: String, shows: (List<String>) -> Boolean): Activity {
        val home = startTv()
        selectMenuRow(home, "Search")
        // A lambda, so each call looks the field up again in the page's current view rather than
        // keeping one that may have been replaced.
        val field = { shown<RowsFragment>(home)?.view?.findViewById<EditText>(com.zalnono.f1.tv.R.id.editText_search) }
        follow(home) { field() != null }
        // setText replaces any earlier text, and onEditorAction with IME_ACTION_SEARCH runs the
        // field's action as the keyboard's search key would.
        field()!!.run { requestFocus(); setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        return follow(home) { shown<RowsFragment>(home)?.let { f -> shows(texts(f.requireView())) } == true }
    }
}
