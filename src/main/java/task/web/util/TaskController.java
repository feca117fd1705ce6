/*
 * Keeps process-wide state for launching reward task web pages through one lazily created
 * instance. startTask and start check the user ID, request an OAID on API 29 and later, save the
 * identifiers through AppHelper and open WebViewActivity at the home or task URL. Bad input only
 * shows a toast. The getters for user ID, app key, media ID and title return the field when it is
 * set and otherwise read the stored value using the context field.
 */
package task.web.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.duoyou.task.sdk.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.reward.device.oaid.OaidCallback;
import sdk.reward.task.api.TaskCallback;
import sdk.reward.task.web.ad.AdController;
import sdk.reward.task.web.helper.AppHelper;
import sdk.reward.task.web.model.SlotData;
import sdk.reward.task.web.model.TaskRecord;
import sdk.support.device.helper.OaidProvider;

public final class TaskController implements TaskCallback {
    public String userId;
    public String taskId;
    public int taskType = -1;
    public int index = -1;
    public int selectedIndex = -1;
    public Context context;
    /**
     * 参数集合
     */
    public Map<String, String> params = new HashMap<>();
    /**
     * 记录集合
     */
    public List<TaskRecord> records = new ArrayList<>();
    public AdController adController;
    public Activity activity;
    public String url;
    /**
     * 媒体ID
     */
    public String mediaId;
    public int pollCount = -1;
    public int loading = -1;
    public int retryCount = -1;

    public static TaskController instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TaskController getInstance() {
        if (instance == null) {
            instance = new TaskController();
        }
        return instance;
    }

    @Override
    public void startTask(Context context, String userId, int loadingType) {
        // The user ID and type are assigned before validation, so a rejected call still overwrites
        // the previous values.
        this.userId = userId;
        taskType = loadingType;
        if (TextUtils.isEmpty(userId)) {
            AppHelper.showToast(context, "缺少用户ID");
            return;
        }
        // Only the exact strings "null" and "NULL" are rejected; other casings such as "Null"
        // pass.
        if ("null".equals(userId) || "NULL".equals(userId)) {
            AppHelper.showToast(context, "用户ID不能为null或者NULL");
            return;
        }
        // With forceEnable false, an OAID is requested only when none is stored yet.
        fetchOaid(context, false);
        AppHelper.putString(context, "user_id", userId);
        AppHelper.putInt(context, "task_type", loadingType);
        AppHelper.putFlag(context, "en", 1);
        WebViewActivity.open(context, AppHelper.buildUrl("home"));
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            // Falls back to the stored "user_id", or "" if none; an empty result leaves the field
            // empty, so the next call reads storage again.
            userId = AppHelper.getString(context, "user_id", "");
        }
        return userId;
    }

    public List<SlotData> slots;

    public void setSlotData(int position, String positionSlot, int clickTimes) {
        try {
            // getSlots always has at least three entries, so positions 0 to 2 work on a fresh
            // list; any other index throws, the exception is printed, and no slot changes.
            SlotData data = getSlots().get(position);
            data.positionSlot = positionSlot;
            data.clickTimes = clickTimes;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SlotData> getSlots() {
        if (slots == null) { slots = new ArrayList<>(); }
        // An empty list is filled with three default slots, so callers never see an empty list.
        if (slots.size() == 0) {
            slots.add(new SlotData());
            slots.add(new SlotData());
            slots.add(new SlotData());
        }
        return slots;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = AppHelper.getString(context, "app_key", "");
        }
        return appKey;
    }

    public String appKey;

    public String getMediaId() {
        if (TextUtils.isEmpty(mediaId)) {
            mediaId = AppHelper.getString(context, "media_id", "");
        }
        return mediaId;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            title = AppHelper.getString(context, "title", "");
        }
        return title;
    }

    public String title;
    public String tag;

    /**
     * 获取OAID
     */
    public void fetchOaid(Context context, boolean forceEnable) {
        // On versions below API 29 nothing is requested. forceEnable requests a new OAID even when
        // one is already stored.
        if (Build.VERSION.SDK_INT >= 29) {
            String oaid = AppHelper.getString(context, "oaid", "");
            if (TextUtils.isEmpty(oaid) || forceEnable) {
                try {
                    OaidProvider.requestOaid(context, new OaidCallback() {
                        @Override
                        public void onOaid(String oaid) {
                            Log.i("json", "oaid third = " + oaid);
                            // Empty results are dropped, so a stored OAID is never replaced by an
                            // empty one; the value is saved with the context field, not the
                            // method's argument.
                            if (TextUtils.isEmpty(oaid)) { return; }
                            AppHelper.putString(TaskController.this.context, "oaid", oaid);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks run in order: empty user ID, then "null"/"NULL", then empty task ID; the first
     * failure becomes the toast message and nothing is opened.
     */
    public void start(Context context, String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
        String msg = null;
        if (TextUtils.isEmpty(userId)) {
            msg = "缺少用户ID";
        } else {
            if ("null".equals(userId) || "NULL".equals(userId)) {
                msg = "用户ID不能为null或者NULL";
            } else {
                if (TextUtils.isEmpty(taskId)) {
                    msg = "缺少广告ID";
                }
            }
        }
        if (TextUtils.isEmpty(msg)) {
            fetchOaid(context, false);
            AppHelper.putString(context, "user_id", userId);
            AppHelper.putString(context, "task_id", taskId);
            AppHelper.putFlag(context, "en", 1);
            // A set url field takes precedence over the task ID: with url null and taskId 42 the
            // path is "tasks/42", "a?x=1" becomes "a?x=1&isHideTitle=1", and "a" becomes
            // "a?isHideTitle=1".
            String path = TextUtils.isEmpty(this.url) ? String.format("tasks/%s", taskId) :
                (this.url.contains("?") ? this.url + "&isHideTitle=1"
                    : this.url + "?isHideTitle=1");
            // 开启 Web
            WebViewActivity.openTask(context, AppHelper.buildUrl(path), true);
            return;
        }
        AppHelper.showToast(context, msg);
    }
}
