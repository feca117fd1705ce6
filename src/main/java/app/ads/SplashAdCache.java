/*
 * Process-wide holder for a splash ad and the sizes used when it shrinks into a small corner view.
 * SplashEyeAnimListener reads the duration and eye size from it and clears the cached ad.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.music.qishui.MyApplication;

import common.util.ScreenUtils;

import java.lang.ref.SoftReference;

public class SplashAdCache {
    public volatile static SplashAdCache instance;
    /**
     * The soft reference lets the ad be reclaimed under memory pressure, so readers must handle
     * get() returning null.
     */
    public SoftReference<CSJSplashAd> splashAd;
    public int[] location = new int[2];
    public int marginPx,heightPx;
    public int repeatCount;
    public int durationMs;
    public int eyeWidth;
    public int eyeHeight;
    public int windowWidth,windowHeight;
    public boolean showing = false;

    /**
     * Fixed defaults: a 16 dp margin and a 100 dp height converted to pixels, one repeat, and a
     * 300 ms duration.
     */
    public SplashAdCache(){
        MyApplication myApplication = MyApplication.getInstance();
        marginPx = ScreenUtils.dpToPx(myApplication,16);
        heightPx = ScreenUtils.dpToPx(myApplication,100);
        repeatCount = 1;
        durationMs = 300;
    }
    /**
     * Uses double-checked locking. The volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static SplashAdCache getInstance(){
        if(instance == null){
            synchronized (SplashAdCache.class){
                if(instance == null){
                    instance = new SplashAdCache();
                }
            }
        }
        return instance;
    }
    public interface SplashCallback {
        void start(int durationMs);
    }
}
