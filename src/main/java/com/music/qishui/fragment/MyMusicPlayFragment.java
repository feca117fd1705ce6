/*
 * Builds a settings-style "mine" page: a menu of entries that lead to other screens, a
 * directed-push switch stored in shared preferences, a teenager-mode entry and a banner ad.
 * onCreateView binds the views, registers with EventBus, restores the push switch and loads the
 * banner into frameLayout. clickMenu handles every menu entry and does nothing when there is no
 * user info. An EB_UpdateUserInfo event triggers a user info request handled by
 * MyMusicPlayUserListener, and the EventBus registration is undone in onDestroyView.
 */
package com.music.qishui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.activity.AboutUsActivity;
import com.music.qishui.activity.MyCollectActivity;
import com.music.qishui.activity.SecretSettingActivity;
import com.music.qishui.activity.SuggestionActivity;
import com.music.qishui.activity.WebViewActivity;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.net.ServerApi;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdBannerHelper;
import app.listener.TeenagerOpenClick;
import app.listener.MyMusicPlayUserListener;
import app.data.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMusicPlayFragment extends Fragment {
    @BindView(R.id.rl_push)
    public View rl_push;
    @BindView(R.id.img_push)
    public ImageView img_push;
    @BindView(R.id.tv_push)
    public TextView tv_push;
    @BindView(R.id.rl_teenager)
    public View rl_teenager;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    public Unbinder unbinder;

    /**
     * Seven ids share this handler, the push switch among them, so the switch also cannot change
     * while user info is missing.
     */
    @OnClick({R.id.collect_ll, R.id.about_ll, R.id.suggestion_ll, R.id.nsbgInfo_ll, R.id.profile_ll, R.id.rl_push, R.id.priv_privacy_ll})
    public void clickMenu(View view) {
        long currentTime = System.currentTimeMillis();
        long clickFlag = 0;
        if ((currentTime - clickFlag) < 1500) {
            return;
        }
        if (MyApplication.getUserInfo() == null) {
            //没有登录的不给进入
            return;
        }
        switch (view.getId()) {
            case R.id.collect_ll://收藏
                MyCollectActivity.start(getActivity(),0,false);
                break;
            case R.id.about_ll://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.suggestion_ll://意见反馈
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;

            case R.id.nsbgInfo_ll:
                WebViewActivity.start(getActivity(), 1);
                break;
            case R.id.profile_ll://个人信息
                startActivity(new Intent(getActivity(), SecretSettingActivity.class));
                break;
            case R.id.rl_push://定向推送
                // The new state is img_push's flipped selection; commit writes it synchronously
                // under "pushStatus" before the label is refreshed, which keeps the stored value,
                // the icon and the text in step.
                img_push.setSelected(!img_push.isSelected());
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("pushStatus", img_push.isSelected());
                editor.commit();

                updatePushText();
                break;
            case R.id.priv_privacy_ll:
                WebViewActivity.start(getActivity(), 0);
                break;
        }
    }

    /**
     * The label follows img_push's selected state, so this must be called after that state
     * changes.
     */
    public void updatePushText() {
        if (img_push.isSelected()) {
            tv_push.setText("已开启定向推送功能");
        } else {
            tv_push.setText("已关闭定向推送功能");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music_play, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        rl_push.setVisibility(View.VISIBLE);
        // Teenager-mode clicks go to TeenagerOpenClick with this fragment, not through clickMenu.
        rl_teenager.setOnClickListener(new TeenagerOpenClick(this));


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        // A missing "pushStatus" key reads as true, so the switch shows as on until the user first
        // turns it off.
        boolean status = sharedPreferences.getBoolean("pushStatus", true);
        img_push.setSelected(status);
        updatePushText();

        // A new banner helper loads an ad into frameLayout each time the view is created.
        new AdBannerHelper(getActivity()).loadBanner(frameLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateUserInfo eb) {
        ServerApi.getUserInfo(AppPrefs.getUserId(getActivity()), new MyMusicPlayUserListener(MyMusicPlayFragment.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page start under the name "MineFragment" with Umeng analytics on every resume.
        MobclickAgent.onPageStart("MineFragment"); //统计页面
    }
}
