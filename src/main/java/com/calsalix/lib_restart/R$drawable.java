/*
 * Integer resource identifiers for the library's drawables, held as compile-time constants in a
 * class whose private constructor keeps it from being instantiated.
 */
package com.calsalix.lib_restart;

public final class R$drawable {
  public static final int icon_achievement = 2131231281;
  public static final int icon_setting = 2131231362;
  public static final int selector_property_add = 2131231928;
  public static final int selector_property_minus = 2131231929;
  /**
   * These four achievement shapes share names with the ones AchievementAdapter chooses for grades
   * 0 to 3.
   */
  public static final int shape_achievement_grade0 = 2131231945;
  public static final int shape_achievement_grade1 = 2131231946;
  public static final int shape_achievement_grade2 = 2131231947;
  public static final int shape_achievement_grade3 = 2131231948;
  public static final int shape_achievement_mask = 2131231949;
  public static final int shape_button_bg = 2131231966;
  public static final int shape_button_bg_red = 2131231967;
  public static final int shape_finish_bottom = 2131231987;
  public static final int shape_finish_item_bg = 2131231988;
  public static final int shape_finish_top = 2131231989;
  public static final int shape_property_text_bg = 2131232035;
  public static final int shape_random_set = 2131232036;
  public static final int shape_start_new_life = 2131232048;
  /**
   * Talent item shapes cover grades 1 to 3 plus the normal and selected states; no grade 0 shape
   * exists under this naming.
   */
  public static final int shape_talent_item_grade1 = 2131232051;
  public static final int shape_talent_item_grade2 = 2131232052;
  public static final int shape_talent_item_grade3 = 2131232053;
  public static final int shape_talent_item_normal = 2131232054;
  public static final int shape_talent_item_selected = 2131232055;
  private R$drawable() {}
}
