/*
 * Gives each string resource name a fixed int ID, so code can pick a string by constant name
 * rather than by raw number. Every field is a public static final int, so the class holds no state
 * and has no methods, and callers read the fields directly without creating an instance. The
 * values follow the standard Android resource ID layout: 0x7f in the top byte for the app's own
 * package, 0x11 as the type byte shared by every entry here, and a 16-bit entry index in the low
 * half. The indices climb by one from 0x0000 to 0x0195 in the same order as the names, so the IDs
 * grow as the names grow.
 */
package com.music.qishui;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it
 * rather than reading this class at run time. A class compiled against an older copy keeps the old
 * numbers until it is rebuilt, so a changed ID only reaches callers compiled with it. Being
 * constant expressions, the fields can also serve as case labels in a switch.
 */
public final class R$string {
  /**
   * First entry: the low half 0x0000 gives index 0. Any entry's value is 0x7f110000 plus its
   * index, so index 26 is 0x7f11001a, the last of the abc_ names below.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  /**
   * Ordering example: this name follows abc_activity_chooser_view_see_all because the thirteenth
   * character is '_' (0x5F) there and 'c' (0x63) here. The underscore sorts first, so that name
   * takes index 4 and this one takes index 5.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  /**
   * abc_search_hint takes 0x12 (18), ahead of the abc_searchview_ names at 0x13 to 0x17. Right
   * after "search", '_' sorts before 'v'.
   */
  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  public static final int accessibility_desc = 0x7f11001b;

  public static final int album_name_all = 0x7f11001c;

  public static final int androidx_startup = 0x7f11001d;

  /**
   * app_name takes index 0x1e, which is 30. The twenty-seven abc_ names use indices 0 to 26, and
   * accessibility_desc, album_name_all and androidx_startup take 27, 28 and 29 before it.
   */
  public static final int app_name = 0x7f11001e;

  public static final int app_start_tip = 0x7f11001f;

  public static final int appbar_scrolling_view_behavior = 0x7f110020;

  public static final int authsdk_app_name = 0x7f110021;

  public static final int banner_unit_id = 0x7f110022;

  public static final int bottom_sheet_behavior = 0x7f110023;

  public static final int button_apply = 0x7f110024;

  /**
   * A name that extends another comes right after it, because the shorter name runs out of
   * characters first. Here button_apply is 0x24 and button_apply_default is 0x25, and button_sure
   * and button_sure_default pair the same way at 0x2a and 0x2b.
   */
  public static final int button_apply_default = 0x7f110025;

  public static final int button_back = 0x7f110026;

  public static final int button_ok = 0x7f110027;

  public static final int button_original = 0x7f110028;

  public static final int button_preview = 0x7f110029;

  public static final int button_sure = 0x7f11002a;

  public static final int button_sure_default = 0x7f11002b;

  public static final int character_counter_content_description = 0x7f11002c;

  public static final int character_counter_pattern = 0x7f11002d;

  public static final int click_to_restart = 0x7f11002e;

  public static final int contact_number = 0x7f11002f;

  public static final int draw_express_unit_id = 0x7f110030;

  public static final int draw_unit_id = 0x7f110031;

  public static final int empty_text = 0x7f110032;

  public static final int error_file_type = 0x7f110033;

  public static final int error_no_video_activity = 0x7f110034;

  public static final int error_over_count = 0x7f110035;

  public static final int error_over_count_default = 0x7f110036;

  public static final int error_over_original_count = 0x7f110037;

  public static final int error_over_original_size = 0x7f110038;

  public static final int error_over_quality = 0x7f110039;

  public static final int error_type_conflict = 0x7f11003a;

  public static final int error_under_quality = 0x7f11003b;

  public static final int fab_transformation_scrim_behavior = 0x7f11003c;

  public static final int fab_transformation_sheet_behavior = 0x7f11003d;

  public static final int feed_express_unit_id = 0x7f11003e;

  public static final int feed_mix_unit_id = 0x7f11003f;

  public static final int feed_native_unit_id = 0x7f110040;

  public static final int full_video_horizontal_unit_id = 0x7f110041;

  public static final int full_video_vertical_unit_id = 0x7f110042;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110043;

  public static final int identifier_hiad_str_2 = 0x7f110044;

