/*
 * Integer resource identifiers for the library's mipmap images, including normal and disabled
 * forms of the add and minus icons, held as constants in a class that cannot be instantiated.
 */
package com.calsalix.lib_restart;

public final class R$mipmap {
  public static final int icon_add_disable = 2131623943;
  public static final int icon_add_normal = 2131623944;
  public static final int icon_minus_disable = 2131623945;
  public static final int icon_minus_normal = 2131623946;
  public static final int icon_retry = 2131623947;
  public static final int icon_selected = 2131623948;
  public static final int restart_window_bg = 2131623949;
  private R$mipmap() {}
}
