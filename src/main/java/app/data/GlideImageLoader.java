package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Each method builds request options and loads the uri into the view. loadImage and loadGifImage
 * use the same options apart from the high priority in loadImage. The two thumbnail loaders share
 * their options and differ only in the second call of the chain.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * @param context      上下文的对象
     * @param height       希望加载的图片的压缩高度
     * @param width        希望加载的图片的压缩宽度
     * @param imageView    加载的图片对象
     * @param uri          图片的地址
     */
    @Override
    public void loadImage(Context context, int height, int width, ImageView imageView, Uri uri) {
        // Height is passed before width, matching the parameter order.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(height, width)
                .priority(Priority.HIGH);

        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options).
                into(imageView);
    }
    /**
     * @param context      上下文的对象
     * @param height       希望加载的图片的压缩高度
     * @param width        希望加载的图片的压缩宽度
     * @param imageView    加载的图片对象
     * @param uri          图片的地址
     */
    @Override
    public void loadGifImage(Context context, int height, int width, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(height, width);

        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options).
                into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The same resize value is used for both dimensions. The placeholder is shown until the
        // image loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(resize, resize);

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options).
                into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(resize, resize);

        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options).
                into(imageView);
    }

}