  public static final int identifier_hiad_str_3 = 0x7f110045;

  public static final int ijkplayer_dummy = 0x7f110046;

  public static final int interstitial_unit_id = 0x7f110047;

  public static final int jump_ad = 0x7f110048;

  /**
   * The ksad_ names form one contiguous run from 0x49 (73) to 0x6a (106), which is 34 entries.
   * With indices packed densely in name order, a new name sorting inside this run would need an
   * index within it, and every later index would move up by one.
   */
  public static final int ksad_ad_default_username_normal = 0x7f110049;

  public static final int ksad_card_tips_interested = 0x7f11004a;

  public static final int ksad_card_tips_pre = 0x7f11004b;

  public static final int ksad_click_immediate = 0x7f11004c;

  public static final int ksad_data_error_toast = 0x7f11004d;

  public static final int ksad_deep_link_dialog_content = 0x7f11004e;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f11004f;

  public static final int ksad_download_kwai_waiting = 0x7f110050;

  public static final int ksad_half_page_loading_error_tip = 0x7f110051;

  public static final int ksad_install_tips = 0x7f110052;

  public static final int ksad_launch_tips = 0x7f110053;

  public static final int ksad_leave_persist = 0x7f110054;

  public static final int ksad_left_slide_to_next = 0x7f110055;

  public static final int ksad_live_end = 0x7f110056;

  public static final int ksad_network_error_toast = 0x7f110057;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f110058;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f110059;

  /**
   * ksad_page_load_no_more_tip sorts before the ksad_page_loading_ names: after "load", '_' comes
   * before 'i'.
   */
  public static final int ksad_page_load_no_more_tip = 0x7f11005a;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f11005b;

  public static final int ksad_page_loading_data_error_title = 0x7f11005c;

  public static final int ksad_page_loading_error_retry = 0x7f11005d;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f11005e;

  public static final int ksad_page_loading_network_error_title = 0x7f11005f;

  public static final int ksad_request_install_content = 0x7f110060;

  public static final int ksad_request_install_nagative = 0x7f110061;

  public static final int ksad_request_install_positive = 0x7f110062;

  public static final int ksad_request_install_title = 0x7f110063;

  public static final int ksad_reward_playable_load_error_toast = 0x7f110064;

  public static final int ksad_reward_success_tip = 0x7f110065;

  public static final int ksad_right_slide_to_return = 0x7f110066;

  public static final int ksad_see_detail = 0x7f110067;

  public static final int ksad_skip_text = 0x7f110068;

  public static final int ksad_splash_preload_tips_text = 0x7f110069;

  public static final int ksad_watch_continue = 0x7f11006a;

  public static final int load_end = 0x7f11006b;

  public static final int load_failed = 0x7f11006c;

  /**
   * load_end (0x6b, 107) and load_failed (0x6c, 108) sort before loading (0x6d, 109) by the same
   * underscore-before-letter rule. A raw number copied from one of these three would point at a
   * neighbour once any earlier name shifts the run.
   */
  public static final int loading = 0x7f11006d;

  public static final int login_after_tip = 0x7f11006e;

  public static final int login_by_phone_service = 0x7f11006f;

  public static final int login_by_wx_service = 0x7f110070;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110071;

  public static final int no_net = 0x7f110072;

  public static final int no_url = 0x7f110073;

  public static final int open_accessibility_tip = 0x7f110074;

  public static final int open_other_tip = 0x7f110075;

  public static final int password_toggle_content_description = 0x7f110076;

  public static final int path_password_eye = 0x7f110077;

  public static final int path_password_eye_mask_strike_through = 0x7f110078;

  public static final int path_password_eye_mask_visible = 0x7f110079;

  public static final int path_password_strike_through = 0x7f11007a;

  public static final int pdlib_app_start_tip = 0x7f11007b;

  /**
   * The permissionx_ names take 0x7c to 0x80 (124 to 128), five entries. photo_grid_capture then
   * sits at 0x81 (129), immediately before the quanmin_ block.
   */
  public static final int permissionx_access_background_location = 0x7f11007c;

  public static final int permissionx_manage_external_storage = 0x7f11007d;

  public static final int permissionx_request_install_packages = 0x7f11007e;

