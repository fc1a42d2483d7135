/*
 * Extension helpers for page rails. They prune and flag rail lists, pick grid cells, start the
 * live animation on image views, format round numbers and labels, and sort content items by
 * session start.
 */
package com.zalnono.f1.ui.composer.adapter

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.Html
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.GridItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.proposition.onLayout
import timber.log.Timber
import java.util.Locale

private val HERO_RAILS = setOf(RailType.CAROUSEL, RailType.SUPER_HERO)

// Clears the Grand Prix banner pictures when a hero rail is on the page
fun Collection<Rail>.removeGrandPrixBannerImagesIfCarouselOnPage() {
    if (isEmpty()) return
    // Only pages that have a carousel or super hero rail lose their banner pictures, and the items
    // are changed in place.
    if (none { it.type in HERO_RAILS }) return
    this.filter { it.type == RailType.GRAND_PRIX_BANNER }
        .forEach { it.items.orEmpty().forEach { item -> item.pictureId = "" } }
}

fun MutableList<Rail>.removeWeekendScheduleRails() {
    // Removes weekend and interactive schedule rails from the list in place.
    removeAll { rail -> rail.type in setOf(RailType.WEEKEND_SCHEDULE, RailType.INTERACTIVE_SCHEDULE) }
}

fun Collection<Rail>.markAsSearchResults() {
    this.forEach { rail ->
        rail.items.orEmpty().forEach { it.cameFromSearch = true }
    }
}

/**
 * Title, subtitle and explore-more rails count as non-empty even without items; every other type
 * needs at least one item.
 */
fun Rail.isNotEmpty() = when (type) {
    RailType.TITLE,
    RailType.SUB_TITLE,
    RailType.EXPLORE_MORE -> true
    else -> !items.isNullOrEmpty()
}

fun List<List<GridItem>>.getItem(
    count: Int,
    position: Int
): GridItem {
    // Uses the first row whose size equals count, otherwise the sixth row. For example, rows of
    // sizes 1, 2 and 3 with count 3 pick the third row.
    val path = firstOrNull { it.size == count } ?: getOrNull(5)

    // A missing row, or a position past the row's end, falls back to GridItem.S.
    return if (path != null && position <= path.size - 1) path[position] else GridItem.S
}

fun GridItem.mapWith(isTabletLandscape: Boolean): GridItem {
    return when (this) {
        GridItem.M -> {
            // M is kept only in tablet landscape; everywhere else it shrinks to S.
            if (isTabletLandscape) this else GridItem.S
        }

        else -> this
    }
}

private fun setLiveDrawable(view: ImageView) =
    (ContextCompat.getDrawable(view.context, R.drawable.ic_live_animated) as? AnimationDrawable)?.apply {
        view.setImageDrawable(this)
        isOneShot = false
        start()
    }

fun ImageView.setLiveAnimated() {
    // The view is not measured yet, so the drawable is set from the onLayout callback instead.
    if (width == 0 || height == 0) {
        onLayout { _, _ -> setLiveDrawable(this) }
    } else {
        setLiveDrawable(this)
    }
}

fun String.getRoundNumber(isTablet: Boolean, dictionary: DictionaryRepo) =
    String.format(Locale.US, if (isTablet) "%s %s" else "%s%s", if (isTablet) dictionary.getText("round") else "R", this)

fun List<ContentItem>.sortByStartTime() = this.sortedWith { first, second ->
    (first.session?.startTimeMillis ?: 0L).compareTo(second.session?.startTimeMillis ?: 0L)
}

fun Rail.getLabelText() = if (label == null) ""
else try {
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(
            label,
            Html.FROM_HTML_MODE_LEGACY
        )
    } else Html.fromHtml(label)).toString()
}
catch (exception: Exception) {
    // Parsing errors are logged and give an empty label.
    Timber.e(exception)
    ""
}
