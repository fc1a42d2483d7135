/*
 * Renders a string as a QR code bitmap: ZXing encodes it at the requested size with error
 * correction level Q and a one-module margin. Each set matrix bit becomes a blackColor pixel and
 * each clear bit a whiteColor pixel. Any failure, including the simulated one, is logged and
 * yields null.
 */
package com.zalnono.f1.ui.qrCode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import timber.log.Timber

class QrCodeImageBuilder {
    private val barcodeWriter = MultiFormatWriter()
    private val whiteColor = -0x1
    private val blackColor = -0x1000000
    private val hints = mapOf(
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
        EncodeHintType.MARGIN to 1
    )

    fun createImage(
        url: String,
        width: Int,
        height: Int,
        isFailureSimulation: Boolean = false
    ): Bitmap? {
        return try {
            if (isFailureSimulation) {
                throw RuntimeException("QR Generation Failure simulation")
            }
            val bitMatrix = barcodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints)
            // Row-major layout where pixel (x, y) sits at y * width + x (x=3, y=2, width 100 gives
            // 203), matching the width stride passed to setPixels.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) blackColor else whiteColor
                }
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (t: Throwable) {
            Timber.e(t)
            return null
        }
    }
}
