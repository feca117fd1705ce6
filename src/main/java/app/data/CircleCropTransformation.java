/*
 * Crops a bitmap to a centred square and paints it as an anti-aliased circle on a pooled ARGB_8888
 * bitmap, so the area outside the circle stays empty. The cache key adds nothing, so the key does
 * not depend on size. A null input gives null.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {

   public void updateDiskCacheKey(@NonNull MessageDigest digest) {
   }

   public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
      Bitmap result;
      if (bitmap == null) {
         result = null;
      } else {
         // The side is the shorter edge. For example, 200x100 gives 100.
         int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
         // The offsets centre the square. For 200x100 that is x = (200-100)/2 = 50 and y = 0.
         Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
         result = pool.get(size, size, Bitmap.Config.ARGB_8888);
         if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         }

         Canvas canvas = new Canvas(result);
         Paint paint = new Paint();
         BitmapShader shader = new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         paint.setShader(shader);
         paint.setAntiAlias(true);
         // A circle of radius size/2 centred at (size/2, size/2) touches all four edges of the
         // square.
         float radius = (float)size / 2.0F;
         canvas.drawCircle(radius, radius, radius, paint);
      }

      return result;
   }
}
