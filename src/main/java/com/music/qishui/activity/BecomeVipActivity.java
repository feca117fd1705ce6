/*
 * Shows the VIP packages side by side. It builds an empty VipPackageAdapter, gives it a
 * VipPackageItemClick bound to this activity, and then asks ServerApi for the member packages.
 * When they arrive, each MemberBean is converted to a VipPackageInfo and the adapter receives the
 * whole list at once.
 */
package com.music.qishui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.lib_trackz.bean.MemberBean;
import com.music.qishui.R;
import com.music.qishui.adapter.VipPackageAdapter;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.VipPackageItemClick;
import app.util.AppUtils;

/**
 * The first VIP page: the packages from the backend, one of them chosen (VipPackageItemClick).
 */
public class BecomeVipActivity extends AppCompatActivity {
    public VipPackageAdapter vipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_vip);
        RecyclerView rvPackage = findViewById(R.id.rv_vip_package);
        // The list scrolls horizontally.
        rvPackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipAdapter = new VipPackageAdapter(new ArrayList<>());
        vipAdapter.onItemClickListener = new VipPackageItemClick(this);
        rvPackage.setAdapter(vipAdapter);
        ServerApi.getMemberDetail(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                List<VipPackageInfo> packages = new ArrayList<>();
                // The cast is unchecked: if data is not a list, the loop throws a
                // ClassCastException.
                for (MemberBean member : (List<MemberBean>) data) {
                    // The JSON round trip copies only the fields whose JSON names match in
                    // VipPackageInfo, and the others keep their defaults.
                    packages.add(AppUtils.fromJson(AppUtils.toJson(member), VipPackageInfo.class));
                }
                vipAdapter.setNewData(packages);
            }

            // On error, the adapter keeps the empty list it started with, so no packages are
            // shown.
            @Override
            public void onError(String code, String msg, String result) {
            }
        });
    }
}
