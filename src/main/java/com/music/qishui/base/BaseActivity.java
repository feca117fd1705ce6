/*
 * A base for screens with a shared title bar. onCreate first lays the window out full screen
 * behind a transparent status bar and hides the action bar. It then sets the subclass layout,
 * binds views with ButterKnife and calls initViews. Last, it shows a full-screen ad unless the app
 * config or showFullScreenAd turns it off. Taps on the back area call onBackPressed and taps on
 * the right area call onRightClick.
 */
package com.music.qishui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.music.qishui.R;

import app.ads.AdDialog;
import app.data.AppPrefs;

public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_titleRight)
    public TextView tv_titleRight;
    /**
     * Subclasses can set this to false in initViews to skip the ad, since the ad check runs after
     * initViews.
     */
    public boolean showFullScreenAd = true;

    public abstract int getLayoutId();

    public abstract void initViews();

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.rl_right)
    public void onClickRight(View view) {
        onRightClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //全屏显示
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The order matters: ButterKnife needs the content view to exist before binding, and
        // initViews runs after binding so that the annotated fields are ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        // A config value of 0 turns off the ad for every activity extending this one.
        if (AppPrefs.getAppConfig(this).getValue() == 0) {
            showFullScreenAd = false;
        }
        if(showFullScreenAd){
            AdDialog dialog = new AdDialog(this);
            dialog.showFullScreenAd();
        }
    }

    /**
     * 此方法供子类【重写】右边布局点击事件
     */
    public void onRightClick() {
    }

    /**
     * 显示标题
     */
    public void showTitle(String title) {
        // A null or empty title keeps the text the title view already shows.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

}
