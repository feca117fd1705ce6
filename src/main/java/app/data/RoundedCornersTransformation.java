/*
 * Center-crops a bitmap to the requested size and redraws it through a shader as a rounded
 * rectangle. The corner radius is set once in the constructor, converted from dp to pixels with
 * the system display density. The output bitmap comes from the Glide pool when one fits; otherwise
 * a new one is made. The disk cache key adds nothing, so the key does not include the radius.
 */
package app.data;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The corner radius in pixels, set by the constructor.
     */
    public float radius;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public RoundedCornersTransformation(int radiusDp) {
        // Converts dp to pixels. For example, 8 dp at density 3.0 gives 24 px.
        // Resources.getSystem() supplies the density without needing a Context.
        radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Cropping first makes the shader fill exactly outWidth by outHeight, so the rounded
        // corners fall on the final edges.
        Bitmap source = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so only the four corners are cut.
        RectF rect = new RectF(0.0f, 0.0f, (float) source.getWidth(), (float) source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }
}
