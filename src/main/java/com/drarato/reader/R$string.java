package com.drarato.reader;

/**
 * String ids carry type byte 0x05. They identify text but are not the text; the characters come
 * from Resources.getString or Context.getString for the active locale.
 */
public final class R$string
{
    public static final int abc_action_bar_home_description=0x7f050000;
    public static final int abc_action_bar_home_description_format=0x7f050013;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f050014;
    public static final int abc_action_bar_up_description=0x7f050001;
    public static final int abc_action_menu_overflow_description=0x7f050002;
    public static final int abc_action_mode_done=0x7f050003;
    public static final int abc_activity_chooser_view_see_all=0x7f050004;
    public static final int abc_activitychooserview_choose_application=0x7f050005;
    public static final int abc_search_hint=0x7f050015;
    public static final int abc_searchview_description_clear=0x7f050006;
    public static final int abc_searchview_description_query=0x7f050007;
    public static final int abc_searchview_description_search=0x7f050008;
    public static final int abc_searchview_description_submit=0x7f050009;
    public static final int abc_searchview_description_voice=0x7f05000a;
    public static final int abc_shareactionprovider_share_with=0x7f05000b;
    public static final int abc_shareactionprovider_share_with_application=0x7f05000c;
    public static final int abc_toolbar_collapse_description=0x7f050016;
    public static final int app_name=0x7f050017;
    public static final int appbar_scrolling_view_behavior=0x7f050018;
    public static final int baidutieba=0x7f050019;
    public static final int baidutieba_client_inavailable=0x7f05001a;
    public static final int bluetooth=0x7f05001b;
    /**
     * This cancel (0x7f05001c) is a string id and a separate constant from R$id.cancel
     * (0x7f0b00ca).
     */
    public static final int cancel=0x7f05001c;
    public static final int douban=0x7f05001d;
    public static final int dropbox=0x7f05001e;
    public static final int email=0x7f05001f;
    public static final int evernote=0x7f050020;
    public static final int exit_hint=0x7f050021;
    public static final int facebook=0x7f050022;
    public static final int facebookmessenger=0x7f050023;
    public static final int finish=0x7f050024;
    public static final int flickr=0x7f050025;
    public static final int foursquare=0x7f050026;
    public static final int google_plus_client_inavailable=0x7f050027;
    public static final int googleplus=0x7f050028;
    public static final int instagram=0x7f050029;
    public static final int instagram_client_inavailable=0x7f05002a;
    public static final int instapager_email_or_password_incorrect=0x7f05002b;
    public static final int instapager_login_html=0x7f05002c;
    public static final int instapaper=0x7f05002d;
    public static final int instapaper_email=0x7f05002e;
    public static final int instapaper_login=0x7f05002f;
    public static final int instapaper_logining=0x7f050030;
    public static final int instapaper_pwd=0x7f050031;
    public static final int kaixin=0x7f050032;
    public static final int kakaostory=0x7f050033;
    public static final int kakaostory_client_inavailable=0x7f050034;
    public static final int kakaotalk=0x7f050035;
    public static final int kakaotalk_client_inavailable=0x7f050036;
    public static final int laiwang=0x7f050037;
    public static final int laiwang_client_inavailable=0x7f050038;
    public static final int laiwangmoments=0x7f050039;
    public static final int line=0x7f05003a;
    public static final int line_client_inavailable=0x7f05003b;
    public static final int linkedin=0x7f05003c;
    public static final int list_friends=0x7f05003d;
    public static final int loading_more=0x7f05003e;
    public static final int menu_font=0x7f05003f;
    public static final int mingdao=0x7f050040;
    public static final int mingdao_share_content=0x7f050041;
    public static final int multi_share=0x7f050042;
    public static final int neteasemicroblog=0x7f050043;
    public static final int pinterest=0x7f050044;
    public static final int pinterest_client_inavailable=0x7f050045;
    public static final int pocket=0x7f050046;
    public static final int pull_to_refresh=0x7f050047;
    /**
     * The pull_to_refresh labels take indices 0x0d through 0x12, which is below abc_search_hint at
     * 0x15. Values therefore do not follow the alphabetical order of the declarations.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f050010;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f050011;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f050012;
    public static final int pull_to_refresh_pull_label=0x7f05000d;
    public static final int pull_to_refresh_refreshing_label=0x7f05000e;
    public static final int pull_to_refresh_release_label=0x7f05000f;
    public static final int qq=0x7f050048;
    public static final int qq_client_inavailable=0x7f050049;
    public static final int qzone=0x7f05004a;
    public static final int refreshing=0x7f05004b;
    public static final int release_to_refresh=0x7f05004c;
    public static final int renren=0x7f05004d;
    public static final int search=0x7f05004e;
    public static final int search_hint=0x7f05004f;
    public static final int search_no_result=0x7f050050;
    public static final int select_a_friend=0x7f050051;
    public static final int select_one_plat_at_least=0x7f050052;
    public static final int shake2share=0x7f050053;
    public static final int share=0x7f050054;
    public static final int share_canceled=0x7f050055;
    public static final int share_completed=0x7f050056;
    public static final int share_failed=0x7f050057;
    public static final int share_to=0x7f050058;
    public static final int share_to_baidutieba=0x7f050059;
    public static final int share_to_mingdao=0x7f05005a;
    public static final int share_to_qq=0x7f05005b;
    public static final int share_to_qzone=0x7f05005c;
    public static final int share_to_qzone_default=0x7f05005d;
    public static final int sharing=0x7f05005e;
    public static final int shortmessage=0x7f05005f;
    public static final int sinaweibo=0x7f050060;
    public static final int sohumicroblog=0x7f050061;
    public static final int sohusuishenkan=0x7f050062;
    public static final int status_bar_notification_info_overflow=0x7f050063;
    public static final int tencentweibo=0x7f050064;
    public static final int tumblr=0x7f050065;
    public static final int twitter=0x7f050066;
    public static final int use_login_button=0x7f050067;
    public static final int vkontakte=0x7f050068;
    public static final int website=0x7f050069;
    public static final int wechat=0x7f05006a;
    public static final int wechat_client_inavailable=0x7f05006b;
    public static final int wechatfavorite=0x7f05006c;
    public static final int wechatmoments=0x7f05006d;
    public static final int weibo_oauth_regiseter=0x7f05006e;
    public static final int weibo_upload_content=0x7f05006f;
    public static final int whatsapp=0x7f050070;
    public static final int whatsapp_client_inavailable=0x7f050071;
    public static final int yixin=0x7f050072;
    public static final int yixin_client_inavailable=0x7f050073;
    public static final int yixinmoments=0x7f050074;
    public static final int youdao=0x7f050075;
}