  public static final int permissionx_system_alert_window = 0x7f11007f;

  public static final int permissionx_write_settings = 0x7f110080;

  public static final int photo_grid_capture = 0x7f110081;

  /**
   * The quanmin_ block starts here at 0x82, which is index 130. Its order is plain character order
   * of the whole name, not of the trailing digits. This entry comes ahead of quanmin_aeeabac52
   * because 'c' sorts before 'e' at the second letter after the prefix, and quanmin_bynkfa0 only
   * lands at 0x88.
   */
  public static final int quanmin_acjzjob40 = 0x7f110082;

  public static final int quanmin_aeeabac52 = 0x7f110083;

  public static final int quanmin_agujdke114 = 0x7f110084;

  public static final int quanmin_algqpmb38 = 0x7f110085;

  public static final int quanmin_atqmyaf130 = 0x7f110086;

  public static final int quanmin_broarbf131 = 0x7f110087;

  public static final int quanmin_bynkfa0 = 0x7f110088;

  public static final int quanmin_cbfegjf139 = 0x7f110089;

  public static final int quanmin_cbkuknc65 = 0x7f11008a;

  public static final int quanmin_cclmgdd81 = 0x7f11008b;

  public static final int quanmin_ckmtdoc66 = 0x7f11008c;

  public static final int quanmin_cmbttfg161 = 0x7f11008d;

  public static final int quanmin_cmhlgcc54 = 0x7f11008e;

  public static final int quanmin_cqdrusb44 = 0x7f11008f;

  public static final int quanmin_cuopxyd102 = 0x7f110090;

  public static final int quanmin_cwkrxrh199 = 0x7f110091;

  public static final int quanmin_cytqieb30 = 0x7f110092;

  public static final int quanmin_damnzif138 = 0x7f110093;

  public static final int quanmin_dbopzfd83 = 0x7f110094;

  public static final int quanmin_ddryprb43 = 0x7f110095;

  public static final int quanmin_dmmdazg181 = 0x7f110096;

  public static final int quanmin_doganhg163 = 0x7f110097;

  public static final int quanmin_dpnosu20 = 0x7f110098;

  public static final int quanmin_duhvauf150 = 0x7f110099;

  public static final int quanmin_egwnjef134 = 0x7f11009a;

  public static final int quanmin_ehkdaqe120 = 0x7f11009b;

  public static final int quanmin_ejcrrhb33 = 0x7f11009c;

  public static final int quanmin_ekskzp15 = 0x7f11009d;

  public static final int quanmin_enbufig164 = 0x7f11009e;

  public static final int quanmin_ercmvs18 = 0x7f11009f;

  public static final int quanmin_eshydpg171 = 0x7f1100a0;

  public static final int quanmin_estcapb41 = 0x7f1100a1;

  public static final int quanmin_euipyzd103 = 0x7f1100a2;

  public static final int quanmin_evatmpf145 = 0x7f1100a3;

  public static final int quanmin_factbgb32 = 0x7f1100a4;

  public static final int quanmin_faxxsec56 = 0x7f1100a5;

  public static final int quanmin_fgrnoge110 = 0x7f1100a6;

  public static final int quanmin_fgtqpvg177 = 0x7f1100a7;

  public static final int quanmin_fhsscqf146 = 0x7f1100a8;

  public static final int quanmin_fitjvbe105 = 0x7f1100a9;

  public static final int quanmin_fjvdxxb49 = 0x7f1100aa;

  public static final int quanmin_fkhmvle115 = 0x7f1100ab;

  public static final int quanmin_flmyotb45 = 0x7f1100ac;

  public static final int quanmin_fmsobff135 = 0x7f1100ad;

  public static final int quanmin_folklqh198 = 0x7f1100ae;

  public static final int quanmin_fqsvolb37 = 0x7f1100af;

  public static final int quanmin_fsecvzc77 = 0x7f1100b0;

  public static final int quanmin_fsmtxlc63 = 0x7f1100b1;

  public static final int quanmin_fxbudfe109 = 0x7f1100b2;

  public static final int quanmin_fzgvvlh193 = 0x7f1100b3;

  public static final int quanmin_gnskuvf151 = 0x7f1100b4;

  public static final int quanmin_gojbeb1 = 0x7f1100b5;

