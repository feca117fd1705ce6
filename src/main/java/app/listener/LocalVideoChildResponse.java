package app.listener;

import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.fragment.LocalVideoChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils2;

public class LocalVideoChildResponse implements OnResponseListener {
    public final LocalVideoChildFragment fragment;
    public LocalVideoChildResponse(LocalVideoChildFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.listAdapter.loadMoreComplete();
    }
    @Override
    public void onSuccess(Object object) {
        JSONArray jsonArray = (JSONArray) object;
        ArrayList<MediaDetailsInfo> videoModels = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String jsonStr = jsonArray.getJSONObject(i).toString();
                    MediaDetailsInfo videoModel = AppUtils2.fromJson(jsonStr, MediaDetailsInfo.class);
                    videoModel.setType((fragment.type == 0 ? 0 : 1) + "");
                    videoModels.add(videoModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            fragment.listAdapter.loadMoreComplete();
            fragment.listAdapter.addData(videoModels);
        } else {
            fragment.listAdapter.loadMoreComplete();
            fragment.listAdapter.setEnableLoadMore(false);
        }
        fragment.refreshLayout.setRefreshing(false);

    }
}
