package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import g.e.a.b_2;
import g.e.a.f_2;
import g.e.a.q.g_2;

/**
 * Each method builds request options and loads the uri into the view. Methods a and b use the same
 * options apart from the high priority in a. c and d share their options and differ only in the
 * second call of the chain.
 */
public class GlideImageLoader implements g.s.a.c.a {

    /**
     * @param context      上下文的对象
     * @param height       希望加载的图片的压缩高度
     * @param width        希望加载的图片的压缩宽度
     * @param imageView    加载的图片对象
     * @param uri          图片的地址
     */
    @Override
    public void a(Context context, int height, int width, ImageView imageView, Uri uri) {
        // Height is passed before width, matching the parameter order.
        g_2 options = new g_2()
                .g()
                .j(height, width)
                .m(f_2.HIGH);

        b_2.d(context)
                .k()
                .C(uri)
                .a(options).
                B(imageView);
    }
    /**
     * @param context      上下文的对象
     * @param height       希望加载的图片的压缩高度
     * @param width        希望加载的图片的压缩宽度
     * @param imageView    加载的图片对象
     * @param uri          图片的地址
     */
    @Override
    public void b(Context context, int height, int width, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .g()
                .j(height, width);

        b_2.d(context)
                .l()
                .C(uri)
                .a(options).
                B(imageView);
    }

    @Override
    public void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The same resize value is used for both dimensions. The placeholder is shown until the
        // image loads.
        g_2 options = new g_2()
                .b()
                .l(placeholder)
                .j(resize, resize);

        b_2.d(context)
                .j()
                .C(uri)
                .a(options).
                B(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .b()
                .l(placeholder)
                .j(resize, resize);

        b_2.d(context)
                .l()
                .C(uri)
                .a(options).
                B(imageView);
    }

}