  public static final int quanmin_gonixab26 = 0x7f1100b6;

  public static final int quanmin_gqfnytf149 = 0x7f1100b7;

  public static final int quanmin_gshstd3 = 0x7f1100b8;

  public static final int quanmin_gvcakcd80 = 0x7f1100b9;

  public static final int quanmin_hhxmicf132 = 0x7f1100ba;

  public static final int quanmin_hiwqexd101 = 0x7f1100bb;

  public static final int quanmin_hkbhume116 = 0x7f1100bc;

  public static final int quanmin_hmcfagd84 = 0x7f1100bd;

  public static final int quanmin_hnsutsf148 = 0x7f1100be;

  public static final int quanmin_hpizfhd85 = 0x7f1100bf;

  public static final int quanmin_hyhoqyc76 = 0x7f1100c0;

  public static final int quanmin_hyqomag156 = 0x7f1100c1;

  public static final int quanmin_iaahbib34 = 0x7f1100c2;

  public static final int quanmin_icsgzrc69 = 0x7f1100c3;

  public static final int quanmin_icujsse122 = 0x7f1100c4;

  public static final int quanmin_iotwzfb31 = 0x7f1100c5;

  public static final int quanmin_ipeqpxg179 = 0x7f1100c6;

  public static final int quanmin_ipvhond91 = 0x7f1100c7;

  public static final int quanmin_iutohrg173 = 0x7f1100c8;

  public static final int quanmin_ivpbyoh196 = 0x7f1100c9;

  public static final int quanmin_iyfbevb47 = 0x7f1100ca;

  public static final int quanmin_jfgnnhc59 = 0x7f1100cb;

  public static final int quanmin_jhecgrd95 = 0x7f1100cc;

  public static final int quanmin_jjoeeuc72 = 0x7f1100cd;

  public static final int quanmin_jnzxfpd93 = 0x7f1100ce;

  public static final int quanmin_jowmech184 = 0x7f1100cf;

  public static final int quanmin_jsaoicb28 = 0x7f1100d0;

  public static final int quanmin_jxgzwih190 = 0x7f1100d1;

  public static final int quanmin_kaaqnmg168 = 0x7f1100d2;

  public static final int quanmin_kbmsnxf153 = 0x7f1100d3;

  public static final int quanmin_kewcmm12 = 0x7f1100d4;

  public static final int quanmin_khfxfce106 = 0x7f1100d5;

  public static final int quanmin_kjirbbh183 = 0x7f1100d6;

  public static final int quanmin_kjxpzud98 = 0x7f1100d7;

  public static final int quanmin_ktxszjc61 = 0x7f1100d8;

  public static final int quanmin_kucocbc53 = 0x7f1100d9;

  public static final int quanmin_kxbkdkb36 = 0x7f1100da;

  public static final int quanmin_kyeufwc74 = 0x7f1100db;

  public static final int quanmin_kyjpjhe111 = 0x7f1100dc;

  public static final int quanmin_lawoaqd94 = 0x7f1100dd;

  public static final int quanmin_lbgludc55 = 0x7f1100de;

  public static final int quanmin_lcnmvad78 = 0x7f1100df;

  public static final int quanmin_lcvgegf136 = 0x7f1100e0;

  public static final int quanmin_ljseowg178 = 0x7f1100e1;

  public static final int quanmin_lmxhrbg157 = 0x7f1100e2;

  public static final int quanmin_ltippqg172 = 0x7f1100e3;

  public static final int quanmin_lvhamed82 = 0x7f1100e4;

  public static final int quanmin_mbvjzkd88 = 0x7f1100e5;

  /**
   * quanmin_mfhlcee108 (0xe6, 230) precedes this entry (0xe7, 231) because the third letter after
   * the prefix is 'h' there and 'r' here. The letters differ before either digit suffix is
   * reached, so the digits play no part in the order.
   */
  public static final int quanmin_mfhlcee108 = 0x7f1100e6;

  public static final int quanmin_mfroyg6 = 0x7f1100e7;

  public static final int quanmin_mhnoasg174 = 0x7f1100e8;

  public static final int quanmin_mjxrijd87 = 0x7f1100e9;

