/*
 * Glide transformation that turns an image into a soft, blurred copy. transform shrinks the source
 * by SCALE on each side, then runs boxBlur twice, first horizontally and then vertically, swapping
 * two pixel arrays so that the result lands back in pixels. Together the two passes equal a square
 * mean of 2 * RADIUS + 1 pixels on a side. The shared ID string feeds the disk cache key, equals
 * and hashCode, so Glide treats every instance as the same transformation.
 */
package com.braranix.cartoonvideoshd

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs an image for the channel banner: a quarter-size copy goes through a horizontal and a
 * vertical box blur.
 */
class BlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // max(1, ...) keeps tiny sources valid: a 400 x 300 image becomes 100 x 75, while a 3 x 3
        // one becomes 1 x 1 rather than 0 x 0.
        val width = max(1, toTransform.width / SCALE)
        val height = max(1, toTransform.height / SCALE)
        val bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        val blurred = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, blurred, width, height, 1, 0)
        boxBlur(blurred, pixels, width, height, 0, 1)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Each pixel of dst becomes the mean of the 2 * RADIUS + 1 pixels of src along (dx, dy),
     * with the edge pixels repeated past the border.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, dx: Int, dy: Int) {
        val count = 2 * RADIUS + 1
        for (y in 0 until height) for (x in 0 until width) {
            var a = 0; var r = 0; var g = 0; var b = 0
            for (k in -RADIUS..RADIUS) {
                // Indexes are clamped to the row or column, so at x = 0 the six taps to the left
                // all read pixel 0.
                val p = src[min(height - 1, max(0, y + k * dy)) * width + min(width - 1, max(0, x + k * dx))]
                a += p ushr 24; r += p shr 16 and 0xff; g += p shr 8 and 0xff; b += p and 0xff
            }
            // Integer division truncates; for example, a red sum of 1000 over 13 taps gives 76.
            dst[y * width + x] = (a / count shl 24) or (r / count shl 16) or (g / count shl 8) or (b / count)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "com.braranix.cartoonvideoshd.BlurTransformation"
        private const val SCALE = 4
        private const val RADIUS = 6
    }
}
