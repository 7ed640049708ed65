package com.drarato.reader;

/**
 * Layout ids carry type byte 0x03. They run without gaps from 0x7f030000 to 0x7f030041, which is
 * 66 layouts in name order. Adding a layout can shift every later value, so refer to a layout by
 * its constant name, never by its number.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item          = 0x7f030000;
    public static final int abc_action_bar_up_container        = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout        = 0x7f030003;
    public static final int abc_action_menu_layout             = 0x7f030004;
    public static final int abc_action_mode_bar                = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view          = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material          = 0x7f030009;
    public static final int abc_dialog_title_material          = 0x7f03000a;
    public static final int abc_expanded_menu_layout           = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox        = 0x7f03000c;
    public static final int abc_list_menu_item_icon            = 0x7f03000d;
    public static final int abc_list_menu_item_layout          = 0x7f03000e;
    public static final int abc_list_menu_item_radio           = 0x7f03000f;
    public static final int abc_popup_menu_item_layout         = 0x7f030010;
    public static final int abc_screen_content_include         = 0x7f030011;
    public static final int abc_screen_simple                 = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar                 = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view                    = 0x7f030016;
    public static final int abc_select_dialog_material         = 0x7f030017;
    public static final int abc_simple_dropdown_hint           = 0x7f030018;
    public static final int activity_comment                   = 0x7f030019;
    public static final int activity_image_viewer              = 0x7f03001a;
    public static final int activity_main                      = 0x7f03001b;
    public static final int activity_search                    = 0x7f03001c;
    public static final int activity_splash                    = 0x7f03001d;
    public static final int activity_webview                    = 0x7f03001e;
    public static final int design_navigation_item             = 0x7f03001f;
    public static final int design_navigation_item_header      = 0x7f030020;
    public static final int design_navigation_item_separator   = 0x7f030021;
    public static final int design_navigation_item_subheader   = 0x7f030022;
    public static final int design_navigation_menu             = 0x7f030023;
    public static final int fragment_artlist                   = 0x7f030024;
    public static final int fragment_news                      = 0x7f030025;
    public static final int indicator_item_circle              = 0x7f030026;
    public static final int item_ad                            = 0x7f030027;
    public static final int item_article                       = 0x7f030028;
    public static final int item_load_more                     = 0x7f030029;
    public static final int item_slide_top                     = 0x7f03002a;
    public static final int layout_snackbar                    = 0x7f03002b;
    public static final int layout_snackbar_include            = 0x7f03002c;
    public static final int notification_media_action          = 0x7f03002d;
    public static final int notification_media_cancel_action   = 0x7f03002e;
    public static final int notification_template_big_media    = 0x7f03002f;
    public static final int notification_template_big_media_narrow = 0x7f030030;
    public static final int notification_template_lines        = 0x7f030031;
    public static final int notification_template_media        = 0x7f030032;
    public static final int notification_template_part_chronometer = 0x7f030033;
    public static final int notification_template_part_time     = 0x7f030034;
    public static final int pull_to_refresh_header_horizontal  = 0x7f030035;
    public static final int pull_to_refresh_header_vertical    = 0x7f030036;
    public static final int select_dialog_item_material        = 0x7f030037;
    public static final int select_dialog_multichoice_material = 0x7f030038;
    public static final int select_dialog_singlechoice_material = 0x7f030039;
    public static final int skyblue_editpage                   = 0x7f03003a;
    public static final int skyblue_editpage_at_layout         = 0x7f03003b;
    public static final int skyblue_editpage_inc_image_layout = 0x7f03003c;
    public static final int skyblue_share_actionbar            = 0x7f03003d;
    public static final int skyblue_share_platform_list        = 0x7f03003e;
    public static final int skyblue_share_platform_list_item   = 0x7f03003f;
    public static final int support_simple_spinner_dropdown_item = 0x7f030040;
    public static final int update_dialog                      = 0x7f030041;
}
