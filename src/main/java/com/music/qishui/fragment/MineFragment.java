/*
 * Builds the profile page. onCreateView binds the views and registers with EventBus, then either
 * draws the cached user from MyApplication through updateUserInfo or asks ServerApi for it with a
 * MineUserInfoListener holding this fragment. updateUserInfo turns the shared user object and the
 * AppPrefs config value into the avatar, name, ID text and VIP rows. clickMenu handles every menu
 * view and ignores taps while no user is cached. onDestroyView releases the bindings and the
 * EventBus registration, so the views may be touched only between these two callbacks.
 */
package com.music.qishui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.music.qishui.activity.ContactUsActivity;
import com.music.qishui.activity.MyCollectActivity;
import com.music.qishui.activity.SecretSettingActivity;
import com.music.qishui.activity.SettingActivity;
import com.music.qishui.activity.SuggestionActivity;
import com.music.qishui.activity.WebViewActivity;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.net.ServerApi;
import com.umeng.analytics.MobclickAgent;

import app.util.AppUtils;
import app.listener.MineUserInfoListener;
import app.data.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen: shows the cached user (or a guest state) and routes menu clicks; it stays
 * registered on the default EventBus while it has a view.
 */
public class MineFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls it to null the bound fields below
     * and detach their click listeners.
     */
    public Unbinder unbinder;
    @BindView(R.id.rl_becomeVip)
    public RelativeLayout rl_becomeVip;
    @BindView(R.id.tv_versionName)
    public TextView tv_versionName;
    @BindView(R.id.img_switch)
    public ImageView img_switch;
    @BindView(R.id.ll_collectRing)
    public LinearLayout ll_collectRing;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_nickName)
    public TextView tv_nickName;
    @BindView(R.id.rl_wholeVip)
    public RelativeLayout rl_wholeVip;
    @BindView(R.id.img_maker)
    public ImageView img_maker;
    @BindView(R.id.tv_id)
    public TextView tv_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_mine, null);
        // Must come before any field use below, since every @BindView field stays null until this
        // call fills it.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws on a second register without an unregister, so this stays paired with
        // onDestroyView.
        EventBus.getDefault().register(this);

        // A config value of 1 hides the become-VIP row at once; updateUserInfo applies the same
        // check again when it runs.
        if (AppPrefs.getAppConfig(getActivity()).getValue() == 1) {
            rl_becomeVip.setVisibility(View.GONE);
        }

        tv_versionName.setText("V1.2.4");

        ll_collectRing.setVisibility(View.VISIBLE);

        // Without a cached user, the views keep their layout defaults until the server reply
        // arrives; with one, they are filled right away.
        if (MyApplication.getUserInfo() == null) {
            ServerApi.getUserInfo(AppPrefs.getUserId(getActivity()), new MineUserInfoListener(this));
        } else {
            updateUserInfo();
        }

        return view;
    }

    /**
     * Each check reads MyApplication.getUserInfo() afresh, so it draws the shared object's current
     * state; it needs the bound views, so call it only while the view exists.
     */
    public final void updateUserInfo() {
        if (MyApplication.getUserInfo() != null) {
            AppUtils.loadImage(getContext(), MyApplication.getUserInfo().getIconPath(), img_head);
            // A non-empty nickname shows the nickname and a selected tv_id reading "ID:" plus the
            // uuid. Otherwise the name is "游客" joined to the uuid (uuid 1024 gives "游客1024"), and
            // tv_id is deselected and shows "待登录", or nothing when the config value is 1.
            if (!TextUtils.isEmpty(MyApplication.getUserInfo().getNikeName())) {
                tv_nickName.setText(MyApplication.getUserInfo().getNikeName());
                tv_id.setSelected(true);
                tv_id.setText("ID:" + MyApplication.getUserInfo().getUuid());
            } else {
                tv_nickName.setText("游客" + MyApplication.getUserInfo().getUuid());
                tv_id.setSelected(false);
                if (AppPrefs.getAppConfig(getActivity()).getValue() != 1)
                    tv_id.setText("待登录");
                else
                    tv_id.setText("");
            }
            // Comparing from the literal side treats a null status as a non-member. For members
            // img_maker always shows, while rl_wholeVip shows only when formatVipTime of the end
            // time yields exactly "终生会员".
            if ("1".equals(MyApplication.getUserInfo().getMemberStatus())) {
                rl_wholeVip.setVisibility("终生会员".equals(AppPrefs.formatVipTime(MyApplication.getUserInfo().getMemberEnd())) ? View.VISIBLE : View.GONE);
                img_maker.setVisibility(View.VISIBLE);
            } else {
                rl_wholeVip.setVisibility(View.GONE);
                img_maker.setVisibility(View.GONE);
            }
            // Decided apart from member status: hidden when the config value is 1 or the end time
            // formats to "终生会员". So a non-member whose end time formats that way also has it
            // hidden.
            rl_becomeVip.setVisibility(AppPrefs.getAppConfig(getActivity()).getValue() == 1 || "终生会员".equals(AppPrefs.formatVipTime(MyApplication.getUserInfo().getMemberEnd())) ? View.GONE : View.VISIBLE);
        } else {//未登录
            // With no user the guest layout is forced, including a visible become-VIP row whatever
            // the config value.
            img_head.setImageResource(R.mipmap.default_my_icon);
            tv_nickName.setText("游客");
            rl_becomeVip.setVisibility(View.VISIBLE);
            rl_wholeVip.setVisibility(View.GONE);
            tv_id.setText("待登录");
            img_maker.setVisibility(View.GONE);
        }
    }

    public static final int defaultType = 0;
    // 上次点击时间
    public long lastClickTime = 0L;

    /**
     * A single handler for thirteen views; the binding class gives each id listed here a listener
     * that calls this method with the tapped view.
     */
    @OnClick({
            R.id.ll_localCollect,
            R.id.ll_historyCollect,
            R.id.ll_collectRing,
            R.id.img_head,
            R.id.tv_nickName,
            R.id.tv_id,
            R.id.rl_becomeVip,
            R.id.ll_userAgreement,
            R.id.ll_secret_setting,
            R.id.ll_privacyPolicy,
            R.id.ll_suggestion,
            R.id.ll_contactUs,
            R.id.ll_switch
    })
    public void clickMenu(View view) {
        // 1500ms 内的重复点击不处理
        if (System.currentTimeMillis() - lastClickTime < 1500)
            return;
        // Every item, including the agreement and privacy pages, is ignored until a user is
        // cached.
        if (MyApplication.getUserInfo() == null) { //当数据为空时
            return;
        }
        switch (view.getId()) {
            // The three collection entries differ only in the int and boolean passed to
            // MyCollectActivity.start: (0,false), (0,true) and (1,false).
            case R.id.ll_localCollect: {        //本地收藏
                MyCollectActivity.start(getActivity(), 0, false);
                break;
            }
            case R.id.ll_historyCollect: {       //历史收藏
                MyCollectActivity.start(getActivity(), 0, true);
                break;
            }
            case R.id.ll_collectRing: {         //收藏的铃声
                MyCollectActivity.start(getActivity(), 1, false);
                break;
            }
            case R.id.img_head:
            case R.id.tv_nickName:
            case R.id.tv_id:
                // Only these three views stamp lastClickTime, so the 1500 ms guard above blocks
                // taps that follow them. After a head tap at t=10000, a tap at t=11000 returns
                // early (1000 < 1500), while one at t=11600 goes through.
                lastClickTime = System.currentTimeMillis();
                // A non-visitor user, or a config value of 1, opens settings; anyone else goes to
                // the VIP page with the same argument 2 as rl_becomeVip.
                if ((MyApplication.getUserInfo() !=null && !MyApplication.getUserInfo().isVisitor())||AppPrefs.getAppConfig(getActivity()).getValue() == 1) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }else
                 AppUtils.startVipPage(getActivity(), 2);
                break;
            case R.id.rl_becomeVip: {
                AppUtils.startVipPage(getActivity(), 2);
                break;
            }

            case R.id.ll_userAgreement: {       //用户协议
                WebViewActivity.start(getActivity(), 1);
                break;
            }
            case R.id.ll_secret_setting: {
                startActivity(new Intent(getActivity(), SecretSettingActivity.class));
                break;
            }
            case R.id.ll_privacyPolicy: {       //隐私政策
                WebViewActivity.start(getActivity(), 0);
                break;
            }
            case R.id.ll_suggestion: {       //意见反馈
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            }
            case R.id.ll_contactUs: {       //联系我们
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            }
            case R.id.ll_switch: {
                // Only the selected state flips; nothing here saves it, so a newly created view
                // starts from the layout's state.
                img_switch.setSelected(!img_switch.isSelected());
                break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; calling unbind twice throws IllegalStateException.
        unbinder.unbind();
        // Pairs with the register in onCreateView, so a view made again registers once more.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment");
    }

    /**
     * Delivered on the main thread. The event's fields are not read; each post simply refetches
     * the info for the stored user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateUserInfo eventBean) {
        ServerApi.getUserInfo(AppPrefs.getUserId(getActivity()), new MineUserInfoListener(this));
    }

}
