/*
 * Blurs a Glide bitmap cheaply. It shrinks the bitmap by sampleSize, then blurs the small copy
 * with RenderScript and falls back to a software blur if that fails. The cache key, equals and
 * hashCode all depend on the radius and sampleSize pair, so Glide reuses results only for
 * identical settings. The output stays at the reduced size; it is not scaled back up.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import common.util.CommonUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    public static Charset CHARSET = Charset.forName("UTF-8");
    public static final byte[] KEY_BYTES;
    public Context appContext;
    public BitmapPool bitmapPool;
    public int radius;
    public int sampleSize;

    public BlurTransformation(Context context, int radius, int sampleSize) {
        // The pool is taken from the global Glide instance once, and transform uses it instead of
        // the pool passed to transform.
        BitmapPool pool = Glide.get(context).getBitmapPool();
        this.appContext = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key names the class, then radius and sampleSize, so each setting is cached apart.
        messageDigest.update(KEY_BYTES);
        // For example, radius 25 with sampleSize 4 adds the bytes of "25,4" after the class key.
        messageDigest.update((radius + "," + sampleSize).getBytes(CHARSET));
    }

    static {
        KEY_BYTES = "com.sample.glidetest.BlurTransformation".getBytes(CHARSET);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap blurred;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sample = this.sampleSize;
        // Integer division: a 1080x720 source with sampleSize 4 gives 270x180. A sampleSize of 0
        // would throw ArithmeticException.
        int scaledWidth = width / sample;
        int scaledHeight = height / sample;
        Bitmap scaled = this.bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (scaled == null) {
            scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(scaled);
        float scale = (float) this.sampleSize;
        // Scaling the canvas by 1/sample makes the full-size source fit into the smaller bitmap
        // when drawn at the origin.
        canvas.scale(1.0f / scale, 1.0f / scale);
        Paint paint = new Paint();
        // Filtering gives smoother downscaling.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // The blur writes into scaled in place, so the same bitmap is returned.
            CommonUtilsKt.blurWithRenderScript(this.appContext, scaled, this.radius);
            blurred = scaled;
        } catch (RSRuntimeException unused) {
            // RenderScript unavailable: fall back to the software blur
            blurred = CommonUtilsKt.fastBlur(scaled, this.radius, true);
        }
        return blurred;
    }

    @Override
    public boolean equals(Object obj) {
        // Instances compare equal when radius and sampleSize match, as the hash and key do.
        return obj instanceof BlurTransformation && ((BlurTransformation) obj).radius == radius
                && ((BlurTransformation) obj).sampleSize == sampleSize;
    }

    @Override
    public int hashCode() {
        // Combines both settings into the hash. For example, radius 25 and sampleSize 4 add 25000
        // + 40 to the constant.
        return -1101041951 + radius * 1000 + sampleSize * 10;
    }
}
