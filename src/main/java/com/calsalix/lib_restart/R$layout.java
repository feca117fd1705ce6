/*
 * Integer resource identifiers for the library's layouts, held as compile-time constants in a
 * class with a private constructor.
 */
package com.calsalix.lib_restart;

public final class R$layout {
  /**
   * Names are in alphabetical order, so the fragment layouts come first, then the item and
   * activity layouts.
   */
  public static final int fragment_achievement = 2131492977;
  public static final int fragment_draw_card = 2131492979;
  public static final int fragment_end = 2131492980;
  public static final int fragment_restart_main = 2131492993;
  public static final int fragment_set_property = 2131492997;
  public static final int fragment_summary = 2131492998;
  public static final int fragment_talent_draw = 2131492999;
  /**
   * The achievement, choose-talent and summary rows each have their own item layout id, matching
   * the names the adapters inflate.
   */
  public static final int layout_achievement_item = 2131493164;
  public static final int layout_choose_talent_item = 2131493169;
  public static final int layout_end_middle_item = 2131493174;
  public static final int layout_end_top_item = 2131493175;
  public static final int layout_restart_public_activity = 2131493189;
  public static final int layout_set_property_item = 2131493190;
  public static final int layout_summary_item = 2131493191;
  private R$layout() {}
}
