/*
 * Click handler that forwards every tap on its view to the held activity's back handling, as if
 * the back key had been pressed.
 */
package app.privacy;

import android.view.View;

import com.hhjz.pdlib.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