  public static final int quanmin_mlbzipe119 = 0x7f1100ea;

  public static final int quanmin_mnfgcjh191 = 0x7f1100eb;

  public static final int quanmin_mpldote123 = 0x7f1100ec;

  public static final int quanmin_mwdauf5 = 0x7f1100ed;

  public static final int quanmin_nekuzxe127 = 0x7f1100ee;

  public static final int quanmin_nghlcoe118 = 0x7f1100ef;

  public static final int quanmin_nmkusy24 = 0x7f1100f0;

  public static final int quanmin_nnepave125 = 0x7f1100f1;

  public static final int quanmin_oggcljg165 = 0x7f1100f2;

  public static final int quanmin_omwzxt19 = 0x7f1100f3;

  public static final int quanmin_oudoqkg166 = 0x7f1100f4;

  public static final int quanmin_ozwflmf142 = 0x7f1100f5;

  public static final int quanmin_payqvo14 = 0x7f1100f6;

  public static final int quanmin_pdagjgc58 = 0x7f1100f7;

  public static final int quanmin_pfcrxgg162 = 0x7f1100f8;

  public static final int quanmin_pfctmfh187 = 0x7f1100f9;

  public static final int quanmin_pkwcknb39 = 0x7f1100fa;

  public static final int quanmin_pmdpgq16 = 0x7f1100fb;

  public static final int quanmin_poyenpc67 = 0x7f1100fc;

  public static final int quanmin_psgroj9 = 0x7f1100fd;

  public static final int quanmin_pstuhtg175 = 0x7f1100fe;

  public static final int quanmin_pvmepvd99 = 0x7f1100ff;

  public static final int quanmin_qanynyf154 = 0x7f110100;

  public static final int quanmin_qbqkqug176 = 0x7f110101;

  public static final int quanmin_qgmepue124 = 0x7f110102;

  public static final int quanmin_qgsrjh7 = 0x7f110103;

  public static final int quanmin_qhuvhde107 = 0x7f110104;

  public static final int quanmin_qknmix23 = 0x7f110105;

  public static final int quanmin_qvulnof144 = 0x7f110106;

  public static final int quanmin_qxdxgdb29 = 0x7f110107;

  public static final int quanmin_qyycdze129 = 0x7f110108;

  public static final int quanmin_qzkfqic60 = 0x7f110109;

  public static final int quanmin_rasiqub46 = 0x7f11010a;

  public static final int quanmin_rfnaisc70 = 0x7f11010b;

  public static final int quanmin_rjjnbah182 = 0x7f11010c;

  public static final int quanmin_rnmsyie112 = 0x7f11010d;

  public static final int quanmin_rsxkqkc62 = 0x7f11010e;

  public static final int quanmin_rtzkgr17 = 0x7f11010f;

  public static final int quanmin_rvzvjgh188 = 0x7f110110;

  public static final int quanmin_scayhae104 = 0x7f110111;

  public static final int quanmin_sdesgfc57 = 0x7f110112;

  public static final int quanmin_snhaare121 = 0x7f110113;

  public static final int quanmin_tcvvveh186 = 0x7f110114;

  public static final int quanmin_tfjeold89 = 0x7f110115;

  public static final int quanmin_tlvxuz25 = 0x7f110116;

  public static final int quanmin_toxoqph197 = 0x7f110117;

  public static final int quanmin_toznbmh194 = 0x7f110118;

  public static final int quanmin_tufzjmc64 = 0x7f110119;

  public static final int quanmin_twqgrqb42 = 0x7f11011a;

  public static final int quanmin_ucqpiye128 = 0x7f11011b;

  public static final int quanmin_uoxcmjb35 = 0x7f11011c;

  public static final int quanmin_upeogvc73 = 0x7f11011d;

  public static final int quanmin_uqlyci8 = 0x7f11011e;

  public static final int quanmin_utepwod92 = 0x7f11011f;

  public static final int quanmin_uutvjje113 = 0x7f110120;

  public static final int quanmin_uvtjfyb50 = 0x7f110121;

  public static final int quanmin_vbepdbd79 = 0x7f110122;

  public static final int quanmin_vbflwrf147 = 0x7f110123;

  public static final int quanmin_vdofhne117 = 0x7f110124;

