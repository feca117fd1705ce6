package com.music.qishui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class LoginByWxActivity extends AppCompatActivity {
}
