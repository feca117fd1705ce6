/*
 * Requests vertical video feed ads from TTAdSdk and places each successfully rendered ad view into
 * a given FrameLayout. loadDrawAd creates the native ad object, sizes the request as screen width
 * by screen height in dp, puts the hosting activity into immersive mode, and runs a chain of
 * vendor notch checks before issuing the load. Results arrive asynchronously through the listener,
 * which renders every returned ad. The context must be an Activity, because it is cast for window
 * and class-loader access.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import common.util.ScreenUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DrawAdLoader {
    public Context context;
    /**
     * Replaced on every loadDrawAd call, so it holds the object used for the most recent request.
     */
    public TTAdNative adNative;

    public DrawAdLoader(Context context) {
        this.context = context;
    }

    public void loadDrawAd(final FrameLayout container, String codeId){
        adNative = TTAdSdk.getAdManager().createAdNative(context);

        float screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        // Guards the division below, since a zero density would make the width infinite.
        if(density <= 0){
            density = 1f;
        }
        // Converts pixels to dp with a half-unit bias: 1080 px at density 3.0 gives 360.5 dp, the
        // same unit as heightDp below.
        float expressViewWidth = screenWidthPx / density + 0.5f;

        Activity activity =  (Activity) context;
        if (activity != null) {
            // Hides the navigation bar and lays content out behind it so the ad can fill the
            // screen. Any failure is only logged, and loading goes on.
            try {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        int heightPx = ScreenUtils.getScreenHeight(activity);
        //检测不同手机的刘海屏
        //1.小米手机有没有刘海屏
        boolean isXmNotchScreen = false;
        //判断是否存在小米特别装备
        boolean isMiuiBuild=false;
        // The presence of the miui.os.Build class marks a MIUI system. When it is absent, the
        // notch property is never read.
        try {
           Class.forName("miui.os.Build");
           isMiuiBuild=true;
        } catch (Exception e) {
           isMiuiBuild=false;
        }
        int miuiNotch = 0;
        if (isMiuiBuild) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                // SystemProperties is reached by reflection. The code treats a value of 1 as a
                // notch, and 0 is the fallback when the property is missing.
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
                miuiNotch = (Integer)getInt.invoke(SystemProperties, "ro.miui.notch", 0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        if (miuiNotch==1){
            isXmNotchScreen=true;
        }
        // Later checks run only when earlier ones reported no notch. Failures in the reflective
        // calls are swallowed and leave the flag false.
        if (!isXmNotchScreen) {
            //2. 华为刘海屏判断
            boolean isHwNotchScreen = false;
            try {
                ClassLoader cl = activity.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                isHwNotchScreen = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (Throwable e) {
            }

            if (!isHwNotchScreen) {
                //3. oppo刘海屏判断
                boolean isOppoNotchScreen = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

                if (!isOppoNotchScreen) {
                    //4. ft刘海屏判断
                    int NOTCH_IN_SCREEN_VIVO = 0x00000020;//是否有凹槽
                    boolean isFtNotchScreen = false;
                    try {
                        Class FtFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
                        Method method = FtFeature.getMethod("isFeatureSupport", int.class);
                        isFtNotchScreen = (boolean) method.invoke(FtFeature, NOTCH_IN_SCREEN_VIVO);
                    } catch (Throwable e) {
                    }

                    //5. Android p刘海屏判断
                    if (!isFtNotchScreen && android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                        // Reached only on Android P or later when no vendor check matched. The
                        // cutout is fetched from the decor view's root insets through reflection.
                        try {
                            Class windowInsets = Class.forName("android.view.WindowInsets");
                            Method getDisplayCutout = windowInsets.getMethod("getDisplayCutout");
                            getDisplayCutout.invoke(activity.getWindow().getDecorView().getRootWindowInsets());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        float heightDp = ScreenUtils.pxToDp(activity,heightPx);
        // Asks for up to two ads sized to the full screen. Each returned ad gets its own listeners
        // and its own render call below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressViewWidth, heightDp)
              .setAdCount(2)
                .build();

        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged, and nothing is retried here.
                Log.d("DrawAD","load draw ad error:"+"i="+code+",msg="+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is logged and ends the flow without touching the container.
                if(ads.isEmpty()){
                    Log.d("DrawAD", " ad is null!");
                    return;
                }
                for(final TTNativeExpressAd ad:ads){
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        @Override
                        public void onVideoAdStartPlay() {

                        }

                        @Override
                        public void onVideoAdPaused() {

                        }

                        @Override
                        public void onVideoAdContinuePlay() {

                        }


                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoAdComplete() {

                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss","onClickRetry!");
                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {

                        }

                        @Override
                        public void onAdShow(View view, int i) {

                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // Only a successful render adds a view. With two ads the container can
                            // receive two stacked views, or none if both fail.
                            container.addView(view);
                        }
                    });
                    // Render results go to the interaction listener set just above, so that
                    // listener has to be registered before this call.
                    ad.render();
                }
            }
        });
    }
}
