/*
 * Builds a consent dialog whose colors and drawables come from theme fields that applyTheme fills
 * in. The dialog fills a tip template with the app name and turns two bracketed phrases into
 * tappable spans that open WebViewActivity. It wires an agree button and a refuse button to the
 * callback. The constructor applies the default theme; a caller who changes theme must call
 * applyTheme again before show(), because show() reads only the stored fields. The view is built
 * once, on the first show(), and reused on later calls. The callback, URLs and appName are read
 * when the dialog is shown or clicked, so they can be set any time before then.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hhjz.pdlib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyDialog {
    /**
     * May be null; the confirm and cancel paths both check it before calling.
     */
    public PrivacyCallback callback;

    /**
     * These drawables and color strings are filled by applyTheme and read by show(). The color
     * strings go through Color.parseColor, so they must be in a form it accepts, such as
     * "#RRGGBB".
     */
    public Drawable background;
    public Drawable buttonBackground;
    public String buttonTextColor;
    public ImageView checkedImage;
    public TextView checkedText;
    public TextView contentView;
    public final Context context;
    /**
     * Stays null until the first show(); once it is non-null, later show() calls skip rebuilding
     * the view.
     */
    public Dialog dialog = null;
    public String linkColor;
    public String privacyPolicyUrl;
    public RelativeLayout rlContent;
    public String titleColor;
    public String contentColor;
    public String userAgreementUrl;

    /**
     * Replaces the placeholder app_name in the tip and title text; when null or empty, a fixed
     * built-in name is used instead.
     */
    public String appName;
    /**
     * Read by ordinal in applyTheme; CustomTheme has no branch there.
     */
    public ThemeStyle theme;
    public View view;

    public interface PrivacyCallback {
        void onAgree();

        void onRefuse();
    }

    /**
     * The order of the constants matters because applyTheme switches on ordinal(). Reordering or
     * inserting a constant changes which colors each name gets.
     */
    public enum ThemeStyle {
        BlackBgAndRedBt,
        BlackBgAndBlueBt,
        BlackBgAndWhiteBt,
        WhiteBgAndRedBt,
        WhiteBgAndBlueBt,
        WhiteBgAndBlackBt,
        CustomTheme;

        ThemeStyle() {
        }
    }

    /**
     * Builds the view only on the first call. Every call attaches new button listeners, shows the
     * dialog and resizes the window.
     */
    public void show() {
        String tip;
        if (this.dialog == null) {
            // With CustomTheme, show() displays a toast and returns before any dialog is created,
            // so each later call does the same.
            if (this.theme == ThemeStyle.CustomTheme) {
                if (this.theme == ThemeStyle.CustomTheme) {
                    Toast.makeText(this.context, "缺少布局资源ID", Toast.LENGTH_LONG).show();
                    return;
                }
                this.view = LayoutInflater.from(this.context).inflate(0, null);
            } else {
                this.view = LayoutInflater.from(this.context).inflate(R.layout.pdsdk_dialog_privacy, null);
            }
            this.dialog = new Dialog(this.context, R.style.hhpdDialog);
            this.dialog.setContentView(this.view);
            // Neither an outside tap nor the back key closes the dialog, so only the agree and
            // refuse buttons end it.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
            // Views are found by the ids in the library layout and colored from the theme fields.
            // The cancel text uses a fixed gray on every theme.
            if (this.theme != ThemeStyle.CustomTheme) {
                this.rlContent = this.view.findViewById(R.id.rl_content);
                this.titleView = this.view.findViewById(R.id.tv_title);
                this.checkedText = this.view.findViewById(R.id.tv_checked);
                this.rlContent.setBackground(this.background);
                this.titleView.setTextColor(Color.parseColor(this.titleColor));
                this.contentView = this.view.findViewById(R.id.tv_content);
                this.view.findViewById(R.id.ll_agree);
                this.checkedImage = this.view.findViewById(R.id.img_checked);
                this.sureButton = this.view.findViewById(R.id.bt_sure);
                this.cancelButton = this.view.findViewById(R.id.bt_cancel);
                this.sureButton.setBackground(this.buttonBackground);
                this.sureButton.setTextColor(Color.parseColor(this.buttonTextColor));
                this.checkedText.setTextColor(Color.parseColor(this.buttonTextColor));
                this.cancelButton.setTextColor(Color.parseColor("#767676"));
                this.contentView.setTextColor(Color.parseColor(this.contentColor));
            } else {
                this.contentView = this.view.findViewById(0);
                this.view.findViewById(0);
                this.checkedImage = this.view.findViewById(0);
                this.sureButton = this.view.findViewById(0);
                this.cancelButton = this.view.findViewById(0);
            }
            // String.replace swaps every occurrence of the app_name placeholder. For example, with
            // appName "Notes", each app_name in the template becomes Notes.
            String tipTemplate = this.context.getString(R.string.pdlib_app_start_tip);
            if (!TextUtils.isEmpty(this.appName)) {
                tip = tipTemplate.replace("app_name", this.appName);
                // The title text from the layout carries the same placeholder; the null check
                // skips this step when titleView was never assigned.
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(textView.getText().toString().replace("app_name", this.appName));
                }
            } else {
                tip = tipTemplate.replace("app_name", "本应用");
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(textView.getText().toString().replace("app_name", "本应用"));
                }
            }
            // All spans go onto this one SpannableString. The match offsets come from the same tip
            // string, so each span covers exactly its phrase.
            SpannableString spannableString = new SpannableString(tip);
            // Each match receives a click span, bold style and the theme's link color.
            // contentView's text is set only inside these loops, so if the tip contains neither
            // phrase, contentView keeps whatever text the layout gives it.
            Matcher agreementMatcher = Pattern.compile("《用户协议》").matcher(tip);
            while (agreementMatcher.find()) {
                UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this, this.context);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // Text typed at either edge is not covered by the span.
                spannableString.setSpan(userAgreementSpan, agreementMatcher.start(), agreementMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan, agreementMatcher.start(), agreementMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(this.linkColor)), agreementMatcher.start(), agreementMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannableString);
                // LinkMovementMethod makes the ClickableSpans respond to taps; without it they
                // only render.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Same treatment for the second phrase. Because it marks up the same SpannableString,
            // the spans from the first loop are kept.
            Matcher policyMatcher = Pattern.compile("《隐私政策》").matcher(tip);
            while (policyMatcher.find()) {
                PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this, this.context);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(privacyPolicySpan, policyMatcher.start(), policyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan, policyMatcher.start(), policyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(this.linkColor)), policyMatcher.start(), policyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannableString);
                contentView.setText(spannableString);
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Runs on every show(), including when the dialog is reused, so each call replaces the
        // previous listeners with new objects.
        this.sureButton.setOnClickListener(new SureClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.dialog.show();
        // The window is adjusted after show() so the width fills the screen and the height wraps
        // content.
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.pdlib_trans_color);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
    public TextView sureButton;
    public TextView cancelButton;
    public TextView titleView;

    /**
     * Defaults to WhiteBgAndBlueBt and applies it straight away, so show() works without any theme
     * set by the caller.
     */
    public PrivacyDialog(Context context) {
        this.context = context;
        this.theme = ThemeStyle.WhiteBgAndBlueBt;
        applyTheme();
    }

    /**
     * Maps theme ordinals 0 to 5 to the background, title, content and link colors, plus the
     * button drawable and button text color. Ordinals 0–2 share the dark background and light
     * text; ordinals 3–5 share the white background and dark text. For example, ordinal 4 gives
     * link color #0044FF with the blue button. Ordinal 6, CustomTheme, matches no branch and
     * leaves the current values unchanged.
     */
    public final void applyTheme() {
        int ordinal = this.theme.ordinal();
        if (ordinal == 0) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_black_bg);
            this.titleColor = "#FFFFFF";
            this.contentColor = "#E3E3E3";
            this.linkColor = "#FF3D00";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_red_bt);
            this.buttonTextColor = "#FFFFFF";
        } else if (ordinal == 1) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_black_bg);
            this.titleColor = "#FFFFFF";
            this.contentColor = "#E3E3E3";
            this.linkColor = "#00C2FF";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_blue_bt);
            this.buttonTextColor = "#FFFFFF";
        } else if (ordinal == 2) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_black_bg);
            this.titleColor = "#FFFFFF";
            this.contentColor = "#E3E3E3";
            this.linkColor = "#FFFFFF";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_white_bt);
            this.buttonTextColor = "#000000";
        } else if (ordinal == 3) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_white_bg);
            this.titleColor = "#333333";
            this.contentColor = "#515253";
            this.linkColor = "#FF3D00";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_red_bt);
            this.buttonTextColor = "#FFFFFF";
        } else if (ordinal == 4) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_white_bg);
            this.titleColor = "#333333";
            this.contentColor = "#515253";
            this.linkColor = "#0044FF";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_blue_bt);
            this.buttonTextColor = "#FFFFFF";
        } else if (ordinal == 5) {
            this.background = this.context.getDrawable(R.drawable.pdlib_shape_white_bg);
            this.titleColor = "#333333";
            this.contentColor = "#515253";
            this.linkColor = "#000000";
            this.buttonBackground = this.context.getDrawable(R.drawable.pdlib_black_bt);
            this.buttonTextColor = "#FFFFFF";
        }
    }
}
