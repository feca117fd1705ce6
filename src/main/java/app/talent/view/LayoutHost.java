/*
 * Contract for a view that supplies a layout resource, binds and releases.
 */
package app.talent.view;

import androidx.annotation.LayoutRes;

public interface LayoutHost {
  @LayoutRes
  int getLayoutId();

  void bindView();

  void release();
}
