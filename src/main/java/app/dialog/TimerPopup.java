/*
 * Builds and shows a screen-wide popup of auto-close timer choices at the bottom of anchorView's
 * window, and dims the Activity behind it. Labels and millisecond values are parallel lists read
 * by index. ItemClickListener writes the tapped index into the adapter, AutoCloseClickListener
 * reads timerValues at that index on confirm, and PopupDismissListener restores the window alpha
 * on close. All of this runs in the constructor, and context must be an Activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.SetRingMoreTipAdapter;

import common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;

// 自定义弹窗类
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class TimerPopup {

    // 定义监听器接口
    public interface TimerListener {

    }

    // 定义各个组件变量
    public TextView tipView; // 提示文字视图
    // Dismissed by AutoCloseClickListener after confirm, which in turn triggers
    // PopupDismissListener.
    public PopupWindow popupWindow; // 弹窗视图
    public Context context; // 上下文对象
    public View anchorView; // 父视图
    public SetRingMoreTipAdapter adapter; // 适配器
    public ArrayList<String> timerLabels = new ArrayList<>(
            Arrays.asList("关闭", "30分钟", "45分钟", "1小时")
    ); // 定时器标签列表
    // Must stay index-aligned with timerLabels. Values are milliseconds, e.g. 45*60*1000 =
    // 2,700,000 for 45分钟, and 0 for 关闭 switches the timer off.
    public ArrayList<Long> timerValues = new ArrayList<>(
            Arrays.asList(0L, 30*60*1000L, 45*60*1000L, 60*60*1000L)
    ); // 定时器数值列表
    // When non-null it must be a PlayMusicActivity.TimerCallback, because AutoCloseClickListener
    // casts it; with null, confirm only closes the popup.
    public TimerListener listener; // 监听器

    // 构造函数
    public TimerPopup(Context context, View anchorView, TimerListener listener) {
        // 初始化变量
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
        // 创建弹窗对象
        this.popupWindow = new PopupWindow(this.context);
        // 设置弹窗宽度
        this.popupWindow.setWidth(ScreenUtils.getScreenWidth(this.context));

        // 加载布局文件
        View contentView = LayoutInflater.from(this.context).inflate(2131493252, null);

        // 初始化文本视图
        this.tipView = contentView.findViewById(2131298997);

        // 声明 RecyclerView 对象
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        // 创建 SetRingMoreTipAdapter 对象，用于显示 RecyclerView 的数据
        // 设置 LinearLayoutManager 给 RecyclerView
        // 将 adapter 设置给 RecyclerView
        this.adapter = new SetRingMoreTipAdapter(this.timerLabels);
        // 声明 recyclerManager 对象
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this.context);
        // 设置列表布局方式
        recyclerView.setLayoutManager(recyclerManager);
        recyclerView.setAdapter(this.adapter);
        // 设置点击事件监听器
        this.adapter.onItemClickListener = new ItemClickListener(null, this.adapter);

        // 设置弹窗关闭时的监听器
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));


        // 为按钮添加点击事件
        contentView.findViewById(R.id.tv_timer_confirm).setOnClickListener(new AutoCloseClickListener(this));

        // 设置弹窗布局
        this.popupWindow.setContentView(contentView);
        // 设置弹窗动画
        this.popupWindow.setAnimationStyle(2131886626);
        // 设置弹窗获取焦点
        this.popupWindow.setFocusable(true);
        // 设置弹窗外部可点击
        this.popupWindow.setOutsideTouchable(true);
        // 设置弹窗背景
        this.popupWindow.setBackgroundDrawable(this.context.getDrawable(2131099892));
        // 在父视图底部显示弹窗
        this.popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        // 将弹窗背景设置为半透明
        Activity activity = (Activity) this.context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Halving the alpha dims the whole Activity window behind the popup; only
        // PopupDismissListener's reset to 1.0 undoes it.
        lp.alpha = 0.5f;
        window.setAttributes(lp);

    }


}
