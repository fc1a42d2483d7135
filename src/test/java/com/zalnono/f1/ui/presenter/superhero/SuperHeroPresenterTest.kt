/*
 * Checks how a SUPER_HERO rail becomes its view model and how SuperHeroPresenter binds it under
 * the TV qualifier. The first test calls toSuperHeroViewModel directly and collects each click.
 * The second inflates the row into a TvTheme frame on a real activity, binds the same rail, and
 * counts the mini rail's cards. Every presenter collaborator is a proxy from fake.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ArrayObjectAdapter
import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.presenter.PageListRow
import android.graphics.Typeface
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = AppStartTest.TV)
class SuperHeroPresenterTest {

    /**
     * The LIVE subtype is what the first test expects to read as isLive.
     */
    private val hero = ContentItem(contentId = 1, uiMainTitle = "Hero", contentSubtype = "LIVE")
    /**
     * This is the only locked item, so every mini rail card that reports isAnyLocked owes it to
     * this one.
     */
    private val locked = ContentItem(contentId = 2, uiMainTitle = "Locked", isLocked = true)
    private val open = ContentItem(contentId = 3, uiMainTitle = "Open")
    /**
     * Three items make one hero and two mini rail cards, which is where the second test's count of
     * 2 comes from.
     */
    private val rail = Rail(type = RailType.SUPER_HERO, items = listOf(hero, locked, open))

    /** The first item is the hero, the rest fill the mini rail; one locked card marks them all; each click reports the rail with its item. */
    @Test fun firstItemIsTheHeroAndTheRestFillTheMiniRail() {
        val clicks = mutableListOf<Pair<Rail, ContentItem>>()
        // The !! holds only because the rail has items; the last assertion shows that an empty
        // rail gives null.
        val viewModel = rail.toSuperHeroViewModel(false) { r, item -> clicks += r to item }!!
        assertEquals("Hero", viewModel.title)
        assertTrue(viewModel.isLive)
        assertEquals(listOf("Locked", "Open"), viewModel.miniRailItems.map { it.title })
        assertTrue(viewModel.miniRailItems.all { it.isAnyLocked })
        viewModel.onClick()
        // Index 1 is open (index 0 is locked), so the recorded clicks read hero, then open.
        viewModel.miniRailItems[1].onClick()
        assertEquals(listOf(rail to hero, rail to open), clicks)
        assertNull(Rail(type = RailType.SUPER_HERO, items = emptyList()).toSuperHeroViewModel(false) { _, _ -> })
    }

    /** On the TV the presenter builds the super hero row and hands the mini rail its cards. */
    @Test fun presenterBindsTheRowAndItsMiniRail() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.TvTheme))
        val presenter = SuperHeroPresenter(fake(), fake(), fake(), false, { _, _ -> }, {})
        val holder = presenter.onCreateViewHolder(parent)
        presenter.onBindViewHolder(holder, PageListRow(rail, HeaderItem(""), ArrayObjectAdapter()))
        val miniRail = holder.view.findViewById<HorizontalGridView>(com.zalnono.f1.tv.R.id.mini_rail)
        // Two cards: the rail's three items less the hero.
        assertEquals(2, miniRail.adapter!!.itemCount)
    }

    /**
     * Stands up any interface as a dynamic proxy. String methods echo their first argument as text
     * (a call with "title" returns "title"), or give an empty string when they have no arguments.
     * Typeface methods give Typeface.DEFAULT, and every other method returns null. For a primitive
     * return type that null becomes a NullPointerException, so only object-returning calls suit
     * it.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (method.returnType) {
            String::class.java -> args?.firstOrNull()?.toString().orEmpty()
            Typeface::class.java -> Typeface.DEFAULT
            else -> null
        }
    } as T
}
