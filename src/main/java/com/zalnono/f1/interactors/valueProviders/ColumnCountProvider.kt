/*
 * Maps a rail type to the number of columns its items are laid out over. The horizontal and
 * vertical simple types and VERTICAL_LIST_ENHANCED pass the request to their own column providers,
 * some of which vary by device. VERTICAL_LIST and every type not listed read the
 * vertical_rail_column_count integer resource and convert it to Double.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.model.RailType
import javax.inject.Inject

class ColumnCountProvider @Inject constructor(
    private val horizontalSimpleItemColumns: HorizontalSimplePosterColumns,
    private val horizontalSimpleThumbnailColumns: HorizontalSimpleThumbnailColumns,
    private val gridSimplePosterColumns: GridSimplePosterColumns,
    private val gridSimpleThumbnailsColumns: GridSimpleThumbnailsColumns,
    private val enhancedRailColumns: EnhancedRailColumns,
    private val resources: Resources,
    private val deviceInfo: DeviceInfo
) : ValueProvider<Double, RailType> {
    override fun of(args: RailType): Double = when (args) {
        RailType.HORIZONTAL_SIMPLE_POSTER -> horizontalSimpleItemColumns.get()
        RailType.HORIZONTAL_SIMPLE_THUMB -> horizontalSimpleThumbnailColumns.get()
        RailType.VERTICAL_SIMPLE_POSTER -> gridSimplePosterColumns.get()
        RailType.VERTICAL_SIMPLE_THUMBNAIL -> gridSimpleThumbnailsColumns.get()
        RailType.VERTICAL_LIST_ENHANCED -> enhancedRailColumns.get()
        // Phones and tablets get a fixed 12.0 here, matching EnhancedRailColumns. Only a TV uses
        // the resource value.
        RailType.VERTICAL_LIST -> if (deviceInfo.isTvDevice()) {
            resources.getInteger(R.integer.vertical_rail_column_count).toDouble()
        } else {
            12.0
        }
        else -> {
            resources.getInteger(R.integer.vertical_rail_column_count).toDouble()
        }
    }
}
