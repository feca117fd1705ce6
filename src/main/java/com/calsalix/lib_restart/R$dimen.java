/*
 * Integer resource identifiers for the library's dimension values, such as margins and text sizes,
 * held as compile-time constants in a class that cannot be instantiated.
 */
package com.calsalix.lib_restart;

public final class R$dimen {
  public static final int achievement_item_margin_end = 2131165265;
  public static final int achievement_item_margin_start = 2131165266;
  public static final int restart_content_margin = 2131165603;
  public static final int restart_main_text_size = 2131165604;
  public static final int restart_sub_text_size = 2131165605;
  public static final int talent_margin_start_end = 2131165611;
  public static final int title_margin_top = 2131165612;
  public static final int title_text_size = 2131165613;
  private R$dimen() {}
}
