package com.zalnono.f1.screens.tv

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Row
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.ui.side_menu.MenuItem
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import com.zalnono.f1.ui.verify_email.TvVerifyEmailDialog
import server.StandInServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The steps the TV screen tests share: the TV start to the home, the remote's keys, the side menu's rows and the
 * fragments a screen shows.
 */
abstract class TvScreenTest : StartedAppTest() {

    /** A TV has no touch screen: its windows are never in touch mode, so the remote's keys move the focus. */
    @org.junit.Before fun remote() = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    /**
     * Starts BrowseActivity through the base's start with the home and rail arguments from
     * AppStartTest; the cast relies on start returning the activity it launched.
     */
    protected fun startTv(): BrowseActivity {
        return start(BrowseActivity::class.java, AppStartTest.HOME_TV, AppStartTest.RAIL) as BrowseActivity
    }

    /**
     * Presses [keyCode] on the remote: down and up, as the system delivers it to [screen] (an activity or a dialog):
     * through its window's view root, which moves the focus on an arrow no view takes. The window gets the focus first
     * (Robolectric gives it none, and a window without focus drops keys).
     */
    protected fun press(screen: android.view.Window.Callback, keyCode: Int) {
        // Only an Activity or a Dialog is handled: any other Window.Callback fails the Dialog
        // cast, and a dialog without a window fails the !!.
        val decor = ((screen as? Activity)?.window ?: (screen as android.app.Dialog).window!!).decorView
        val root = decor.viewRootImpl
        if (!decor.hasWindowFocus()) org.robolectric.shadow.api.Shadow
            .extract<org.robolectric.shadows.ShadowViewRootImpl>(root).callWindowFocusChanged(true)
        // Down and up are sent separately because views act on the key's up; without the up,
        // CENTER would not click.
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        // Running the main looper after the up lets the work the press posted (focus moves,
        // clicks, fragment changes) finish before the caller looks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Lets [seconds] of the device's clock pass on the main thread (the app's timers, polling delays). */
    protected fun passTime(seconds: Long) {
        // idleFor moves the looper's clock forward by the whole span and runs every task that
        // falls due within it, delayed posts included.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
    }

    /** Opens the side menu with LEFT, moves to the row whose action or label is [key] and selects it with CENTER. */
    protected fun selectMenuRow(browse: BrowseActivity, key: String) {
        // LEFT opens the menu only from the page's left edge: a focused card or button further right takes it first
        var lefts = 10
        // Stops as soon as the view model reports the menu as shown; after ten LEFTs it carries on
        // anyway, and the row lookup below then works on whatever is on screen.
        while (!browse.sideMenuViewModel.isMenuShown && lefts-- > 0) press(browse, KeyEvent.KEYCODE_DPAD_LEFT)
        // the menu may be rebuilt while the user moves (a sign-in refreshes it): read the rows anew at each step
        fun items(): List<MenuItem> = browse.sideMenuViewModel.menuItemsRefresh.value.orEmpty().ifEmpty {
            browse.sideMenuViewModel.menuItemsOutput.value.orEmpty()
        }
        // A row matches by its uri (the ACTION_ constants) or by its label (such as Search); the
        // first match wins, and -1 fails the check, which lists the labels.
        val target = items().indexOfFirst { it.uri == key || it.label == key }
        check(target >= 0) { "no menu row $key in ${items().map { it.label }}" }
        // the focused row as the menu shows it (the view model's two lists may each have been shown last)
        val list = browse.findViewById<RecyclerView>(com.zalnono.f1.tv.R.id.main_menu_list)
        // The adapter position of the selected child, or null when no laid-out row is selected,
        // which keeps the loop pressing. target is an index into items(), so the list must show
        // rows in the view model's order.
        fun focused() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isSelected }?.let { list.getChildAdapterPosition(it) }
        // At most one DOWN per row, so a target that is never selected ends the loop instead of
        // hanging, and CENTER then goes to the selected row.
        var guard = items().size
        while (focused() != target && guard-- > 0) press(browse, KeyEvent.KEYCODE_DPAD_DOWN)
        press(browse, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Clicks the card at [position] of the rail [label] on the rows page [rows] shows, scrolled into view first. */
    protected fun clickCard(rows: RowsFragment, label: String, position: Int = 0) {
        // The first rail whose header name equals label; if there is none, first throws
        // NoSuchElementException.
        val index = (0 until rows.adapter.size()).first { (rows.adapter.get(it) as Row).headerItem?.name == label }
        val grid = (rows.getRowViewHolder(index) as ListRowPresenter.ViewHolder).gridView
        grid.scrollToPosition(position)
        // The scroll is only requested. Idling lays the grid out so the card at position has a
        // view holder; otherwise the !! below throws.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // find is given the card's view and a test for a click listener, so the click reaches a
        // clickable view inside the card even when the item view has no listener of its own.
        find(grid.findViewHolderForAdapterPosition(position)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
    }

    /** The fragments [activity] shows, its fragments' children included. */
    protected fun fragments(activity: Activity): List<Fragment> {
        // Depth first, with each fragment listed before its children; only fragments that are
        // added are searched further, since the child manager is reached through the fragment's
        // host.
        fun of(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + (if (it.isAdded) of(it.childFragmentManager) else emptyList()) }
        return (activity as? FragmentActivity)?.let { of(it.supportFragmentManager) } ?: emptyList()
    }

    /**
     * The first fragment of type T, in fragments' order, that is resumed and has a view, or null;
     * reified keeps T available at run time for filterIsInstance, which is why the function is
     * inline.
     */
    protected inline fun <reified T : Fragment> shown(activity: Activity): T? =
        fragments(activity).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Signs in as the app lets a TV user: the sign-in row opens the onboarding page with a pairing code, the user's
     * phone pairs that code, the TV signs in and greets the user. Returns the subscription activity on its welcome
     * (or on the pairing screen [shows] waits for).
     */
    protected fun signInByPairing(
        home: BrowseActivity, login: String, password: String,
        shows: (Activity) -> Boolean = { shown<PinPairWelcomeFragment>(it) != null }
    ): Activity {
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        // The page counts only once a six-digit text is fully on screen, so the code read two
        // lines below is the one the page shows.
        val widget = follow(home) {
            it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null &&
                onScreen(it.window.decorView) { t -> t.matches(PAIRING_CODE) }
        }
        show(widget, "tv-onboarding.png")
        pairFromPhone(texts(widget.window.decorView).first { it.matches(PAIRING_CODE) }, login, password)
        // the home asks the new user to verify the e-mail, over the pairing screens: the remote's BACK puts it off
        follow(widget) {
            // Each check lets a second pass, so the app's delayed work, such as its polling for
            // the pairing, runs between checks.
            passTime(1)
            // isFinishing limits BACK to one press per reminder; once it is closing, later checks
            // leave it alone.
            if (it is TvEmailVerificationActivity && !it.isFinishing) press(it, KeyEvent.KEYCODE_BACK)
            it === widget && shows(widget)
        }
        return widget
    }

    /** Starts the TV app and signs in by pairing; the welcome's continue goes back to the home, whose menu then has the account row. */
    protected fun startSignedIn(login: String, password: String): BrowseActivity {
        val home = startTv()
        val widget = signInByPairing(home, login, password)
        check(widget.findViewById<View>(com.zalnono.f1.tv.R.id.btn_continue).isFocused) { "the remote is not on continue" }
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        fun signedIn() = home.sideMenuViewModel.menuItemsRefresh.value.orEmpty().any { m -> m.uri == SideMenuViewModel.ACTION_ACCOUNT }
        // a user whose email is not verified yet is reminded over the home (TvEmailVerificationActivity): the user puts it off
        val shown = follow(home) { it is TvEmailVerificationActivity || (it === home && signedIn()) }
        if (shown is TvEmailVerificationActivity) {
            follow(shown) { shown<TvVerifyEmailDialog>(it) != null }
            shown.findViewById<View>(com.zalnono.f1.tv.R.id.cta_cancel).performClick()
            follow(home) { shown.isFinishing && it === home && signedIn() }
        }
        return home
    }

    /**
     * Opens the e-mail sign-in as the remote lets a TV user: the sign-in row's onboarding page, UP from its subscribe
     * button to its "use remote" button, whose CENTER opens the e-mail sign-in.
     */
    protected fun openEmailSignIn(home: BrowseActivity): Activity {
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        val remote = widget.findViewById<View>(com.zalnono.f1.tv.R.id.btn_or_use_remote)
        var ups = 5
        // At most five UPs, so a layout where UP never reaches the button fails the check instead
        // of looping forever.
        while (!remote.isFocused && ups-- > 0) press(widget, KeyEvent.KEYCODE_DPAD_UP)
        check(remote.isFocused) { "the remote can't reach the sign-in button" }
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        return follow(widget) { it is com.zalnono.f1.ui.login.TvLoginActivity }
    }

    /**
     * Signs in with e-mail and password as the remote lets a TV user ([openEmailSignIn]): types the e-mail, RIGHT to
     * the password, DOWN to sign in, CENTER. Once signed in, the sign-in closes and the home may ask to verify the
     * e-mail, which BACK puts off; returns the sign-in activity when the home's menu has the account row.
     */
    protected fun signInByEmail(home: BrowseActivity, login: String, password: String): Activity {
        val form = openEmailSignIn(home)
        // Each type checks focus before appending, so the RIGHT after the e-mail must land on the
        // password field for the next type to pass.
        type(form, com.zalnono.f1.tv.R.id.editText_email, login, KeyEvent.KEYCODE_DPAD_RIGHT)
        type(form, com.zalnono.f1.tv.R.id.editText_password, password, KeyEvent.KEYCODE_DPAD_DOWN)
        check(form.findViewById<View>(com.zalnono.f1.tv.R.id.button_login).isFocused) { "the remote can't reach sign in" }
        press(form, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(form) {
            if (it is TvEmailVerificationActivity && !it.isFinishing) {
                check(form.isFinishing) { "the verification opened over the sign-in" }
                press(it, KeyEvent.KEYCODE_BACK)
            }
            it === home && home.sideMenuViewModel.menuItemsRefresh.value.orEmpty().any { m -> m.uri == SideMenuViewModel.ACTION_ACCOUNT }
        }
        return form
    }

    /** Types [text] into the field [id] where the remote is (as the keyboard commits it), then presses [next]. */
    protected fun type(screen: Activity, id: Int, text: String, next: Int) {
        val field = screen.findViewById<android.widget.EditText>(id)
        check(field.isFocused) { "the remote is not on ${screen.resources.getResourceEntryName(id)}" }
        // append adds to whatever the field already holds, so an empty field ends up holding
        // exactly text.
        field.append(text)
        press(screen, next)
    }

    /** Whether a text view under [root] whose text [text] accepts is shown whole inside the window, at a non-zero size. */
    protected fun onScreen(root: View, text: (String) -> Boolean): Boolean =
        find(root) { it is android.widget.TextView && text(it.text.toString()) && onScreen(it) } != null

    /** Presses the remote's centre key on the button showing [text]: focuses the button around the text, then CENTER. */
    protected fun pressButton(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView) { it is android.widget.TextView && it.text.toString() == text && it.isShown }
        checkNotNull(view) { "no view shows $text" }
        // Climbs from the text to its first focusable ancestor; past the root, the parent is not a
        // View, the cast gives null and the check below fails.
        while (view != null && !view.isFocusable) view = view.parent as? View
        checkNotNull(view) { "no button around $text" }.requestFocus()
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** What the user's signed-in phone does with the code the TV shows: signs in, then pairs the TV with it. */
    protected fun pairFromPhone(code: String, login: String, password: String) {
        // The first call's JSON answer must carry SessionId, which the second call sends as its
        // session header; if the field is missing, asString fails.
        val session = post("/v1/account/subscriber/authenticate/by-password", """{"Login":"$login","Password":"$password"}""")
            .let { com.google.gson.JsonParser.parseString(it).asJsonObject.get("SessionId").asString }
        post("/v1/account/Subscriber/RegisterDeviceWithPin", """{"RendezvousCode":"$code"}""", session)
    }

    private fun post(path: String, body: String, session: String? = null): String {
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:${StandInServer.DEFAULT_PORT}$path"))
            .header("Content-Type", "application/json")
            .apply { session?.let { header("CD-SessionID", it) } }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        // Any status other than 200 throws IllegalStateException with the path, status and body,
        // so a refused call stops the test at its cause.
        check(response.statusCode() == 200) { "$path: ${response.statusCode()} ${response.body()}" }
        return response.body()
    }

    companion object {
        /**
         * matches() needs the whole text to fit: "123456" matches, while "Code 123456" and
         * "1234567" do not.
         */
        val PAIRING_CODE = Regex("\\d{6}")
    }
}
