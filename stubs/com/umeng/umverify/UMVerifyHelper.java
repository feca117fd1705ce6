// Stand-in for Umeng's one-key login SDK (com.umeng.umverify.UMVerifyHelper), which is not served.
// The carrier's part is played by the phone itself: with a SIM number the environment check passes
// and the login page, at once confirmed, answers a token "umverify:<number>" that the backend
// stand-in accepts; without one each step fails with the SDK's code 600007 (no SIM).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.HashMap;
import java.util.Map;

public class UMVerifyHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> registerViews = new HashMap<>();
    private UMTokenResultListener listener;
    private UMAuthUIConfig uiConfig;
    private boolean pageShowing;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    /**
     * The key is ignored here; the SDK needs it to authenticate the app before any check.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    /** Passes (600024) when the phone has a SIM number. */
    public void checkEnvAvailable(int type) {
        final UMTokenResultListener l = listener;
        if (number() == null) {
            answer(l, false, "600007", "未检测到sim卡", null);
        } else {
            answer(l, true, "600024", "终端支持认证", null);
        }
    }

    /** Hands the carrier's name on when the phone has a SIM number. */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener l) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String vendor = tm == null ? "" : tm.getSimOperatorName();
        final boolean ok = number() != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    l.onTokenSuccess(vendor);
                } else {
                    l.onTokenFailed(vendor, "未检测到sim卡");
                }
            }
        });
    }

    /** Opens the login page (600001), which the user confirms at once: the token (600000). */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener l = listener;
        String number = number();
        if (number == null) {
            answer(l, false, "600007", "未检测到sim卡", null);
            return;
        }
        pageShowing = true;
        answer(l, true, "600001", "唤起授权页成功", null);
        answer(l, true, "600000", "获取token成功", "umverify:" + number);
    }

    public void quitLoginPage() {
        pageShowing = false;
    }

    /** Whether the login page is open. */
    public boolean isLoginPageShowing() {
        return pageShowing;
    }

    private String number() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private void answer(final UMTokenResultListener l, final boolean success, String code, String msg, String token) {
        UMTokenRet ret = new UMTokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        final String json = ret.toJsonString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (success) {
                    l.onTokenSuccess(json);
                } else {
                    l.onTokenFailed(json);
                }
            }
        });
    }
}
