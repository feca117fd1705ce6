/*
 * Binds rvPage2 of VideoDetailsActivity from source and clears it on unbind. Unlike the
 * BaseActivity screens it implements Unbinder directly, so there is no base binding to call. A
 * second unbind throws IllegalStateException.
 */
package com.music.qishui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.qishui.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    public VideoDetailsActivity target;

    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
         this.target = target;

        // Throws at bind time if rvPage2 is missing or is not a RecyclerView.
        target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rvPage2, "field 'rvPage2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()  {
        VideoDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPage2 = null;
    }
}
