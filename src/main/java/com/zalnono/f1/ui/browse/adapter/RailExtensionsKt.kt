/*
 * Holds small helpers for rail views: picking grid sizes by device layout, formatting round
 * labels, ordering items by session start, stripping HTML from rail labels and showing a series
 * badge on card images.
 */
@file:JvmName("RailExtensionsKt")

package com.zalnono.f1.ui.browse.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadSeries
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.GridItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.setVisibleOrGone
import java.util.Locale
import timber.log.Timber

/**
 * Only M changes: outside tablet landscape it becomes S, and every other size passes through
 * unchanged.
 */
fun GridItem.mapWith(isTabletLandscape: Boolean): GridItem = when (this) {
  GridItem.M -> if (isTabletLandscape) this else GridItem.S
  else -> this
}

/**
 * For the receiver "3", tablets get the dictionary's "round" text, a space and "3", while phones
 * get "R3".
 */
fun String.getRoundNumber(
  isTablet: Boolean,
  dictionary: DictionaryRepo
) = String.format(
    Locale.US,
    if (isTablet) "%s %s" else "%s%s",
    if (isTablet) dictionary.getText("round") else "R",
    this
  )

/**
 * Items with no session sort as if they started at 0, so they come first; sortedWith is stable, so
 * equal times keep their order.
 */
fun List<ContentItem>.sortByStartTime(): List<ContentItem> =
  sortedWith { a, b -> (a.session?.startTimeMillis ?: 0L).compareTo(b.session?.startTimeMillis ?: 0L) }

fun Rail.getLabelText(): String {
  // A parse failure is logged and gives an empty string instead of an exception.
  fun String.fromHtml(): String = try {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
  } catch (e: Exception) {
    Timber.e(e)
    ""
  }

  return label?.fromHtml().orEmpty()
}

fun ImageView.setSeriesIndicator(
  contentItem: ContentItem,
  imagesProvider: ImagesProvider
) {
  val seriesShortName = contentItem.seriesShortName.orEmpty()
  // The image loads only when the indicator is shown, using the series short name with REDESIGN
  // appended as the key.
  setVisibleOrGone(
      contentItem.isCardSeriesIndicatorEnabled &&
          seriesShortName.isNotBlank()
  ).apply {
    if (visibility == View.VISIBLE) {
      imagesProvider.loadSeries(
          this@setSeriesIndicator,
          "${seriesShortName}REDESIGN",
          false
      )
    }
  }
}
