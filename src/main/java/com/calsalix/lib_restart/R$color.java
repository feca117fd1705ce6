/*
 * Integer resource identifiers for the library's colors, held as compile-time constants. The four
 * summary grade names match those SummaryAdapter picks by grade, and the private constructor
 * blocks instantiation.
 */
package com.calsalix.lib_restart;

public final class R$color {
  public static final int restart_button_bg_color = 2131099857;
  public static final int restart_button_stroke_color = 2131099858;
  public static final int restart_white_color = 2131099859;
  public static final int summary_grade0_color = 2131099877;
  public static final int summary_grade1_color = 2131099878;
  public static final int summary_grade2_color = 2131099879;
  public static final int summary_grade3_color = 2131099880;
  private R$color() {}
}
