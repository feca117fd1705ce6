/*
 * Turns a server JSON array of barrage entries into BarrageInfo objects and passes the finished
 * list to the activity's barrage view in a single call. Each element is turned back into a string
 * and parsed with AppUtils.fromJson. An element that throws JSONException is logged and skipped,
 * so the list can be shorter than the array. A null array leaves the view untouched, an empty
 * array sets an empty list, and errors are ignored.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.bean.BarrageInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Callback for barrage list response.
 */
public class BarrageListCallback implements OnResponseListener {

    private final BecomeVipNewActivity activity;

    public BarrageListCallback(BecomeVipNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        JSONArray jsonArray = (JSONArray) data;
        ArrayList<BarrageInfo> barrageInfoList = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonData = jsonArray.getJSONObject(i);
                    String barrageInfoData = jsonData.toString();
                    BarrageInfo barrageInfo = AppUtils.fromJson(barrageInfoData, BarrageInfo.class);
                    // A null or empty message is kept as it is; otherwise every occurrence of one
                    // fixed word is replaced by another before display.
                    if (!TextUtils.isEmpty(barrageInfo.getMessage())) {
                        barrageInfo.setMessage(barrageInfo.getMessage().replaceAll("壁纸", "来电秀"));
                    }
                    barrageInfoList.add(barrageInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            activity.myBarrageView.setBarrageInfos(barrageInfoList);
        }
    }

    @Override
    public void onError(String code, String msg, String result) {

    }
}