  public static final int quanmin_vfkjiqc68 = 0x7f110125;

  public static final int quanmin_vheiawb48 = 0x7f110126;

  public static final int quanmin_vkcxlwd100 = 0x7f110127;

  public static final int quanmin_vlysieg160 = 0x7f110128;

  public static final int quanmin_vnkrjtd97 = 0x7f110129;

  public static final int quanmin_vocbmc2 = 0x7f11012a;

  public static final int quanmin_vvzlzv21 = 0x7f11012b;

  public static final int quanmin_wakoee4 = 0x7f11012c;

  public static final int quanmin_watgvng169 = 0x7f11012d;

  public static final int quanmin_wezotdg159 = 0x7f11012e;

  public static final int quanmin_wmbxmwf152 = 0x7f11012f;

  public static final int quanmin_wnljtid86 = 0x7f110130;

  public static final int quanmin_wpysnzb51 = 0x7f110131;

  public static final int quanmin_wysnexc75 = 0x7f110132;

  public static final int quanmin_xdxxbn13 = 0x7f110133;

  public static final int quanmin_xfeccyg180 = 0x7f110134;

  public static final int quanmin_xgydudf133 = 0x7f110135;

  public static final int quanmin_xilxoog170 = 0x7f110136;

  public static final int quanmin_xjpvxlg167 = 0x7f110137;

  public static final int quanmin_xkfrxzf155 = 0x7f110138;

  public static final int quanmin_xqfklmd90 = 0x7f110139;

  public static final int quanmin_yezomkf140 = 0x7f11013a;

  public static final int quanmin_ygmicsd96 = 0x7f11013b;

  public static final int quanmin_yigajkh192 = 0x7f11013c;

  public static final int quanmin_yomtthf137 = 0x7f11013d;

  public static final int quanmin_yqppthh189 = 0x7f11013e;

  public static final int quanmin_yudeblf141 = 0x7f11013f;

  public static final int quanmin_yuyrfcg158 = 0x7f110140;

  public static final int quanmin_ywkurw22 = 0x7f110141;

  public static final int quanmin_zapcftc71 = 0x7f110142;

  public static final int quanmin_zbmkuk10 = 0x7f110143;

  public static final int quanmin_zecsodh185 = 0x7f110144;

  public static final int quanmin_zmvqhl11 = 0x7f110145;

  public static final int quanmin_zpxnqbb27 = 0x7f110146;

  public static final int quanmin_zucisnh195 = 0x7f110147;

  public static final int quanmin_zzfhnnf143 = 0x7f110148;

  /**
   * Last quanmin_ entry: 0x149 is 329. Subtracting the block's first index, 130, gives 199, so the
   * block holds 200 entries, the largest group in the class.
   */
  public static final int quanmin_zzwbpwe126 = 0x7f110149;

  /**
   * repair_permission_tip takes 0x14a (330), one past the last quanmin_ index, so the numbering
   * has no gap where that block ends.
   */
  public static final int repair_permission_tip = 0x7f11014a;

  public static final int replay = 0x7f11014b;

  public static final int reward_horizontal_unit_id = 0x7f11014c;

  public static final int reward_vertical_unit_id = 0x7f11014d;

  public static final int search_menu_title = 0x7f11014e;

  public static final int service_phone = 0x7f11014f;

  public static final int show_info = 0x7f110150;

  public static final int splash_unit_id = 0x7f110151;

  public static final int status_bar_notification_info_overflow = 0x7f110152;

  /**
   * tips_not_wifi takes 0x153, and its two longer forms follow at 0x154 and 0x155. cancel comes
   * before confirm because 'a' sorts before 'o' at their second letter.
   */
  public static final int tips_not_wifi = 0x7f110153;

  public static final int tips_not_wifi_cancel = 0x7f110154;

  public static final int tips_not_wifi_confirm = 0x7f110155;

  public static final int toast_message = 0x7f110156;

