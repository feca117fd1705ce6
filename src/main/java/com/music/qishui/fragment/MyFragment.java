/*
 * Builds the "mine" screen, which shows the current user's profile state, a VIP entry, collection
 * and download counts, and the user's ring lists, and sends taps on to other screens. onCreateView
 * binds the views through ButterKnife, registers with EventBus, sets up the ring list, requests it
 * from the server and computes the download count from local history. onResume asks the server for
 * user info each time the fragment resumes, and updateUserView redraws the profile part whenever
 * an EB_UpdateUserInfo event arrives on the main thread. The EventBus registration in onCreateView
 * is paired with the unregister in onDestroyView, because EventBus rejects registering the same
 * subscriber twice.
 */
package com.music.qishui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.MyCollectActivity;
import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.activity.SettingActivity;
import com.music.qishui.adapter.MineRingListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.ServerApi;

import app.util.AppUtils;
import app.dialog.CreateRingListDialog;
import app.listener.MyRingListListener;
import app.listener.MyUserInfoListener;
import app.data.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment {

    @BindView(R.id.rl_becomeVip)
    public ImageView rl_becomeVip;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_nickName)
    public TextView tv_nickName;
    @BindView(R.id.img_maker)
    public ImageView img_maker;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.rvRingList)
    public RecyclerView rvRingList;
    public static final int INITIAL_TYPE = 0;
    // 收藏个数
    @BindView(R.id.tv_collectCount)
    public TextView tv_collectCount;
    // 下载铃声个数
    @BindView(R.id.tv_downloadCount)
    public TextView tv_downloadCount;

    public Unbinder unbinder;

    /**
     * Backing list handed to the adapter; the item-click and reload code read and clear it through
     * ringListAdapter.data.
     */
    public List<RingListDetails> ringList = new ArrayList<>();
    public MineRingListAdapter ringListAdapter;

    /**
     * One handler serves all six clickable views wired in MyFragment_ViewBinding, and the view id
     * picks what happens.
     */
    @OnClick({R.id.rl_becomeVip, R.id.setting_iv, R.id.collect_iv, R.id.download_iv, R.id.clearRingList_iv, R.id.img_head})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_becomeVip://会员
                startActivity(new Intent(getActivity(), BecomeVipActivityNew.class));
                break;
            case R.id.setting_iv://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_head://头像
                // Visitors, and a user whose info is not there, are sent to the login screen. A
                // tap by a logged-in user does nothing.
                if (MyApplication.getUserInfo() == null || MyApplication.getUserInfo().isVisitor()) {
                    startActivity(new Intent(getActivity(), LoginByWxActivity.class));
                }
                break;
            case R.id.collect_iv://收藏
                // The collection and download entries open the same screen with type 0; the
                // boolean chooses local download history (true) over the server collection
                // (false).
                MyCollectActivity.start(getActivity(), 0,false);
                break;
            case R.id.download_iv://下载记录
                MyCollectActivity.start(getActivity(),0,true);
                break;
            case R.id.clearRingList_iv://铃声清单
                // Builds the ring-list creation dialog. Only after a list is created is the
                // adapter emptied and the whole ring list fetched again, so the new list appears
                // without the old ones being repeated. Cancelling changes nothing.
                new CreateRingListDialog(getActivity(), new CreateRingListDialog.CreateRingListCallback() {
                    @Override
                    public void onCreated() {
                        ringListAdapter.data.clear();
                        ringListAdapter.notifyDataSetChanged();
                        ServerApi.getRingList(new MyRingListListener(MyFragment.this));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);

        // Binding must come first, because every @BindView field is null until it runs and the
        // lines below use them.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        rvRingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringListAdapter = new MineRingListAdapter(ringList);
        rvRingList.setAdapter(ringListAdapter);

        ringListAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Context activity = getActivity();
                // The tapped list is taken from the adapter's data by position and passed whole to
                // the details screen under the "data" extra.
                RingListDetails details = ringListAdapter.data.get(position);
                activity.startActivity(new Intent(activity, RingListDetailsActivity.class).putExtra("data", details));
            }
        };

        // Clearing before the request keeps a recreated view from showing old ring lists beside
        // the fetched ones; the result is delivered to MyRingListListener with this fragment.
        ringListAdapter.data.clear();
        ringListAdapter.notifyDataSetChanged();
        //拉取歌单
        ServerApi.getRingList(new MyRingListListener(MyFragment.this));

        ArrayList<MediaDetailsInfo> videoList = AppPrefs.getVideoHistory(getActivity());
        ArrayList<MusicBean> audioList = AppPrefs.getAudioHistory(getActivity());
        // A null history counts as zero: for example, 3 stored videos and 2 stored audios show
        // "5". The count is computed only when the view is created, not on resume.
        int downloadCount = (videoList != null ? videoList.size() : 0) + (audioList != null ? audioList.size() : 0);
        tv_downloadCount.setText("" + downloadCount);

        return view;
    }

    /**
     * Three cases decide the header: no user info, a logged-in user, and a visitor. Only the two
     * cases that have user info set the collect count.
     */
    public final void updateUserView() {
        if (MyApplication.getUserInfo() != null) {
            if (!MyApplication.getUserInfo().isVisitor()) {//不是游客
                tv_nickName.setText(MyApplication.getUserInfo().getNikeName());
                tv_id.setSelected(true);
                tv_id.setText("已开启云端收藏铃声");
                // Calling "1".equals on the constant means a null member status does not throw; it
                // counts as non-member and hides the badge.
                if (!"1".equals(MyApplication.getUserInfo().getMemberStatus())) {//不是会员
                    img_maker.setVisibility(View.GONE);
                } else {
                    img_maker.setVisibility(View.VISIBLE);
                }

                AppUtils.loadImage(getContext(), MyApplication.getUserInfo().getIconPath(), img_head);

                // The VIP entry is hidden only when the formatted member end time equals the
                // lifetime-member text; any other result keeps it visible.
                rl_becomeVip.setVisibility("终生会员".equals(AppPrefs.formatVipTime(MyApplication.getUserInfo().getMemberEnd())) ? View.GONE : View.VISIBLE);

            } else {//游客
                img_head.setImageResource(R.mipmap.icon_logo01);

                tv_nickName.setText("游客" + MyApplication.getUserInfo().getUuid());
                tv_id.setSelected(false);
                // Visitors see the login hint unless the app config value is 1, in which case the
                // id line is left blank.
                if (AppPrefs.getAppConfig(getActivity()).getValue() != 1) {
                    tv_id.setText("待登录");
                } else {
                    tv_id.setText("");
                }
                img_maker.setVisibility(View.GONE);
                rl_becomeVip.setVisibility(View.VISIBLE);
            }

            tv_collectCount.setText(MyApplication.getUserInfo().getCollectCount() + "");
        } else {
            img_head.setImageResource(R.mipmap.img_default_head);

            tv_nickName.setText("游客");
            rl_becomeVip.setVisibility(View.VISIBLE);
            tv_id.setText("待登录");
            img_maker.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateUserInfo eb) {
        updateUserView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info request repeats on every resume, and its result goes to MyUserInfoListener
        // with this fragment.
        ServerApi.getUserInfo(AppPrefs.getUserId(getActivity()), new MyUserInfoListener(MyFragment.this));
    }
}
