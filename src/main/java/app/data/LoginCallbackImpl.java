/*
 * Implements LoginCallback with no methods, only holding its given Context.
 */
package app.data;

import android.content.Context;

public class LoginCallbackImpl implements OneKeyLoginHelper.LoginCallback {
    public final Context context;

    public LoginCallbackImpl(Context context) {
        this.context = context;
    }

}
