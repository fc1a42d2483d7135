/*
 * Top-level helpers that act on views as a user does, shared by the phone screen tests. findText
 * finds a shown TextView by exact text, and tap climbs from it to a clickable holder. openDrawer
 * and type change the screen and end with settle, so work they post on the main looper has run
 * before the caller checks the screen.
 */
package com.zalnono.f1.screens.phone

import android.view.View
import android.widget.TextView
import com.zalnono.f1.start.StartedAppTest

/** The visible view under [root] whose text is [text], or null. */
internal fun findText(root: View, text: String): TextView? =
    StartedAppTest.find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

/** Taps the view showing [text] as a user does: the text itself or the nearest clickable view holding it. */
internal fun tap(root: View, text: String) {
    // Requires an exact, shown match: hidden views and partial texts fail here, with the missing
    // text in the message.
    var view: View? = findText(root, text) ?: throw AssertionError("no view shows \"$text\"")
    // Walks up the parents until a clickable one is found, e.g. a label inside a clickable row.
    // Past the root the parent is not a View, which gives null.
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "nothing clickable holds \"$text\"" }.performClick()
}

/** Opens the home's drawer as the user's swipe from the left edge does. */
internal fun openDrawer(home: android.app.Activity) {
    // Opens without animation (false), so the drawer is fully open after one settle instead of
    // mid-slide.
    home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(com.zalnono.f1.R.id.drawer_app_layout)
        .openDrawer(androidx.core.view.GravityCompat.START, false)
    settle()
}

/** Runs the main looper for [millis] of its clock: posted work and the frames that lay out and draw the screen. */
internal fun settle(millis: Long = 500) =
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

/** Types [text] into the edit text [id] of [activity] as the keyboard does. */
internal fun type(activity: android.app.Activity, id: Int, text: String) {
    // setText runs the field's text listeners as typing would; settle(100) lets their posted work
    // run, e.g. the date-of-birth check in the registration tests.
    activity.findViewById<android.widget.EditText>(id).setText(text)
    settle(100)
}
