/*
 * Shows one page of a vertical media feed. Depending on the layout type in its arguments, it fills
 * a video or image page with author, remark, like state and action buttons, or it turns the page
 * into an ad container that DrawAdLoader fills. onCreateView reads all of its state from the
 * argument bundle before inflating, so the fields depend on the creator setting those keys. Button
 * taps go through ClickListener, which checks storage permission for most actions and then hands
 * the item to AdDialog or ServerApi with a numeric action code. The parent MediaFragment reads the
 * public fields and findView to restart the current video on resume.
 */
package com.music.qishui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.music.qishui.R;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.widget.MyVideoPlayer;

import app.ads.AdDialog;
import app.ads.DrawAdLoader;
import app.ads.AdBannerHelper;
import app.util.AppUtils;
import app.listener.MediaChildLikeResponse;
import app.data.AppPrefs;

public class MediaChildAdFragment extends Fragment {

    /**
     * Selects the layout: 0 inflates media_item_child2, which holds the video player, and any
     * other value inflates the image layout. The same value is passed on as the video type to
     * download and ServerApi.
     */
    public int type = 0;
    public MediaDetailsInfo mediaInfo;
    public int position = 0;
    /**
     * Index of the page that should start playing as soon as its view is built; -1, the default
     * when the argument is absent, matches no page.
     */
    public int currentPosition = -1;

    public DrawAdLoader nativeAdLoader;

