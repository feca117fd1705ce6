// Stand-in for Umeng's one-key login SDK (com.umeng.umverify): the click of a custom view on the
// login page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
