package com.drarato.reader;

/**
 * Holds view id constants for the app package. Each value packs three fields: the top byte 0x7f
 * marks the app's own package, the next byte 0x0b is the id type shared by every entry here, and
 * the low 16 bits are the entry index. For example, action_bar_activity_content is 0x7f0b0000,
 * which is index 0, and actionbarLayout is 0x7f0b00af, which is index 175. A value must match the
 * resource table packaged with the app, so a constant added or changed only here points at no
 * resource that table knows.
 */
public final class R$id {
    /**
     * Every field is a static final int with a constant initializer, so Java copies the value into
     * each class that reads it when that class is compiled. A changed value reaches callers only
     * after they are recompiled.
     */
    public static final int action0 = 0x7f0b009d;
    public static final int action_bar = 0x7f0b0066;
    /**
     * Entries are declared in name order, not value order. This one holds index 0 while action_bar
     * above holds 0x66, which is 102. Do not infer a value's size or neighbours from where it is
     * declared.
     */
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b0065;
    public static final int action_bar_root = 0x7f0b0061;
    public static final int action_bar_spinner = 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b004a;
    public static final int action_bar_title = 0x7f0b0049;
    public static final int action_context_bar = 0x7f0b0067;
    public static final int action_divider = 0x7f0b00a1;
    public static final int action_menu_divider = 0x7f0b0002;
    public static final int action_menu_presenter = 0x7f0b0003;
    public static final int action_mode_bar = 0x7f0b0063;
    public static final int action_mode_bar_stub = 0x7f0b0062;
    public static final int action_mode_close_button = 0x7f0b004b;
    public static final int actionbarLayout = 0x7f0b00af;
    public static final int activity_chooser_view_content = 0x7f0b004c;
    public static final int ad_img = 0x7f0b0085;
    public static final int alertTitle = 0x7f0b0056;
    public static final int always = 0x7f0b0031;
    public static final int atDescTextView = 0x7f0b00bb;
    public static final int atLayout = 0x7f0b00b6;
    public static final int atTextView = 0x7f0b00ba;
    public static final int backImageView = 0x7f0b00be;
    public static final int beginning = 0x7f0b002f;
    public static final int both = 0x7f0b0036;
    public static final int bottom = 0x7f0b0020;
    public static final int bottom_shadow = 0x7f0b008e;
    public static final int btn_stuff = 0x7f0b00c9;
    public static final int buttonPanel = 0x7f0b005c;
    /**
     * This cancel (0x7f0b00ca) is a view id and a separate constant from R$string.cancel
     * (0x7f05001c). The enclosing class, not the name, decides which resource type a reference
     * means.
     */
    public static final int cancel = 0x7f0b00ca;
    public static final int cancel_action = 0x7f0b009e;
    public static final int center = 0x7f0b0021;
    public static final int center_horizontal = 0x7f0b0022;
    public static final int center_vertical = 0x7f0b0023;
    public static final int checkbox = 0x7f0b005e;
    public static final int checkedImageView = 0x7f0b00c3;
    public static final int chronometer = 0x7f0b00a4;
    public static final int clip_horizontal = 0x7f0b0024;
    public static final int clip_vertical = 0x7f0b0025;
    public static final int closeImageView = 0x7f0b00b3;
    public static final int collapseActionView = 0x7f0b0032;
    public static final int com_btn = 0x7f0b0090;
    public static final int com_count = 0x7f0b0091;
    public static final int comment_edit = 0x7f0b0077;
    public static final int confirm = 0x7f0b00cb;
    public static final int contentPanel = 0x7f0b0057;
    public static final int controller_shadow = 0x7f0b0089;
    public static final int custom = 0x7f0b005b;
    public static final int customPanel = 0x7f0b005a;
    public static final int decor_content_parent = 0x7f0b0064;
    public static final int default_activity_button = 0x7f0b004f;
    public static final int dialog = 0x7f0b003f;
    public static final int disableHome = 0x7f0b0013;
    public static final int disabled = 0x7f0b0037;
    public static final int divider = 0x7f0b00b4;
    public static final int download_btn = 0x7f0b007b;
    public static final int dropdown = 0x7f0b0040;
    public static final int edit_query = 0x7f0b0068;
    public static final int end = 0x7f0b0026;
    public static final int end_padder = 0x7f0b00a9;
    public static final int enterAlways = 0x7f0b001a;
    public static final int enterAlwaysCollapsed = 0x7f0b001b;
    public static final int exitUntilCollapsed = 0x7f0b001c;
    public static final int expand_activities_button = 0x7f0b004d;
    public static final int expanded_menu = 0x7f0b005d;
    public static final int fill = 0x7f0b0027;
    public static final int fill_horizontal = 0x7f0b0028;
    public static final int fill_vertical = 0x7f0b0029;
    public static final int fixed = 0x7f0b0041;
    public static final int fl_inner = 0x7f0b00aa;
    public static final int flip = 0x7f0b003d;
    public static final int font_btn = 0x7f0b0093;
    public static final int font_size_big = 0x7f0b008c;
    public static final int font_size_group = 0x7f0b008a;
    public static final int font_size_large = 0x7f0b008d;
    public static final int font_size_normal = 0x7f0b008b;
    public static final int from_tv = 0x7f0b0097;
    public static final int full_container = 0x7f0b0086;
    public static final int gridView = 0x7f0b00c0;
    /**
     * gridview (0x7f0b0004) and gridView (0x7f0b00c0) differ only in case but are separate ids, so
     * using one in place of the other looks up a different view. The same holds for scrollview and
     * scrollView, and for webview and web_view.
     */
    public static final int gridview = 0x7f0b0004;
    public static final int hScrollView = 0x7f0b00b8;
    public static final int home = 0x7f0b0005;
    public static final int homeAsUp = 0x7f0b0014;
    public static final int icon = 0x7f0b0051;
    public static final int ifRoom = 0x7f0b0033;
    public static final int image = 0x7f0b004e;
    public static final int imageRemoveBtn = 0x7f0b00bd;
    public static final int imageView = 0x7f0b00bc;
    public static final int imagesLinearLayout = 0x7f0b00b9;
    public static final int img = 0x7f0b0096;
    public static final int indicator = 0x7f0b007c;
    public static final int info = 0x7f0b00a8;
    public static final int item_touch_helper_previous_elevation = 0x7f0b0006;
    public static final int left = 0x7f0b002a;
    public static final int line1 = 0x7f0b00a2;
    public static final int line3 = 0x7f0b00a6;
    public static final int listMode = 0x7f0b0010;
    public static final int list_item = 0x7f0b0050;
    public static final int logoImageView = 0x7f0b00c1;
    public static final int mainRelLayout = 0x7f0b00b0;
    public static final int manualOnly = 0x7f0b0038;
    public static final int media_actions = 0x7f0b00a0;
    public static final int menu_font = 0x7f0b00cd;
    public static final int middle = 0x7f0b0030;
    public static final int mini = 0x7f0b002e;
    public static final int multiply = 0x7f0b0044;
    public static final int nameTextView = 0x7f0b00c2;
    public static final int nav_btn = 0x7f0b008f;
    public static final int never = 0x7f0b0034;
    public static final int none = 0x7f0b0015;
    public static final int normal = 0x7f0b0011;
    public static final int normal_container = 0x7f0b0087;
    public static final int not_found_any = 0x7f0b0084;
    public static final int okImageView = 0x7f0b00bf;
    public static final int pager = 0x7f0b007a;
    public static final int parallax = 0x7f0b001e;
    public static final int parentPanel = 0x7f0b0053;
    public static final int pin = 0x7f0b001f;
    public static final int progress = 0x7f0b0079;
    public static final int progress_bar = 0x7f0b00c7;
    public static final int progress_circular = 0x7f0b0007;
    public static final int progress_horizontal = 0x7f0b0008;
    public static final int progress_stuff = 0x7f0b00c6;
    public static final int progress_tv = 0x7f0b00c8;
    public static final int pullDownFromTop = 0x7f0b0039;
    public static final int pullFromEnd = 0x7f0b003a;
    public static final int pullFromStart = 0x7f0b003b;
    public static final int pullUpFromBottom = 0x7f0b003c;
    public static final int pull_to_refresh = 0x7f0b0094;
    public static final int pull_to_refresh_image = 0x7f0b00ab;
    public static final int pull_to_refresh_progress = 0x7f0b00ac;
    public static final int pull_to_refresh_sub_text = 0x7f0b00ae;
    public static final int pull_to_refresh_text = 0x7f0b00ad;
    public static final int radio = 0x7f0b0060;
    public static final int recycler_list = 0x7f0b0009;
    public static final int recyclerview = 0x7f0b000a;
    public static final int result_list = 0x7f0b0083;
    public static final int right = 0x7f0b002b;
    public static final int rotate = 0x7f0b003e;
    public static final int screen = 0x7f0b0045;
    public static final int scroll = 0x7f0b001d;
    public static final int scrollView = 0x7f0b0058;
    public static final int scrollable = 0x7f0b0042;
    public static final int scrollview = 0x7f0b000b;
    public static final int search = 0x7f0b00cc;
    public static final int search_badge = 0x7f0b006a;
    public static final int search_bar = 0x7f0b0069;
    public static final int search_btn = 0x7f0b0082;
    public static final int search_button = 0x7f0b006b;
    public static final int search_close_btn = 0x7f0b0070;
    public static final int search_edit_frame = 0x7f0b006c;
    public static final int search_go_btn = 0x7f0b0072;
    public static final int search_inbox = 0x7f0b0081;
    public static final int search_mag_icon = 0x7f0b006d;
    public static final int search_plate = 0x7f0b006e;
    public static final int search_src_text = 0x7f0b006f;
    public static final int search_voice_btn = 0x7f0b0073;
    public static final int select_dialog_listview = 0x7f0b0074;
    public static final int send_comment = 0x7f0b0078;
    public static final int send_container = 0x7f0b0076;
    public static final int share_btn = 0x7f0b0092;
    public static final int shortcut = 0x7f0b005f;
    public static final int showCustom = 0x7f0b0016;
    public static final int showHome = 0x7f0b0017;
    public static final int showTitle = 0x7f0b0018;
    public static final int slide_title = 0x7f0b009a;
    public static final int snackbar_action = 0x7f0b009c;
    public static final int snackbar_text = 0x7f0b009b;
    public static final int split_action_bar = 0x7f0b000c;
    public static final int src_atop = 0x7f0b0046;
    public static final int src_in = 0x7f0b0047;
    public static final int src_over = 0x7f0b0048;
    public static final int start = 0x7f0b002c;
    public static final int status_bar_latest_event_content = 0x7f0b009f;
    public static final int submit_area = 0x7f0b0071;
    public static final int tabMode = 0x7f0b0012;
    public static final int tab_guide = 0x7f0b007f;
    public static final int tab_news = 0x7f0b007e;
    public static final int tab_rank = 0x7f0b0080;
    public static final int tabs = 0x7f0b0095;
    public static final int text = 0x7f0b00a7;
    public static final int text2 = 0x7f0b00a5;
    public static final int textCounterTextView = 0x7f0b00b7;
    public static final int textEditText = 0x7f0b00b5;
    public static final int textSpacerNoButtons = 0x7f0b0059;
    public static final int time = 0x7f0b00a3;
    public static final int timestamp = 0x7f0b0098;
    public static final int title = 0x7f0b0052;
    public static final int titleEditText = 0x7f0b00b2;
    public static final int titleLayout = 0x7f0b00b1;
    public static final int title_template = 0x7f0b0055;
    public static final int title_tv = 0x7f0b007d;
    public static final int toolbar = 0x7f0b0075;
    public static final int top = 0x7f0b002d;
    public static final int topPanel = 0x7f0b0054;
    public static final int up = 0x7f0b000d;
    public static final int update_log = 0x7f0b00c5;
    public static final int useLogo = 0x7f0b0019;
    public static final int version_size = 0x7f0b00c4;
    public static final int view_offset_helper = 0x7f0b000e;
    public static final int watch_count = 0x7f0b0099;
    public static final int web_view = 0x7f0b0088;
    public static final int webview = 0x7f0b000f;
    public static final int withText = 0x7f0b0035;
    public static final int wrap_content = 0x7f0b0043;
}
