/*
 * Searches from the phone home's toolbar and checks the results screen. search first checks that
 * the drawer has no Search row and closes the drawer with back. It then taps the toolbar's Search,
 * types the text, fires IME_ACTION_SEARCH and waits until the screen's texts satisfy shows; each
 * test passes the count or message it expects.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.ui.browse.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home's search: the toolbar's search action (no drawer row) opens the search screen, which asks the stand-in. */
class SearchScreensTest : PhoneScreenTest() {

    /** "Monaco" is in three items of the stand-in's content: the results rail shows their count and a card with its title for each. */
    @Test fun search() {
        // Waits for the count line for three matches.
        val screen = search("Monaco") { "3 results" in it }
        show(screen, "phone-search.png")
        val cards = find(screen.window.decorView) { it.id == R.id.tray_recycler } as RecyclerView
        // All three cards are laid out as children of the tray's RecyclerView.
        assertEquals(3, cards.childCount)
        val titles = listOf("Monaco Grand Prix Qualifying", "Monaco Grand Prix Race Onboards", "Feature Race Highlights: Monaco")
        // Filtering the texts to the expected titles keeps screen order, so the cards must appear
        // in this order.
        assertEquals(titles, texts(cards).filter { it in titles })
    }

    /** A text in no item: the list gives way to the no-results message. */
    @Test fun noMatch() {
        val screen = search("Zandvoort") { "No results found" in it }
        assertTrue("Check the spelling or try another word." in texts(screen.window.decorView))
    }

    /** Opens the search from the home's toolbar and searches [text] as the keyboard's search key does. */
    private fun search(text: String, shows: (List<String>) -> Boolean): Activity {
        val home = home()
        // the drawer holds the menu's pages but no search row; back closes it
        openDrawer(home)
        val rows = texts(home.findViewById(R.id.navigation_menu))
        assertTrue(rows.toString(), "Archive" in rows && "Search" !in rows)
        // Back with the drawer open closes it; settle lets it finish before the toolbar tap.
        home.onBackPressed()
        settle()
        tap(home.findViewById(R.id.toolbar_app), "Search")
        val screen = follow(home) { it is SearchActivity }
        // setText and then onEditorAction(IME_ACTION_SEARCH) is what the keyboard's search key
        // sends.
        screen.findViewById<EditText>(R.id.editSearch).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        return follow(screen) { shows(texts(it.window.decorView)) }
    }
}
