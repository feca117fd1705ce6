/*
 * Runs when the tracking library finishes loading its remote configuration and turns that
 * configuration into the splash activity's ad settings. Switch entries are folded into a new
 * MyAppServerConfigInfo on the activity, and derived flags decide whether a splash ad shows. The
 * server config and the ad unit ids are both saved as JSON in the JUZHEN_WALLPAPER_NEW_DATA
 * preferences. When the config allows ads, the ad SDK is initialized while ScreenUtils.adSdkInited
 * is false. Afterwards the activity loads user info.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.music.qishui.MyApplication;
import com.music.qishui.activity.HomeSplashActivity;
import com.music.qishui.bean.ADConfigInfo;
import com.music.qishui.bean.MyAppServerConfigInfo;
import com.music.qishui.R;
import com.calsalix.lib_trackz.TrackManager;
import com.calsalix.lib_trackz.bean.SwitchBean;

import app.ads.AdInitCallback;
import app.data.AppPrefs;
import app.util.AppUtils;
import common.text.TextBuilders;
import common.util.ScreenUtils;

import java.util.HashMap;

public final class AdConfigCallback implements TrackManager.OnTrackConfigCallback {
    public final HomeSplashActivity homeActivity;
    public AdConfigCallback(HomeSplashActivity activity){
        homeActivity = activity;
    }
    @Override
    public final void onFinish(boolean isSuccess) {
        HomeSplashActivity activity = this.homeActivity;
        String flagValue = "1";
        // isSuccess is only logged. The config is read from TrackManager whatever its value.
        Log.d("TAG", "广告信息:isSuccess: " + isSuccess);
        //存一下 后台广告的参数
        TrackManager instance = TrackManager.getInstance();

        if (instance != null) {

            // A fresh config replaces any earlier one, so keys missing from the switch list keep
            // whatever the new object starts with.
            activity.serverConfig = new MyAppServerConfigInfo();
            //如果没网络，这个list给的数据也是为空 这种情况就不处理
            if(instance.getSwitchList()!=null){
                for (SwitchBean switchBean : instance.getSwitchList()) {
                    // flagValue is reset to "1" for each entry, so the mapped ad switches invert
                    // the server value: "0" stores "1", and "1" or any other value stores "0".
                    flagValue = "1";
                    if (switchBean != null) {
                        System.out.println(TextBuilders.newBuilder("广告配置信息：").append(AppUtils.toJson(switchBean)).toString());
                        Log.d("zyz", "getAdConfig:fieldKey " + switchBean.fieldKey + " fieldValue: " + switchBean.fieldValue);

                        if ("value".equals(switchBean.fieldKey)) {
                            flagValue = "0".equals(switchBean.fieldValue)?  flagValue: "0";
                            activity.serverConfig.setValue(flagValue);
                        } else if ("splashStatus".equals(switchBean.fieldKey)) {
                            // Unlike the ad switches, splashStatus and riskSplashStatus keep the
                            // raw server value.
                            activity.serverConfig.setSplashStatus(switchBean.fieldValue);
                        } else if ("insertScreenAd".equals(switchBean.fieldKey)) {
                            flagValue = "0".equals(switchBean.fieldValue)? flagValue: "0";
                            activity.serverConfig.setInsertScreenAd(flagValue);
                        } else if ("infoStreamAd".equals(switchBean.fieldKey)) {
                            flagValue = "0".equals(switchBean.fieldValue)? flagValue: "0";
                            activity.serverConfig.setInfoStreamAd(flagValue);
                        } else if ("videoAd".equals(switchBean.fieldKey)) {
                            flagValue = "0".equals(switchBean.fieldValue)? flagValue: "0";

                            activity.serverConfig.setVideoAd(flagValue);
                        } else if("riskSplashStatus".equals(switchBean.fieldKey)){
                            activity.serverConfig.setRiskSplashStatus(switchBean.fieldValue);
                        }
                    }
                }
                MyAppServerConfigInfo config = activity.serverConfig;
                // openScreenAd is "0" when value is 0 and splashStatus is non-zero, or when value
                // is non-zero and riskSplashStatus is non-zero; otherwise it is "1". The &&
                // operators bind tighter than ||, and ?: binds loosest, so value 1 with
                // riskSplashStatus 0 gives "1".
                config.setOpenScreenAd(config.getValue() == 0 && activity.serverConfig.getSplashStatus() != 0
                        || activity.serverConfig.getValue() != 0 && activity.serverConfig.getRiskSplashStatus() != 0 ? "0" : "1");
                Log.i("广告配置信息", "getAdConfig: " + AppUtils.toJson(activity.serverConfig));
                // splashAdState is only ever raised to 1 here, never cleared. When neither branch
                // matches it keeps its earlier value, and status values other than 1 never raise
                // it.
                if (activity.serverConfig.getValue() == 0 && activity.serverConfig.getSplashStatus() == 1
                        || activity.serverConfig.getValue() == 1 && activity.serverConfig.getRiskSplashStatus() == 1) {
                    activity.splashAdState = 1;
                }
            }

            // Ad unit ids are copied into an ADConfigInfo and saved only when the library supplied
            // them. Otherwise the previously stored ADConfigInfo stays.
            if (instance.getAdBean() != null) {
                Log.d("TAG", TextBuilders.newBuilder("广告信息:getAdBean().appId: ").append(instance.getAdBean().appId).toString());
                Log.d("TAG", "广告信息:getAdBean().splashId: " + instance.getAdBean().splashId);
                Log.d("TAG", "广告信息:getAdBean().interstitialId: " + instance.getAdBean().interstitialId);
                Log.d("TAG", "广告信息:getAdBean().nativeId: " + instance.getAdBean().nativeId);
                Log.d("TAG", "广告信息:getAdBean().rewardId: " + instance.getAdBean().rewardId);
                ADConfigInfo aDConfigInfo = new ADConfigInfo();
                aDConfigInfo.setAppId(instance.getAdBean().appId);
                aDConfigInfo.setScreenId(instance.getAdBean().splashId);
                aDConfigInfo.setInsertId(instance.getAdBean().interstitialId);
                aDConfigInfo.setInfoStreamId(instance.getAdBean().nativeId);
                aDConfigInfo.setEncourageId(instance.getAdBean().rewardId);
                activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit().putString("ADConfigInfo", AppUtils.toJson(aDConfigInfo)).commit();
            }
            SharedPreferences.Editor edit = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            MyAppServerConfigInfo myAppServerConfigInfo = activity.serverConfig;
            // The config JSON is saved even when the switch list was null; in that case it holds
            // only the new object's initial state.
            edit.putString("appConfigInfo", myAppServerConfigInfo == null ? null : AppUtils.toJson(myAppServerConfigInfo)).commit();
        }
        // The ad SDK is set up when value is 0 or riskSplashStatus is non-zero, using whatever
        // config the activity holds at this point.
        if (activity.serverConfig.getValue() == 0 || activity.serverConfig.getRiskSplashStatus() != 0) {
            //初始化广告
            Context context = MyApplication.getAppContext();
            // The static flag is set only after TTAdSdk.init is called, so later callbacks skip a
            // second initialization.
            if (!ScreenUtils.adSdkInited) {
                // The app id comes from AppPrefs.getAdConfig, not from the TrackManager bean read
                // above.
                TTAdConfig.Builder builder = new TTAdConfig.Builder()
                        .appId(AppPrefs.getAdConfig(MyApplication.getAppContext()).getAppId())
                        .appName(context.getResources().getString(R.string.app_name))
                        //debug：测试模式配置
                        .debug(false)
                        .useMediation(true);

                MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
                //Mediation 用户信息配置，以下为选填字段：
                MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();

                //用户id
                userInfo.setUserId("msdk-demo");
                //性别
                userInfo.setGender("male");
                //渠道
                userInfo.setChannel("vivo");
                //子渠道
                userInfo.setSubChannel("sub-channel-vivo");
                //年龄
                userInfo.setAge(999);
                //用户分层标签
                userInfo.setUserValueGroup("msdk-demo-user-value-group");
                // 自定义渠道
                HashMap<String,String> customInfos = new HashMap<>();
                customInfos.put("aaaa", "test111");
                customInfos.put("bbbb", "test222");
                userInfo.setCustomInfos(customInfos);

                // The outcome of initialization is delivered to AdInitCallback.
                TTAdSdk.init(context, builder.setMediationConfig(mediationBuilder.setMediationConfigUserInfoForSegment(userInfo).build()).build(), new AdInitCallback());
                ScreenUtils.adSdkInited = true;
            }
        }
        // This runs whether or not the config loaded or ads were set up, so the activity always
        // moves on to loading user info.
        activity.loadUserInfo();
    }
}
