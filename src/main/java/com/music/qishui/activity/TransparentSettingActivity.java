/*
 * Settings screen for a transparent overlay video. Its two seek bars send a broadcast each time
 * they move, carrying the new transparency or volume, so a receiver elsewhere can apply each
 * change at once. The volume row shows only when the mediaType extra is 0. The confirm button only
 * shows a toast and closes, while Back closes and also stops FloatWindowService.
 */
package com.music.qishui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;
import com.music.qishui.service.FloatWindowService;

import app.util.AppUtils;

public class TransparentSettingActivity extends BaseActivity {
    @BindView(R.id.sb_transparent)
    public SeekBar sb_transparent;
    @BindView(R.id.sb_volume)
    public SeekBar sb_volume;
    @BindView(R.id.rl_volume)
    public RelativeLayout rl_volume;

    /**
     * Start values for the seek bars: transparency 50, volume 0.
     */
    public int transparency = 50;
    public int volume = 0;
    /**
     * 0, the default, shows the volume row; any other value hides it.
     */
    public int mediaType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent_setting;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initViews() {
        showTitle("透明全局壁纸设置");

        if (getIntent().getExtras() != null)
            mediaType = getIntent().getExtras().getInt("mediaType", 0);

        rl_volume.setVisibility(mediaType == 0 ? View.VISIBLE : View.GONE);

        // Transparency runs 0 to 90 and volume 0 to 100; the raw progress is broadcast, so the
        // transparency bar at its right end sends 90.
        sb_transparent.setMax(90);
        sb_volume.setMax(100);

        // Progress is set before the listeners are attached, so these start values send no
        // broadcast.
        sb_transparent.setProgress(transparency);
        sb_volume.setProgress(volume);

        sb_transparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change sends one broadcast per step.
                transparency = progress;
                Intent intent = new Intent();
                // The action string and the extra key must match what the receiving side filters
                // on and reads.
                intent.setAction("VIDEO_CONTROL_TRANSPARENT");
                intent.putExtra("transparent", transparency);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume = progress;
                Intent intent = new Intent();
                intent.setAction("VIDEO_CONTROL_VOLUME");
                intent.putExtra("volume", volume);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sends nothing itself; the values already went out while the bars were dragged.
     */
    @OnClick(R.id.setting_button)
    public void clickSetting(View view) {
        AppUtils.showToast(TransparentSettingActivity.this, "设置成功！");
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back stops the floating window service; the confirm button leaves it running.
        stopService(new Intent(getApplicationContext(), FloatWindowService.class));
    }
}
