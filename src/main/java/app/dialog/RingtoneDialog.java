/*
 * Builds and shows a full-width dialog listing four ringtone targets. Tapping a row stores its
 * index in the adapter through ItemClickListener, confirm hands that index to
 * RingtoneOptionClickListener, and the dismiss button only closes the dialog. All of this happens
 * in the constructor, so creating the object displays the dialog. Back is swallowed by the key
 * listener while an outside tap still closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.SetRingMoreTipAdapter;

import java.util.ArrayList;
import java.util.Arrays;

// 自定义类名称为 RingtoneDialog
@SuppressWarnings("unused")
public class RingtoneDialog {

    // 定义接口，用于监听选项
    public interface OptionListener {
    }


    // 定义成员变量
    public Context context;                    // 上下文
    public View view;                          // 布局视图
    public Dialog dialog;                  // 弹窗对话框
    public OptionListener listener;        // 选项监听器
    /**
     * Row order matters. RingtoneOptionClickListener maps index 0 to incoming call, 1 to
     * notification, 2 to alarm and 3 to charging, so reordering this list changes what confirm
     * does.
     */
    public ArrayList<String> options = new ArrayList<>(Arrays.asList("来电铃声", "通知提示音", "闹钟铃声", "充电提示音"));

    public TextView cancelView;
    public TextView confirmView;
    /**
     * Its selectedPosition is the only record of the chosen option, written by the item listener
     * and read by the confirm listener.
     */
    public SetRingMoreTipAdapter adapter;

    // 构造方法
    public RingtoneDialog(Context context, OptionListener listener) {
        // 初始化成员变量
        this.listener = listener;
        this.context = context;

        // 创建对话框
        this.dialog = new Dialog(this.context, 2131886628);

        // 设置对话框布局
        this.view = LayoutInflater.from(this.context).inflate(2131492966, null);

        // 获取对话框窗口对象
        Window window = this.dialog.getWindow();

        // 设置窗口内边距为 0
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置窗口布局参数
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT width, together with zero decor padding, lets the dialog span the screen
        // edge to edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);


        // 定义适配器，用于在列表中显示选项
        adapter = new SetRingMoreTipAdapter(this.options);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(recyclerManager);
        recyclerView.setAdapter(adapter);
        // 设置条目点击监听
        adapter.onItemClickListener = new ItemClickListener(this, adapter);

        cancelView = view.findViewById(R.id.tv_dialog_dismiss);
        confirmView = view.findViewById(R.id.tv_timer_confirm);

        // 为各控件设置点击事件
        confirmView.setOnClickListener(new RingtoneOptionClickListener(this, adapter));
        // Cancel closes the dialog without consulting the listener.
        cancelView.setOnClickListener(new DismissClickListener(this));
        // 显示对话框
        this.dialog.show();

        // 设置对话框布局
        this.dialog.setContentView(this.view);

        // 禁止通过返回键取消对话框
        this.dialog.setCancelable(false);

        // 允许点击对话框外部取消
        this.dialog.setCanceledOnTouchOutside(true);
        // Allowing the outside tap makes the dialog cancelable again, so Back is held here.
        this.dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