  /**
   * The tt_appdownloader_ names span 0x157 (343) to 0x187 (391), 49 consecutive entries. Within
   * them, the button_, download_, duration_, label_ and notification_ groups each stay together
   * because their members share the longer prefix.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f110157;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f110158;

  public static final int tt_appdownloader_button_start_now = 0x7f110159;

  public static final int tt_appdownloader_download_percent = 0x7f11015a;

  public static final int tt_appdownloader_download_remaining = 0x7f11015b;

  public static final int tt_appdownloader_download_unknown_title = 0x7f11015c;

  public static final int tt_appdownloader_duration_hours = 0x7f11015d;

  public static final int tt_appdownloader_duration_minutes = 0x7f11015e;

  public static final int tt_appdownloader_duration_seconds = 0x7f11015f;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f110160;

  public static final int tt_appdownloader_label_cancel = 0x7f110161;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f110162;

  public static final int tt_appdownloader_label_ok = 0x7f110163;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f110164;

  public static final int tt_appdownloader_notification_download = 0x7f110165;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f110166;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f110167;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f110168;

  public static final int tt_appdownloader_notification_download_continue = 0x7f110169;

  public static final int tt_appdownloader_notification_download_delete = 0x7f11016a;

  public static final int tt_appdownloader_notification_download_failed = 0x7f11016b;

  public static final int tt_appdownloader_notification_download_install = 0x7f11016c;

  public static final int tt_appdownloader_notification_download_open = 0x7f11016d;

  public static final int tt_appdownloader_notification_download_pause = 0x7f11016e;

  public static final int tt_appdownloader_notification_download_restart = 0x7f11016f;

  public static final int tt_appdownloader_notification_download_resume = 0x7f110170;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f110171;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f110172;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f110173;

  /**
   * tt_appdownloader_notification_downloading (0x174, 372) follows every
   * tt_appdownloader_notification_download_ name, ending with waiting_wifi at 0x173. After
   * "download", '_' sorts before 'i', so the whole underscore group comes first.
   */
  public static final int tt_appdownloader_notification_downloading = 0x7f110174;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f110175;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f110176;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f110177;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f110178;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f110179;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f11017a;

  public static final int tt_appdownloader_notification_pausing = 0x7f11017b;

  public static final int tt_appdownloader_notification_prepare = 0x7f11017c;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f11017d;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f11017e;

  public static final int tt_appdownloader_notification_request_message = 0x7f11017f;

  public static final int tt_appdownloader_notification_request_title = 0x7f110180;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f110181;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f110182;

  public static final int tt_appdownloader_tip = 0x7f110183;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f110184;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f110185;

  public static final int tt_appdownloader_wifi_required_body = 0x7f110186;

  public static final int tt_appdownloader_wifi_required_title = 0x7f110187;

  /**
   * The umeng_socialize_ names take 0x188 to 0x18d (392 to 397), six entries, ordered by the
   * letter after "shareto".
   */
  public static final int umeng_socialize_sharetodouban = 0x7f110188;

  public static final int umeng_socialize_sharetolinkin = 0x7f110189;

  public static final int umeng_socialize_sharetorenren = 0x7f11018a;

  public static final int umeng_socialize_sharetosina = 0x7f11018b;

  public static final int umeng_socialize_sharetotencent = 0x7f11018c;

  public static final int umeng_socialize_sharetotwitter = 0x7f11018d;

  /**
   * video_loading_failed takes 0x18e, which is 398, between the umeng_ run and the vip_ run.
   */
  public static final int video_loading_failed = 0x7f11018e;

  /**
   * The vip_power_new_tips_ names take 0x18f to 0x195 (399 to 405). Their single-digit suffixes
   * make character order match numeric order here. A name ending in _10 would sort between _1 and
   * _2.
   */
  public static final int vip_power_new_tips_1 = 0x7f11018f;

  public static final int vip_power_new_tips_2 = 0x7f110190;

  public static final int vip_power_new_tips_3 = 0x7f110191;

  public static final int vip_power_new_tips_4 = 0x7f110192;

  public static final int vip_power_new_tips_5 = 0x7f110193;

  public static final int vip_power_new_tips_6 = 0x7f110194;

  /**
   * Last entry: 0x195 is 405. Indices 0 to 405 give 406 values, which equals the number of fields
   * declared, so each index in that range is used exactly once.
   */
  public static final int vip_power_new_tips_7 = 0x7f110195;

  /**
   * A private constructor in a final class leaves no caller and no subclass able to create an
   * instance. The type is used only through its static fields.
   */
  private R$string() {}
}
