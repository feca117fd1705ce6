/*
 * Abstract base activity that sets the shared activity_base layout and then calls the initViews
 * hook. It also logs every activity result before the super call's handling returns.
 */
package com.music.qishui.call.middle;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Empty by default; runs after setContentView, so an override can look up views from
     * activity_base.
     */
    public void initViews() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("BaseActivity::", "onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
    }

    /**
     * The order matters: super.onCreate runs first, then the layout is set, and only then is
     * initViews called, so overrides never see an empty content view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        initViews();
    }
}
