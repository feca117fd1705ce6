/*
 * Connects MainActivity's fields and click methods to the views under source. The constructor
 * looks up each view and stores it on the target, then gives the playback controls and the five
 * tab containers debouncing click listeners. It records every view that got a listener in
 * clickViews. unbind reverses all of this exactly once: it nulls the fields and removes each
 * listener, and a second call throws.
 */
package com.music.qishui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of a MainActivity to its fields and wires its tab and player-bar clicks, then
 * reverses both in unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  public MainActivity target;

  /** The clicked views, kept so that unbind can clear their listeners. */
  public View[] clickViews;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the binding in that error.
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tv_musicName = Utils.findRequiredViewAsType(source, R.id.tv_musicName, "field 'tv_musicName'", TextView.class);
    // img_play is both a field and a click target, so its error text names both.
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play' and method 'clickControl'", ImageView.class);
    target.rl_musicControl = Utils.findRequiredViewAsType(source, R.id.rl_musicControl, "field 'rl_musicControl'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rl_controlContent = Utils.findRequiredViewAsType(source, R.id.rl_controlContent, "field 'rl_controlContent'", RelativeLayout.class);
    // The two lists keep the tab order home, category, game, ringtone, mine.
    target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.rb_shouye, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.rb_fenlei, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.rb_youxi, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.rb_ringtone, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.rb_wode, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_youxi, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_ringtone, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'textViews'", TextView.class));

    // One listener serves play, next and previous, and clickControl tells them apart by v. A
    // debouncing listener ignores clicks until the main thread has run its posted re-enable, so a
    // quick double tap calls the method once.
    DebouncingOnClickListener control = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickControl(v);
      }
    };
    // next and preview are not stored on the target, so clickViews is the only reference that lets
    // unbind clear their listeners.
    View next = Utils.findRequiredView(source, R.id.img_next, "method 'clickControl'");
    View preview = Utils.findRequiredView(source, R.id.img_preview, "method 'clickControl'");
    target.img_play.setOnClickListener(control);
    next.setOnClickListener(control);
    preview.setOnClickListener(control);
    View game = Utils.findRequiredView(source, R.id.ll_youxi, "method 'clickGame'");
    game.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGame(v);
      }
    });
    View home = Utils.findRequiredView(source, R.id.ll_shouye, "method 'clickHome'");
    home.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHome(v);
      }
    });
    View mine = Utils.findRequiredView(source, R.id.ll_wode, "method 'clickMine'");
    mine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMine(v);
      }
    });
    View ring = Utils.findRequiredView(source, R.id.ll_ringtone, "method 'clickRing'");
    ring.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRing(v);
      }
    });
    View category = Utils.findRequiredView(source, R.id.ll_fenlei, "method 'clickCategory'");
    category.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCategory(v);
      }
    });
    // Holds all eight views that got a listener. A new click binding must be added here, or unbind
    // leaves its listener in place.
    clickViews = new View[] {target.img_play, next, preview, game, home, mine, ring, category};
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields read after unbind are null.
    target.img_cover = null;
    target.tv_musicName = null;
    target.img_play = null;
    target.rl_musicControl = null;
    target.ll_bottom = null;
    target.frameLayout = null;
    target.rl_controlContent = null;
    target.imageViews = null;
    target.textViews = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
