/*
 * Sizes a view to the given height, with a width scaled by the product image's aspect ratio and
 * truncated.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.View
import com.zalnono.f1.model.Products
import com.zalnono.f1.ui.setSize

fun View.setSizeByHeight(height: Int, product: Products.ProductInfo) {
    val scale = height / product.imageHeight.toFloat()
    val width = (product.imageWidth * scale).toInt()
    setSize(width, height)
}