    public String iconUrl;
    public String likeCount;
    public ImageView iconView;
    public TextView likeCountView;
    public AdBannerHelper bannerHelper;
    public Context context;
    public View rootView;
    public MyVideoPlayer videoPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mediaInfo must be supplied under "data", because the layout-type check below
        // dereferences it without a null test.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            mediaInfo = (MediaDetailsInfo) getArguments().get("data");
            position = getArguments().getInt("position");
            currentPosition = getArguments().getInt("currentPosition", -1);
            iconUrl = getArguments().getString("iconUrl");
            likeCount = getArguments().getString("likeCount");
        }
        // rootView must be assigned before any findView call, since findView searches this view.
        rootView = inflater.inflate(type == 0 ? R.layout.media_item_child2 : R.layout.media_item_image_layout,
                null);
        context = getActivity();
        // Layout type 0 is a content page; any other value makes the page an ad slot loaded with
        // the item's ad id.
        if (mediaInfo.getLayoutType() == 0) {
            findView(R.id.fl_ad).setVisibility(View.GONE);
            if (type == 0) {
                // videoPlayer is kept so play() and onDestroyView can reach the player later; the
                // cover image is set even when playback does not start.
                videoPlayer = (MyVideoPlayer) findView(R.id.video_player);
                ((MyVideoPlayer) findView(R.id.video_player))
                        .setCoverImageUrl(mediaInfo.getVisitUrl());
                // Only the page the feed opened on starts at once. For example, with position 4
                // and currentPosition 4 the video is set up and started, while a neighbouring page
                // 5 built offscreen only shows its cover.
                if (currentPosition == position) {
                    ((MyVideoPlayer) findView(R.id.video_player))
                            .setUp(this.mediaInfo.getMovUrl(), this.mediaInfo.getTitle(), 0);
                    videoPlayer.startVideo();
                    currentPosition = -1;
                }
            } else {
                AppUtils.loadImage(context, mediaInfo.getImgUrl(), (ImageView) findView(R.id.image_bg));
            }
            if (!TextUtils.isEmpty(mediaInfo.getAuthorName())) {
                String authorName = "@" + mediaInfo.getAuthorName();
                if (!TextUtils.isEmpty(authorName)) {
                    ((TextView) rootView.findViewById(R.id.tv_title))
                            .setText(authorName);
                }
            }
            if (!TextUtils.isEmpty(mediaInfo.getTitle())) {
                String remark = mediaInfo.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    ((TextView) rootView.findViewById(R.id.tv_remark))
                            .setText(remark);
                }
            }
            // The icon's selected state mirrors isLike, and the rl_like handler sends the negation
            // of this same flag to ServerApi.
            findView(R.id.iv_like).setSelected(mediaInfo.isLike());
            // Buttons get listeners only on content pages; ad pages are left without them.
            bindClickListener(R.id.rl_like);
            bindClickListener(R.id.rl_setRing);
            bindClickListener(R.id.likeLyout);
            bindClickListener(R.id.rl_setLockScreen);
        } else {
            findView(R.id.fl_ad).setVisibility(View.VISIBLE);
            // The loader is held in a field so onDestroy can drop the reference.
            nativeAdLoader = new DrawAdLoader(context);
            nativeAdLoader.loadDrawAd((FrameLayout) findView(R.id.fl_ad), mediaInfo.getmAdId());
        }
        // The icon and like count are filled for both page kinds; formatPlayCount turns the
        // likeCount argument string into the displayed text.
        iconView = (ImageView) findView(R.id.cicle_bg);
        AppUtils.loadCircleImage(getContext(), iconUrl, iconView);
        likeCountView = (TextView) findView(R.id.tv_likeCount);
        likeCountView.setText(AppPrefs.formatPlayCount(likeCount));
        return rootView;
    }

    /**
     * Ad objects are released with the fragment itself, while the player is released earlier in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdLoader != null) {
            nativeAdLoader = null;
        }
        if (bannerHelper != null) {
            if(bannerHelper.nativeAd != null) {
                bannerHelper.nativeAd.destroy();
            }
            bannerHelper = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player's media interface is released with the view, because the player is part of the view
        // being torn down.
        if (videoPlayer != null && videoPlayer.mediaInterface != null) {
            videoPlayer.mediaInterface.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * A new instance is created for each bound view. Each case reads the enclosing fragment's
     * mediaInfo and type at tap time, so it acts on whatever item the page holds then.
     */
    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_download:
                    // Action code 2 goes straight to download, which does its own permission
                    // check.
                    download(MediaChildAdFragment.this,
                            mediaInfo, 2,
                            MediaChildAdFragment.this.type);
                    break;
                case R.id.rl_setRing:
                    // rl_setRing and rl_setLockScreen first run checkStoragePermission and then
                    // call download with codes 5 and 9. When permission is missing, the tap only
                    // triggers the request, and the user must tap again after granting it.
                    if (checkStoragePermission(MediaChildAdFragment.this)) {
                        download(MediaChildAdFragment.this,
                                mediaInfo, 5,
                                MediaChildAdFragment.this.type);
                    }
                    break;
                case R.id.rl_setLockScreen:
                    if (checkStoragePermission(MediaChildAdFragment.this)) {
                        download(MediaChildAdFragment.this,
                                mediaInfo, 9,
                                MediaChildAdFragment.this.type);
                    }
                    break;
                case R.id.tv_setting:
                    download(MediaChildAdFragment.this,
                            mediaInfo, 3,
                            MediaChildAdFragment.this.type);
                    break;
                case R.id.rl_like:
                    // Sends the toggled like state, with MediaChildLikeResponse built around this
                    // fragment as the callback target.
                    ServerApi.addOperation(mediaInfo.getId(),
                            !MediaChildAdFragment.this.mediaInfo.isLike(),
                            type, new MediaChildLikeResponse(MediaChildAdFragment.this));
                    break;
                case R.id.likeLyout:
                    // likeLyout needs storage permission and the system write-settings grant.
                    // Without the grant, the settings screen for this package opens and the tap
                    // ends; otherwise a reward video with code 7 and video type 0 is shown.
                    if (checkStoragePermission(MediaChildAdFragment.this)) {
                        boolean permission = true;
                        if (!Settings.System.canWrite(getActivity())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" +
                                    getActivity().getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            permission = false;
                        }
                        if (!permission) return;
                        new AdDialog(getActivity()).showRewardVideo(
                                mediaInfo.getId(),
                                mediaInfo.getImgUrl(),
                                7,
                                0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Starts this page's video from its URL, when it is a video page whose view exists. */
    public void play() {
        // The rootView and videoPlayer checks let this be called before the view exists or on
        // image pages, where videoPlayer stays null.
        if (rootView != null && videoPlayer != null && mediaInfo.getLayoutType() == 0) {
            videoPlayer.setUp(mediaInfo.getMovUrl(), mediaInfo.getTitle(), 0);
            videoPlayer.startVideo();
        }
    }

    /** Shows a full-screen ad over this page. */
    public void showFullAd() {
        new AdDialog(getActivity()).showFullScreenAd();
    }

    /**
     * Each call creates a new ClickListener; the id must exist in the inflated layout, or findView
     * returns null and setOnClickListener throws.
     */
    public void bindClickListener(int id) {
        findView(id).setOnClickListener(new ClickListener());
    }

    /**
     * Valid only after onCreateView has set rootView.
     */
    public final View findView(int resId) {
        return rootView.findViewById(resId);
    }

    /**
     * Static, so it takes the page fragment explicitly. prepareDownload runs before the permission
     * check. When READ or WRITE storage is missing, the fragment requests both with request code 0
     * and returns without showing the ad; its onRequestPermissionsResult handles the answer.
     */
    public static void download(MediaChildAdFragment fragment, MediaDetailsInfo info, int type, int videoType) {
        AppUtils.prepareDownload(fragment.getActivity());
        if (fragment.getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || fragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return;
        }
        // Type 5 is also recorded in the video history
        if (type == 5) {
            AppPrefs.addVideoHistory(fragment.getActivity(), info);
        }
        new AdDialog(fragment.getActivity()).showRewardVideo(
                info.getId(), info.getImgUrl(), type, videoType);
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it asks through the
     * activity with request code 0 and returns false at once, so callers simply skip the action.
     */
    public static boolean checkStoragePermission(MediaChildAdFragment fragment) {
        boolean hasPermission = true;
        if (fragment.getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || fragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            hasPermission = false;
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is examined, which belongs to WRITE_EXTERNAL_STORAGE given the
        // order of the requested array. A denial shows a toast and opens this app's details
        // settings page.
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
    }
}
