/*
 * Shows a full-width, cancelable VIP purchase dialog whose benefit text comes from the given
 * package info, with buy, close and dismiss handlers that each receive this object. The
 * constructor builds and shows everything. It then starts a pulse on the buy button made of a
 * shrink and a grow animation. Each animation's listener is handed the other animation, so the
 * pair can alternate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.music.qishui.R;
import com.music.qishui.bean.VipPackageInfo;

//VIP详情对话框类
public class VipInfoDialog {
    public Context context;//上下文
    public View contentView;//内容视图
    public Dialog dialog;//对话框
    public TextView monthView;//月度会员文本视图
    public TextView yearView;//年度会员文本视图
    public TextView foreverView;//永久会员文本视图
    public TextView buyView;//购买按钮
    public PayDialogListener listener;//支付对话框监听器
    public boolean dismissed = false;//是否已解除

    /**
     * May be null, in which case the benefit text is left untouched.
     */
    public VipPackageInfo vipInfo;

    // 构造方法
    public VipInfoDialog(Context context, VipPackageInfo vipPackageInfo, PayDialogListener listener) {
        this.listener = listener;
        this.vipInfo = vipPackageInfo;
        // 设置上下文
        this.context = context;
        // 初始化对话框
        this.dialog = new Dialog(this.context, 2131886628);
        // 设置对话框内容
        this.contentView = LayoutInflater.from(this.context).inflate(2131492954, null);
        // 获取对话框窗口
        Window window = this.dialog.getWindow();
        // 设置窗口样式
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口属性
        window.setAttributes(layoutParams);

        // 获取对话框中的各个视图
        this.monthView = this.contentView.findViewById(R.id.tv_choose_month);
        this.yearView = this.contentView.findViewById(R.id.tv_choose_year);
        this.foreverView = this.contentView.findViewById(R.id.tv_choose_for_ever);
        this.buyView = this.contentView.findViewById(R.id.tv_dialog_vip_buy);
        TextView benefit = this.contentView.findViewById(R.id.vip_benefit);
        if (this.vipInfo != null) {
            // Concatenating with "" converts whatever getMemDesc returns into text for the view.
            benefit.setText("" + this.vipInfo.getMemDesc());
        }
        this.buyView.setOnClickListener(new BecomeVipConfirmListener(this));

        this.contentView.findViewById(R.id.iv_vip_dismiss).setOnClickListener(new BecomeVipCancelListener(this));

        this.dialog.setOnDismissListener(new BecomeVipDismissListener(this));

        this.dialog.show();
        this.dialog.setContentView(this.contentView);
        // Unlike the download and ringtone dialogs, Back and outside taps both close this one, and
        // BecomeVipDismissListener runs on any dismissal.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        // 为buy视图添加缩放动画
        final ScaleAnimation shrinkAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each half lasts 500 ms, so one shrink-and-grow cycle takes 1 second, scaling about the
        // view's centre from 100% to 90% and back.
        shrinkAnimation.setDuration(500);
        // fillAfter keeps the end scale, so the grow step starts from the 90% size the shrink left
        // behind.
        shrinkAnimation.setFillAfter(true);
        final ScaleAnimation growAnimation = new ScaleAnimation(0.9f , 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        growAnimation.setDuration(500);
        growAnimation.setFillAfter(true);
        shrinkAnimation.setAnimationListener(new ScaleAnimationEndListener(this, growAnimation));
        growAnimation.setAnimationListener(new ScaleAnimationRestartListener(this, shrinkAnimation));
        // Only the shrink is started here; any later cycles depend on the two animation listeners.
        buyView.startAnimation(shrinkAnimation);
    }

    // 支付对话框监听器接口
    public interface PayDialogListener {


    }
}
