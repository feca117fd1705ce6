/*
 * Reacts to the privacy dialog. Agreement starts the SDKs, records consent and continues to the
 * OAID request. Refusal finishes the activity and ends the process.
 */
package app.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.HomeSplashActivity;

import app.privacy.PrivacyDialog;

public class PrivacyAgreementCallback implements PrivacyDialog.PrivacyCallback{
        public final MyApplication.AppInnerHelper application;
        public final Activity activity;
        public PrivacyAgreementCallback(MyApplication.AppInnerHelper application, Activity activity){
            this.application = application;
            this.activity = activity;
        }

        @Override
        public void onAgree() {
            application.app.initSdks();
            //保存已同意协议
            SharedPreferences sharedPreferences = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA",
                    Activity.MODE_PRIVATE);
            // commit writes synchronously, so the agree flag is stored before the OAID request
            // runs. The activity must be a HomeSplashActivity for the cast below.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("agree", true);
            editor.commit();
            ((HomeSplashActivity)activity).requestOaid();
        }

        @Override
        public void onRefuse() {
            activity.finish();
            System.exit(0);
        }
    }
