package com.music.qishui.call.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** The permissions that call show needs. */
public class PermissionFragment extends Fragment {

    /** True when the phone state can be read and windows can be drawn over other apps. */
    public static boolean hasPermissions(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && Settings.canDrawOverlays(context);
    }
}
