/*
 * Two ways of blurring a bitmap. blurWithRenderScript writes the blurred pixels back into the
 * bitmap it is given. fastBlur averages each pixel's neighbourhood in software, on the source or
 * on a mutable ARGB_8888 copy.
 */
package common.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Blurs the bitmap in place with RenderScript's intrinsic blur (radius 1 to 25). */
fun blurWithRenderScript(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
    val rs = RenderScript.create(context)
    try {
        val input = Allocation.createFromBitmap(rs, bitmap)
        val output = Allocation.createTyped(rs, input.type)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // Radii outside 1 to 25 are clamped, so 40 becomes 25 and 0 becomes 1.
        blur.setRadius(radius.coerceIn(1, 25).toFloat())
        blur.setInput(input)
        blur.forEach(output)
        output.copyTo(bitmap)
        return bitmap
    } finally {
        // The RenderScript context is destroyed even when the blur throws.
        rs.destroy()
    }
}

/** A box blur in software: each pixel becomes the mean of its (2 * radius + 1)-wide square. */
fun fastBlur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
    // The source is changed only when the caller allows it and it is mutable.
    val bitmap = if (canReuseInBitmap && source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
    if (radius < 1) return bitmap
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    val out = IntArray(w * h)
    for (y in 0 until h) {
        for (x in 0 until w) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            // The ranges are clipped at the edges, so border pixels average fewer neighbours. With
            // radius 1, a corner pixel averages 4 pixels and an inner one averages 9.
            for (yy in maxOf(0, y - radius)..minOf(h - 1, y + radius)) {
                for (xx in maxOf(0, x - radius)..minOf(w - 1, x + radius)) {
                    val p = pixels[yy * w + xx]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
            }
            // n is at least 1, the pixel itself. Each channel is an integer mean, so red values 10
            // and 13 give 11.
            out[y * w + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
    bitmap.setPixels(out, 0, w, 0, 0, w, h)
    return bitmap
}
