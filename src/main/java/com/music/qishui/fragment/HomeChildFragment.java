/*
 * Shows a vertically paged feed of media items of one type. Items are fetched through ServerApi
 * with a HomeChildResponse callback that receives this fragment, and MediaAdFragmentAdapter pages
 * them over mediaList. Each page selection sets currentIndex, which the play and share buttons use
 * to pick their item. It also counts switches toward a full-screen ad, requests more items on the
 * last page and preloads the next video. A member entry panel slides 90 dp left and back through
 * slideLayout, which reads animateLeft and initialLeft and hands the fragment to
 * HomeChildAnimationListener. Pull-to-refresh and the first load in onCreateView send the same
 * request.
 */
package com.music.qishui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.adapter.MediaAdFragmentAdapter;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;

import app.ads.AdDialog;
import app.data.AppPrefs;
import app.listener.HomeChildAnimationListener;
import app.listener.HomeChildResponse;
import app.util.AppUtils;
import common.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HomeChildFragment extends Fragment {
    /**
     * Only ever incremented here, so the first tap on toggleView collapses the panel and the
     * second opens the VIP page. From the third tap on, the result depends on the clock.
     */
    public int clickCount = 0;//点击次数
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays 0 when no arguments are given. It selects which resource list is requested and whether
     * the cached first item is used.
     */
    public int type;

    public ViewPager2 viewPager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout imageLayout, videoLayout, memberLayout;
    public View toggleView;

    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList();

    public MediaAdFragmentAdapter adapter;
    /**
     * Holds -1 until onPageSelected runs with a non-empty list. The play and share buttons index
     * mediaList with it.
     */
    public int currentIndex=-1;

    //是否在页面顶部
    public boolean isPageAtTop = true;
    /**
     * Cached first item read for type 0. It stays null when nothing is cached or the JSON does not
     * parse.
     */
    public MediaDetailsInfo info;
    /**
     * 会员入口初始左边距
     */
    public int initialLeft = 0;
    //为true时会员入口向左收起，否则展开
    public boolean animateLeft = true;
    /**
     * 记录viewpager切换次数
     */
    public int switchCount = 0;


    /**
     * Binds the views, wires every listener, starts the first load and schedules a delayed member
     * check, in that order, then returns the inflated view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_home_child, null);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        viewPager = view.findViewById(R.id.viewPager);
        imageLayout = view.findViewById(R.id.imageLayout);
        videoLayout = view.findViewById(R.id.videoLayout);
        ImageView ivAnim =  view.findViewById(R.id.iv_anim);
        memberLayout = view.findViewById(R.id.memberLayout);

        toggleView = view.findViewById(R.id.toggleView);
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // For example, taps 1, 2 and 3 give collapse, VIP page, and then a coin toss.
                if (clickCount ==1){
                    slideLayout(HomeChildFragment.this);// 首次点击收起会员入口
                }else {//第二次点击打开会员页，之后按当前时间奇偶随机选择
                    if (clickCount==2) {
                        AppUtils.startVipPage(getActivity(),1);
                    }else {
                        // An even millisecond timestamp opens the VIP page and an odd one toggles
                        // the panel, giving roughly even odds.
                        if (System.currentTimeMillis()%2==0)
                            AppUtils.startVipPage(getActivity(),1);
                        else
                            slideLayout(HomeChildFragment.this);
                    }
                }
            }
        });

        if (getArguments()!=null)
           type = getArguments().getInt("type");


        if (type==0){
            // For type 0, the cached JSON under homeFirstData becomes the first list entry, so the
            // pager has a page before the network reply.
            String json = getActivity().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("homeFirstData", null);
            info = !TextUtils.isEmpty(json) ? AppUtils.fromJson(json, MediaDetailsInfo.class) : null;
            if (info!=null)
                mediaList.add(info);
        }


        view.findViewById(R.id.imagePlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on currentIndex having been set by onPageSelected.
                MediaDetailsInfo info = mediaList.get(currentIndex);

                // Both storage permissions must be granted. Otherwise both are requested with code
                // 0, and onRequestPermissionsResult handles the answer.
                boolean hasReadPermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean hasWritePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasReadPermission&&hasWritePermission){
                    AppPrefs.addVideoHistory(getActivity(),info);
                    // Records the item in history before showing the reward video ad for its id
                    // and image URL.
                    new AdDialog(getActivity()).showRewardVideo(info.getId(),info.getImgUrl(),2,type);
                }else{
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            }
        });

        view.findViewById(R.id.imageShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.addVideoHistory(getActivity(),mediaList.get(currentIndex));
                // Records history, then posts an EB_SetRing event with code 8 for subscribers
                // elsewhere to act on.
                EventBus.getDefault().post(new EB_SetRing(mediaList.get(currentIndex).getId(),mediaList.get(currentIndex).getImgUrl(),8));
            }
        });


         // The adapter gets this fragment and the same mediaList that the buttons and page
         // callbacks read.
         adapter = new MediaAdFragmentAdapter(getActivity(), HomeChildFragment.this, mediaList,type);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);// 预加载的页面数
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);  //设置滑动方向为竖向

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                //state的状态有三个，0表示什么都没做，1正在滑动，2正在自动滑向目标页
                System.out.println("移动=======state"+state);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //position :当前页面
                //positionOffset:当前页面滑动比例
                //positionOffsetPixels: 当前页面滑动像素
                if (!animateLeft){
                    // While animateLeft is false, slideLayout animates from -90 dp back to 0, so
                    // any scroll brings the panel back out.
                    slideLayout(HomeChildFragment.this);
                }
                // An offset of 0 marks the page at rest. A drag past half the pager height clears
                // the flag; with a height of 1600, an offset of 801 does.
                if (positionOffsetPixels ==0){
                    isPageAtTop = true;
                }else {
                    if (positionOffsetPixels > viewPager.getHeight() / 2) {
                        if (isPageAtTop){
                            isPageAtTop = false;
                        }
                    }
                }

            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //此方法是页面跳转后调用，参数position是你选择的页面的位置
                if (mediaList.size()==0)
                    return;
                //统计切换次数
                if (currentIndex != position) switchCount++;
                currentIndex = position;
                // The adapter is told the new index so it can react to the page now shown.
                adapter.onPageSelected(currentIndex);
                //超出显示强制广告（次数为0时不显示）
                int forceAdICount = AppPrefs.getAppConfig(getActivity()).getForceAdICount();
                // With forceAdICount = 3, the ad shows on switches 3, 6, 9 and so on. A count of 0
                // turns it off and also avoids a modulo by zero.
                if (forceAdICount > 0 && switchCount % forceAdICount ==0){
                    new AdDialog(getActivity()).showFullScreenAd();
                }
                System.out.println("onPageSelected==="+position);
                // Reaching the last page requests more. With a one-item list this already happens
                // on page 0.
                if (currentIndex ==mediaList.size()-1){
                    ServerApi.getResourceListByType(type,new   HomeChildResponse(HomeChildFragment.this));
                }

                //视频类型自动缓存
                if (position+1<mediaList.size() && mediaList.get(position+1).getLayoutType()==0){
                    // Only a next item of layout type 0 with an http-prefixed URL is preloaded
                    // through the application's proxy.
                    String cacheAddr = mediaList.get(position+1).getMovUrl();
                    if (!TextUtils.isEmpty(cacheAddr) && cacheAddr.startsWith("http")) {
                        MyApplication.getProxy(getActivity()).preload(mediaList.get(position+1).getMovUrl(), 10);
                    }
                }

                // Items of layout type 0 are reported as watched, and their id and type are stored
                // on MyApplication.
                if (mediaList.get(position).getLayoutType()==0){
                    ServerApi.postServerWatch(type+"",mediaList.get(position).getId());
                    MyApplication.token=  mediaList.get(position).getId();
                    MyApplication.mode=type;
                }

                // Both the video and image layouts show only for layout type 0.
                videoLayout.setVisibility(mediaList.get(position).getLayoutType()==0?View.VISIBLE:View.GONE);
                imageLayout.setVisibility(mediaList.get(position).getLayoutType()==0?View.VISIBLE:View.GONE);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (type==0){
                    // Type 0 releases every Jzvd player before the list reloads.
                    Jzvd.releaseAllVideos();
                }
                ServerApi.getResourceListByType(type,new   HomeChildResponse(HomeChildFragment.this));
            }
        });
        // Initial load. The refresh listener above repeats the same request.
        ServerApi.getResourceListByType(type,new   HomeChildResponse(HomeChildFragment.this));

        // Member visibility is checked again after 2 seconds, giving the config and user info time
        // to load, if the fragment is still attached; onResume checks it too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    updateMemberVisibility();
            }
        },  2000);
        return view;
    }

    /**
     * Hides the panel when the config value is 1, or when the user has member status "1" with an
     * end time still ahead. Because && binds tighter than ||, either condition alone is enough.
     * For example, a config value of 0 with an active member hides it, while an expired member
     * with config 0 shows it.
     */
    public final void updateMemberVisibility(){
        if (AppPrefs.getAppConfig(getActivity()).getValue() == 1
                ||MyApplication.getUserInfo()!=null && "1".equals(MyApplication.getUserInfo().getMemberStatus())
                &&System.currentTimeMillis()<MyApplication.getUserInfo().getMemberEnd()
        ){
            memberLayout.setVisibility( View.GONE);
        }else {
            memberLayout.setVisibility( View.VISIBLE);
            // The listener is set again on every visible update and opens the same VIP page as the
            // second toggle tap.
            memberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startVipPage(getActivity(),1);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made by the play button.
        if (requestCode == 0) {
            // Only the first result is checked. When it is granted, nothing follows and the user
            // must tap play again.
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else{
                // The toast says storage permission was not obtained and asks the user to allow it
                // and retry. The app's details settings screen then opens.
                Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the current index to the adapter again. HomeFragment calls this on resume and when it
     * is shown.
     */
    public void notifyCurrentPage(){
        adapter.onPageSelected(currentIndex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks member visibility again each time the fragment resumes.
        updateMemberVisibility();
    }

    /**
     * 会员入口横向收起或展开的动画
     * @param homeChildFragment
     */
    public static void slideLayout(HomeChildFragment homeChildFragment) {
        // Static, so it works on whichever fragment is passed and reads its panel and flags.
        RelativeLayout relativeLayout = homeChildFragment.memberLayout;
        // A value of 0 means the left edge has not been recorded yet, so a panel that truly sits
        // at 0 is read again on every call.
        if (homeChildFragment.initialLeft == 0){
            homeChildFragment.initialLeft = relativeLayout.getLeft();
        }
        // With animateLeft true the panel moves from 0 to -90 dp; with false it moves from -90 dp
        // back to 0. Only x changes.
        TranslateAnimation translateAnimation = new TranslateAnimation(homeChildFragment.animateLeft?0f:-ScreenUtils.dpToPx(homeChildFragment.getActivity(),90),
                homeChildFragment.animateLeft?-ScreenUtils.dpToPx(homeChildFragment.getActivity(),90):0f,
                0f, 0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(0);
        // Runs once for 200 ms at a constant speed.
        translateAnimation.setDuration(200);
        //保持动画结束时的状态
        translateAnimation.setFillAfter(true);
        // fillAfter holds the end offset on screen, but a view animation leaves the panel's real
        // layout position unchanged.
        relativeLayout.startAnimation(translateAnimation);
        // The listener is attached right after the start call and receives this fragment.
        translateAnimation.setAnimationListener(new HomeChildAnimationListener(homeChildFragment));
    }
}
