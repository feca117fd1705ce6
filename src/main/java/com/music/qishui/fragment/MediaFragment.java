/*
 * Hosts the vertical media feed. It takes the item list, start position, type, page and categoryId
 * from its arguments and feeds them to a ViewPager2 whose pages MediaAdFragmentAdapter builds as
 * MediaChildAdFragment instances. ButterKnife binds the views in onCreateView and releases them in
 * onDestroy. Pull-to-refresh and page changes are handed to listener objects that receive this
 * fragment, and the download and setting buttons act on mediaList at the current position. onPause
 * pauses playback globally, and onResume restarts the current page's video through the adapter's
 * fragments map.
 */
package com.music.qishui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.music.qishui.R;
import com.music.qishui.adapter.MediaAdFragmentAdapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.call.fragment.PermissionFragment;
import com.music.qishui.net.ServerApi;
import com.music.qishui.widget.MyVideoPlayer;

import app.ads.AdDialog;
import app.util.AppUtils;
import app.listener.MediaRefreshListener;
import app.listener.MediaPageChangeCallback;

import java.util.ArrayList;

public class MediaFragment extends Fragment {

    public int type;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    /**
     * Index into mediaList of the current page. The button handlers and onResume both read it, so
     * it must stay within the list's bounds.
     */
    public int position = 0;
    public MediaAdFragmentAdapter pagerAdapter;
    public Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean lastPage = false;
    /**
     * Paging state from the arguments; page stays -1 when the key is not supplied.
     */
    public int page = -1;
    public int categoryId;
    @BindView(R.id.rl_setDesktop)
    public RelativeLayout rl_setDesktop;
    @BindView(R.id.rl_setLock)
    public RelativeLayout rl_setLock;
    public int switchCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.media_fragment_layout2, null);
        // Binding must come before the setup below, which uses the bound viewPager2 and
        // swipeRefreshLayout fields.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // type and position are cast to int from the bundle, so both keys must be present or
            // the unboxing throws; page and categoryId fall back to defaults.
            type = (int) getArguments().get("type");
            mediaList = (ArrayList<MediaDetailsInfo>) getArguments().get("list");
            position = (int) getArguments().get("position");
            page = getArguments().getInt("page", -1);
            categoryId = getArguments().getInt("categoryId");
        }
        swipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        // The adapter receives this fragment and the same list reference, so the adapter and the
        // click handlers work on one list.
        pagerAdapter = new MediaAdFragmentAdapter(getActivity(), this,
                mediaList, type);
        // Keeping three pages on each side alive creates neighbouring child fragments before they
        // are shown. This is why each child auto-starts its video only when its position matches
        // currentPosition.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.registerOnPageChangeCallback(new MediaPageChangeCallback(this));
        // Passing false jumps straight to the start page without animating through the earlier
        // pages.
        viewPager2.setCurrentItem(position, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(value = {R.id.tv_download, R.id.tv_setting} )
    public void clickView(View view) {
        // On Android 11 and later, both buttons first require all-files access and open the system
        // screen when it is missing.
        int sdkInt = Build.VERSION.SDK_INT;
        switch (view.getId()) {
            case R.id.tv_setting:
                if (sdkInt >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() == false) {
                    //SDK Version是Android 11，并且没有被授权允许APP运行的情况下，打开设置界面，进行授权
                    startActivity( new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                    return;
                } else {
                    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                        return;
                    }
                    // After the storage permissions, tv_setting also needs the write-settings
                    // grant and PermissionFragment.hasPermissions. Any missing step ends the tap,
                    // and the reward video with code 8 runs only when all of them pass.
                    boolean hasPermission = true;
                    if (!Settings.System.canWrite(getActivity())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" +
                                getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        hasPermission = false;
                    }
                    if (!hasPermission) return;
                    if (!PermissionFragment.hasPermissions(getActivity())) return;
                }
                new AdDialog(getActivity()).showRewardVideo(mediaList.get(position).getId(), mediaList.get(position).getImgUrl(), 8, 0);
                break;
            case R.id.tv_download:
                // Unlike tv_setting, this branch requests permissions through the fragment, so
                // this fragment's onRequestPermissionsResult receives request code 0.
                MediaDetailsInfo info = mediaList.get(position);
                AppUtils.prepareDownload(getActivity());
                if (sdkInt >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() == false) {
                    //SDK Version是Android 11，并且没有被授权允许APP运行的情况下，打开设置界面，进行授权
                    System.out.println("SDK==========:!Environment.isExternalStorageManager()" + !Environment.isExternalStorageManager());
                    startActivity( new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                } else if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    new AdDialog(getActivity()).showRewardVideo(
                            info.getId(), info.getImgUrl(), 2, this.type);
                }

                // Runs on every tap of tv_download, whichever branch ran above, and sends the type
                // as a string.
                ServerApi.postServerWatch(this.type+"", mediaList.get(position).getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied first permission shows a toast and opens this app's details settings page, as
        // in MediaChildAdFragment.
        if (requestCode == 0) {
            //如果请求被取消，则结果数组为空
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试",
                        Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaAdFragmentAdapter pagerAdapter = this.pagerAdapter;
        int position = this.position;
        // Restart the video of the current page when the fragment comes back
        if (pagerAdapter.fragments.containsKey(position) && pagerAdapter.fragments.get(position) != null) {
            MediaChildAdFragment fragment = pagerAdapter.fragments.get(position);
            MediaDetailsInfo info = fragment.mediaInfo;
            // The child's type must be 0, because only that layout contains video_player.
            if (info != null && fragment.rootView != null && info.getLayoutType() == 0 && fragment.type == 0) {
                ((MyVideoPlayer) fragment.findView(R.id.video_player))
                        .setUp(fragment.mediaInfo.getMovUrl(), fragment.mediaInfo.getTitle(), 0);
                ((MyVideoPlayer) fragment.findView(R.id.video_player)).startVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses with the screen; onResume then starts the current page's video again from its
        // URL.
        Jzvd.goOnPlayOnPause();
    }
}
