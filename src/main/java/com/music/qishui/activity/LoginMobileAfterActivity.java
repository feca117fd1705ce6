package com.music.qishui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.net.ServerApi;

import app.dialog.PaymentWebDialog;
import app.ui.listeners.LoginDialSpan;
import app.ui.listeners.LoginEmptySpan;
import app.ui.listeners.LoginPrivacyPolicySpan;
import app.ui.listeners.LoginUserAgreementSpan;
import app.ui.listeners.LoginWebRegisterSpan;
import app.ui.listeners.PhoneNumberCallback;

/**
 * After a phone login: the signed-in number (PhoneNumberCallback fills it from the user info),
 * the legal pages, the register page and the service line as spans, and the phone-bill payment
 * page (PaymentWebDialog) for that number.
 */
public class LoginMobileAfterActivity extends AppCompatActivity {
    public static final String SERVICE_PHONE = "4000000000";
    public Context activityContext;
    public EditText et_phone;

    /** The payment page's callback: the page closing closes this screen too. */
    public static class LoginCallbackHelper implements PaymentWebDialog.PaymentCallback {
        public final LoginMobileAfterActivity activity;

        public LoginCallbackHelper(LoginMobileAfterActivity activity) {
            this.activity = activity;
        }

        public void close() {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile_after);
        activityContext = this;
        et_phone = findViewById(R.id.et_phone);
        // The text is set as SPANNABLE first, because span() casts getText() to Spannable.
        // LinkMovementMethod makes the spans react to taps.
        TextView agreement = spans(R.id.tv_agreement, "登录即同意《用户协议》和《隐私政策》");
        span(agreement, "登录即同意", new LoginEmptySpan(this));
        // Each span goes on the text of the page it opens: LoginUserAgreementSpan opens the user
        // agreement (type 1), LoginPrivacyPolicySpan the privacy policy (type 0).
        span(agreement, "《用户协议》", new LoginUserAgreementSpan(this));
        span(agreement, "和", new LoginEmptySpan(this));
        span(agreement, "《隐私政策》", new LoginPrivacyPolicySpan(this));
        span(spans(R.id.tv_register, "没有账号？去注册"), "去注册", new LoginWebRegisterSpan(this));
        span(spans(R.id.tv_service, "客服电话：" + SERVICE_PHONE), SERVICE_PHONE, new LoginDialSpan(this, SERVICE_PHONE));
        findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes the number as it stands in the field. PhoneNumberCallback fills
                // that field once getUserInfo answers. The callback is set after construction.
                new PaymentWebDialog(activityContext, et_phone.getText().toString()).paymentCallback = new LoginCallbackHelper(LoginMobileAfterActivity.this);
            }
        });
        ServerApi.getUserInfo("", new PhoneNumberCallback(this));
    }

    /** Sets the text of a TextView whose parts take spans. */
    private TextView spans(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return tv;
    }

    /**
     * The part must occur in the text. indexOf gives -1 otherwise, a range setSpan rejects. Only
     * the first occurrence gets the span.
     */
    private static void span(TextView tv, String part, ClickableSpan span) {
        Spannable text = (Spannable) tv.getText();
        int start = text.toString().indexOf(part);
        // EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not covered by the span.
        text.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
