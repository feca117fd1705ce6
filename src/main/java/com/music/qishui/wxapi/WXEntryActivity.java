/*
 * Receives WeChat SDK callbacks through the shared MyApplication.wxApi, which parses the incoming
 * intent and calls onReq or onResp on this activity. A successful auth response has its
 * authorization code posted on the default EventBus as EB_WxLoginCode. Denied, cancelled and other
 * results are only printed. The activity finishes after every response.
 */
package com.music.qishui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.music.qishui.MyApplication;
import com.music.qishui.bean.EB_WxLoginCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("WXEntryActivity "+"OnCreate");
		// This activity is passed as the handler, so parsed results arrive in onResp below.
		MyApplication.wxApi.handleIntent(getIntent(),this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		System.out.println("??????baseResp:----------------" + intent.getExtras());

		// setIntent keeps getIntent in step with the newest delivery before it is handed to the
		// SDK.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent,this);
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {

		switch (baseResp.errCode){
			case BaseResp.ErrCode.ERR_AUTH_DENIED:


				System.out.println("????baseResp:----------------"+baseResp.errCode);

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:

				System.out.println("????baseResp:----------------"+baseResp.errCode);

				break;
			case BaseResp.ErrCode.ERR_OK:
				// Only auth responses carry a code, so other successful response types post
				// nothing.
				if(baseResp instanceof SendAuth.Resp){
				System.out.println("????baseResp:----------------"+ AppUtils.toJson(baseResp));
					String code =  ((SendAuth.Resp)baseResp).code;
					EventBus.getDefault().post(new EB_WxLoginCode(code));
				}
				break;
			default:
				System.out.println("????baseResp:----------------"+baseResp.errCode);
				break;
		}
		// Finishes on every branch, so the screen never lingers after a result.
		finish();
	}
}
