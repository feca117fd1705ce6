/*
 * Meets the verify SDK's custom-view click interface with a no-op: it ignores the helper passed
 * in, and onClick does nothing.
 */
package app.data;

import android.content.Context;

import com.umeng.umverify.listener.UMCustomInterface;

public class CustomLoginViewListener implements UMCustomInterface {

   public CustomLoginViewListener(OneKeyLoginHelper helper) {
   }

   public void onClick(Context context) {
   }
}
