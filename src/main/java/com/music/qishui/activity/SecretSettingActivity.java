package com.music.qishui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class SecretSettingActivity extends AppCompatActivity {
}
