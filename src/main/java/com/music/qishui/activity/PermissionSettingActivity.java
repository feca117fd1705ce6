/*
 * Hosts the permission rows of a PermissionFragment under a close button, with the action bar
 * hidden.
 */
package com.music.qishui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.call.fragment.PermissionFragment;

import app.ui.listeners.PermissionSettingCloseListener;

/** Permission settings: the rows of PermissionFragment. */
public class PermissionSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_permission_setting);
        findViewById(R.id.iv_close).setOnClickListener(new PermissionSettingCloseListener(this));
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new PermissionFragment()).commit();
        }
    }
}
