/*
 * Integer identifiers for the views declared in the library's layouts, held as compile-time
 * constants in a class that cannot be instantiated. Many names come in numbered series, such as
 * tv_talent1 to tv_talent3 or layout_end1 to layout_end5.
 */
package com.calsalix.lib_restart;

public final class R$id {
  /**
   * Four numbered ids in a series, like the tv_title, tv_content and layout_property series, which
   * also have four members each.
   */
  public static final int cl1 = 2131296419;
  public static final int cl2 = 2131296420;
  public static final int cl3 = 2131296421;
  public static final int cl4 = 2131296422;
  public static final int cl_end_bottom = 2131296425;
  public static final int cl_end_top = 2131296426;
  public static final int cl_restart_now = 2131296427;
  public static final int cl_right = 2131296428;
  public static final int cl_talent1 = 2131296430;
  public static final int cl_talent2 = 2131296431;
  public static final int cl_talent3 = 2131296432;
  public static final int cl_total = 2131296434;
  public static final int fl_root = 2131296534;
  public static final int iv_achievement = 2131296646;
  public static final int iv_property_add = 2131296662;
  public static final int iv_property_minus = 2131296663;
  public static final int iv_retry = 2131296664;
  public static final int iv_setting = 2131296667;
  public static final int iv_talent1 = 2131296669;
  public static final int iv_talent2 = 2131296670;
  public static final int iv_talent3 = 2131296671;
  /**
   * Same name as the tick that ChooseTalentAdapter's holder looks up.
   */
  public static final int iv_talent_selected = 2131296672;
  /**
   * Five numbered ids, one more than the four-member series.
   */
  public static final int layout_end1 = 2131297270;
  public static final int layout_end2 = 2131297271;
  public static final int layout_end3 = 2131297272;
  public static final int layout_end4 = 2131297273;
  public static final int layout_end5 = 2131297274;
  public static final int layout_property1 = 2131297276;
  public static final int layout_property2 = 2131297277;
  public static final int layout_property3 = 2131297278;
  public static final int layout_property4 = 2131297279;
  public static final int ll_property_set = 2131297317;
  public static final int ll_select = 2131297323;
  public static final int recycler_view = 2131297432;
  public static final int tv_achievement_title = 2131297658;
  public static final int tv_auto = 2131297669;
  public static final int tv_auto2x = 2131297670;
  public static final int tv_available_value = 2131297672;
  public static final int tv_bleed_ten = 2131297673;
  public static final int tv_choose_talent = 2131297683;
  /**
   * Same name as the description view that ChooseTalentAdapter's holder binds.
   */
  public static final int tv_choose_talent_content = 2131297684;
  /**
   * Shared by name between the achievement and summary row holders, which both look up tv_content
   * in their own inflated views.
   */
  public static final int tv_content = 2131297690;
  public static final int tv_content1 = 2131297691;
  public static final int tv_content2 = 2131297692;
  public static final int tv_content3 = 2131297693;
  public static final int tv_content4 = 2131297694;
  public static final int tv_draw_card_title = 2131297707;
  public static final int tv_main_sub_title = 2131297734;
  public static final int tv_main_title = 2131297735;
  public static final int tv_property_desc = 2131297765;
  public static final int tv_property_value = 2131297766;
  public static final int tv_random = 2131297768;
  public static final int tv_rank_title = 2131297770;
  public static final int tv_retry = 2131297774;
  public static final int tv_start = 2131297785;
  public static final int tv_sudpary_title = 2131297786;
  public static final int tv_summary = 2131297787;
  public static final int tv_talent1 = 2131297790;
  public static final int tv_talent2 = 2131297791;
  public static final int tv_talent3 = 2131297792;
  /**
   * Same name as the achievement row title that AchievementAdapter fills.
   */
  public static final int tv_title = 2131299003;
  public static final int tv_title1 = 2131299004;
  public static final int tv_title2 = 2131299005;
  public static final int tv_title3 = 2131299006;
  public static final int tv_title4 = 2131299007;
  public static final int tv_total_title = 2131299011;
  public static final int tv_value = 2131299015;
  /**
   * Same name as the mask that AchievementAdapter shows over rows not yet achieved.
   */
  public static final int view_mask = 2131299061;
  /**
   * Private, so this constant holder cannot be instantiated.
   */
  private R$id() {}
}
