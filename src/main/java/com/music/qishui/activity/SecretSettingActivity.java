/*
 * Hides the action bar before the layout is set, then gives the close icon and the three rows one
 * listener each. Each listener is constructed with this activity, so closing and opening the
 * policy, agreement and permission screens happen inside the listener classes.
 */
package com.music.qishui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;

import app.ui.listeners.PermissionSettingClick;
import app.ui.listeners.SecretSettingAgreementClickListener;
import app.ui.listeners.SecretSettingCloseClick;
import app.ui.listeners.SecretSettingPolicyClickListener;

/** Privacy settings: the privacy policy, the user agreement and the permission settings. */
public class SecretSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_secret_setting);
        findViewById(R.id.iv_close).setOnClickListener(new SecretSettingCloseClick(this));
        findViewById(R.id.rl_policy).setOnClickListener(new SecretSettingPolicyClickListener(this));
        findViewById(R.id.rl_agreement).setOnClickListener(new SecretSettingAgreementClickListener(this));
        findViewById(R.id.rl_permission).setOnClickListener(new PermissionSettingClick(this));
    }
}
