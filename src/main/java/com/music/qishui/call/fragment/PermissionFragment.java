/*
 * onCreateView makes one row per entry of NAMES and shows them in a list. onResume then works out
 * each row's enabled flag: rows 0 to 2 from system checks, rows 3 and 4 from booleans stored in
 * MMKV under "position3" and "position4". If pendingPosition is 3 or 4, onResume also asks the
 * user whether that setting was turned on, and the dialog's listener classes handle the answer.
 * Row taps go to PermissionItemClickListener with the row's bean and this fragment, and the
 * request callbacks also get this fragment. The static methods let any activity test or request
 * the call show permissions without showing this list.
 */
package com.music.qishui.call.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.permission.EmptyPermissionCallback;
import app.permission.PermissionItemClickListener;
import app.permission.PhonePermissionCallback;
import app.permission.OverlayPermissionCallback;
import app.permission.BackgroundPopupDisabledClickListener;
import app.permission.BackgroundPopupEnabledClickListener;
import app.permission.LockScreenDisabledClickListener;
import app.permission.LockScreenEnabledClickListener;
import app.permission.PhoneRationaleDialogProvider;
import app.permission.OverlayRationaleDialogProvider;
import app.permission.CallShowRationaleDialogProvider;
import app.permission.SettingsDialogProvider;

/**
 * The permissions that call show needs, one row each: 0 phone, 1 drawing over other apps, 2
 * notification access, 3 the maker's own permission screen, 4 the app's settings page. Rows 3 and
 * 4 cannot be read back, so the user says on return whether they were turned on.
 */
public class PermissionFragment extends Fragment {
    /**
     * The index of each name is the row type, and onResume reads the rows in this same order, 0 to
     * 4.
     */
    static final String[] NAMES = {"电话权限", "悬浮窗权限", "通知使用权", "后台弹出界面", "锁屏显示"};

    /**
     * type indexes NAMES; enabled chooses the row's state text and its selected look.
     */
    public static class PermissionBean {
        public int type;
        public boolean enabled;

        public PermissionBean(int type, boolean enabled) {
            this.type = type;
            this.enabled = enabled;
        }
    }

    public final List<PermissionBean> beanList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /** The row whose state is asked for when the user comes back from a settings screen; -1 none. */
    public int pendingPosition = -1;

    /** True when the phone state can be read and windows can be drawn over other apps. */
    public static boolean hasPermissions(Context context) {
        // CALL_PHONE and notification access are not part of this test.
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && Settings.canDrawOverlays(context);
    }

    /** True when call show may run; otherwise asks for what it lacks and answers false. */
    public static boolean checkPermission(Activity activity) {
        // When both permissions are granted, nothing is requested.
        if (hasPermissions(activity)) {
            return true;
        }
        // The activity must be a FragmentActivity, or the cast throws a ClassCastException.
        PermissionX.init((FragmentActivity) activity)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.SYSTEM_ALERT_WINDOW)
                .onExplainRequestReason(CallShowRationaleDialogProvider.INSTANCE)
                .onForwardToSettings(SettingsDialogProvider.INSTANCE)
                .request(EmptyPermissionCallback.INSTANCE);
        // The request runs asynchronously, so this returns false even if the user goes on to grant
        // everything; the caller has to check again later.
        return false;
    }

    /** Row 0: the phone permissions; explainFirst shows the reason before asking. */
    public void requestPhonePermissions(boolean explainFirst) {
        PermissionBuilder builder = PermissionX.init(this)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
                .onExplainRequestReason(PhoneRationaleDialogProvider.INSTANCE)
                .onForwardToSettings(SettingsDialogProvider.INSTANCE);
        // explainReasonBeforeRequest shows the reason dialog before the system prompt instead of
        // only after a denial.
        if (explainFirst) {
            builder.explainReasonBeforeRequest();
        }
        builder.request(new PhonePermissionCallback(this));
    }

    /** Row 1: drawing over other apps; explainFirst shows the reason before asking. */
    public void requestOverlayPermission(boolean explainFirst) {
        PermissionBuilder builder = PermissionX.init(this)
                .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .onExplainRequestReason(OverlayRationaleDialogProvider.INSTANCE)
                .onForwardToSettings(SettingsDialogProvider.INSTANCE);
        if (explainFirst) {
            builder.explainReasonBeforeRequest();
        }
        builder.request(new OverlayPermissionCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_permission, container, false);
        // Each row's type equals its index. All rows start off until onResume reads their real
        // state.
        for (int i = 0; i < NAMES.length; i++) {
            beanList.add(new PermissionBean(i, false));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PermissionAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        // Row 0 is on when READ_PHONE_STATE is granted; CALL_PHONE is not checked.
        beanList.get(0).enabled = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        beanList.get(1).enabled = Settings.canDrawOverlays(context);
        // On when this app's package is among the enabled notification listeners.
        beanList.get(2).enabled = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        // The system is not asked about rows 3 and 4; the stored answers are used, false if the
        // user never answered.
        beanList.get(3).enabled = MMKV.defaultMMKV().decodeBool("position3", false);
        beanList.get(4).enabled = MMKV.defaultMMKV().decodeBool("position4", false);
        // One refresh after all five rows have been updated.
        adapter.notifyDataSetChanged();
        // Any other value, such as -1 or 0 to 2, asks nothing.
        if (pendingPosition == 3) {
            new AlertDialog.Builder(context).setMessage("是否已开启" + NAMES[3] + "？")
                    .setPositiveButton("已开启", new BackgroundPopupEnabledClickListener(this))
                    .setNegativeButton("未开启", new BackgroundPopupDisabledClickListener(this)).show();
        } else if (pendingPosition == 4) {
            new AlertDialog.Builder(context).setMessage("是否已开启" + NAMES[4] + "？")
                    .setPositiveButton("已开启", new LockScreenEnabledClickListener(this))
                    .setNegativeButton("未开启", new LockScreenDisabledClickListener(this)).show();
        }
        // Reset on every resume, so the question is asked once; the dialog's buttons run later,
        // after this reset.
        pendingPosition = -1;
    }

    class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PermissionBean bean = beanList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(NAMES[bean.type]);
            TextView state = holder.itemView.findViewById(R.id.tv_state);
            // The selected state lets the layout style rows that are on differently from rows that
            // are off.
            state.setText(bean.enabled ? "已开启" : "去开启");
            state.setSelected(bean.enabled);
            // A new listener is made on every bind and holds the bean bound at this position.
            holder.itemView.setOnClickListener(new PermissionItemClickListener(bean, PermissionFragment.this));
        }

        @Override
        public int getItemCount() {
            // Five after onCreateView, one per entry of NAMES.
            return beanList.size();
        }
    }
}
