/*
 * Holds named int constants used as view identifiers, with no methods and no state beyond these
 * public static final fields, which other code reads directly as ViewIds.name. Each field is set
 * from an int literal, so it is a compile-time constant that the Java compiler copies into every
 * class that reads it. A changed value therefore reaches only the classes that are recompiled.
 * Declaration order has no effect on any value; the upper fields sit in loose groups by name
 * prefix, while the long block at the end runs in value order.
 */
package app.ui;

/**
 * Final, so no subclass can add or hide constants. Every member is static, so an instance would
 * carry no data; the fields are meant to be reached through the class name.
 */
public final class ViewIds {

    /**
     * Position in the file does not follow value: this one, 2131296308, falls between
     * action_bar_title (2131296307) and action_context_bar (2131296309), both declared in the
     * sorted block far below.
     */
    public static final int action_container = 2131296308;

    /**
     * Every constant here is a plain int, so the compiler cannot tell one of them from any other
     * int. Passing confirm_button where some unrelated int is expected compiles without complaint,
     * and only the number decides what a reader of the value gets.
     */
    public static final int confirm_button = 2131296371;

    public static final int content = 2131296373;

    public static final int decor_content_parent = 2131296383;

    public static final int end = 2131296408;

    public static final int main_toolbar_title = 2131296494;

    public static final int password_toggle = 2131296556;

    public static final int text2 = 2131296655;

    public static final int textView = 2131296660;

    /**
     * These seven are declared without blank lines, but their values are not close to one another.
     * background is 2131296334 while text_input_start_icon is 2131296662, so nearness in the file
     * says nothing about nearness in value.
     */
    public static final int background = 2131296334;
    public static final int item_touch_helper_previous_elevation = 2131296477;
    public static final int scrollIndicatorDown = 2131296601;
    public static final int scrollIndicatorUp = 2131296602;
    public static final int selected = 2131296618;
    public static final int text_input_start_icon = 2131296662;
    public static final int top = 2131296675;


    /**
     * The values in this group are out of declaration order. For example, edtloginWithNumberPhone
     * is 2131296407, below llForm at 2131296490. Code that scans a numeric range cannot assume it
     * covers this group as written.
     */
    public static final int cView = 2131296349;
    public static final int llForm = 2131296490;
    public static final int llMobileNo = 2131296492;
    public static final int tvlblSuccessfullRef = 2131296708;
    public static final int edtloginWithNumberPhone = 2131296407;
    public static final int rlMale = 2131296580;
    public static final int tvDontReicve = 2131296685;
    public static final int imgHeading = 2131296450;
    public static final int imgAppNameLogo = 2131296444;
    public static final int tvLoginNext = 2131296693;

    /**
     * Holds 2131296737, the largest value in the class. It is one above wvVideo (2131296736) and
     * two above wvNewsDetail (2131296735), both declared in the indented block.
     */
    public static final int zero_corner_chip = 2131296737;


    /**
     * tvOtpSubmit (2131296703), tvPhVerificationMsg (2131296704) and tvReSendOtp (2131296705) are
     * consecutive in value, but they are declared here in a different order. Any comparison that
     * relies on their order must use the numbers, not the layout.
     */
    public static final int pinEntryView = 2131296560;
    public static final int imgOtpVerBack = 2131296456;
    public static final int tvPhVerificationMsg = 2131296704;
    public static final int tvReSendOtp = 2131296705;
    public static final int tvOtpSubmit = 2131296703;


    /**
     * The edtBording fields hold 2131296397 through 2131296401, declared as Name 400, Email 399,
     * City 398, BirthDate 397 and ReferalCode 401. The edtProfile fields below hold 402 through
     * 406, and edtloginWithNumberPhone holds 407. Together all the edt-prefixed values form one
     * unbroken run from 2131296397 to 2131296407.
     */
    public static final int edtBordingName = 2131296400;
    public static final int edtBordingEmail = 2131296399;
    public static final int edtBordingCity = 2131296398;

    public static final int edtBordingBirthDate = 2131296397;
    public static final int edtBordingReferalCode = 2131296401;
    /**
     * rlFemale (2131296576) and rlOther (2131296585) are not consecutive with rlMale (2131296580,
     * declared further up). A check such as value >= rlFemale && value <= rlOther would also match
     * every other rl-prefixed value from 2131296576 to 2131296585.
     */
    public static final int rlFemale = 2131296576;
    public static final int rlOther = 2131296585;
    public static final int tvBordingSubmit = 2131296683;
    public static final int imgUserPhone = 2131296469;
    public static final int imgUserBirthDate = 2131296466;
    public static final int tvHeaderBording = 2131296690;
    public static final int tvFemale = 2131296687;
    public static final int tvMale = 2131296694;
    public static final int tvOther = 2131296702;
    public static final int imgMenu = 2131296452;

    public static final int rlNextView = 2131296584;

    public static final int imgSearch = 2131296463;
    public static final int rvMenu = 2131296591;
    public static final int tvInvite = 2131296691;
    public static final int imgFacebook = 2131296448;
    public static final int imgTwitter = 2131296464;
    public static final int imgEmail = 2131296447;
    public static final int imgInstagram = 2131296451;
    public static final int imgWhatsapp = 2131296472;
    /**
     * The five imgRadio values are consecutive, 2131296457 to 2131296461, but interleaved by name:
     * English 457, Female 458, Gujarati 459, Male 460, Other 461. A range test from
     * imgRadioEnglish to imgRadioGujarati would also match imgRadioFemale, so each value must be
     * matched on its own.
     */
    public static final int imgRadioEnglish = 2131296457;
    public static final int imgRadioGujarati = 2131296459;
    public static final int imgRadioFemale = 2131296458;
    public static final int imgRadioOther = 2131296461;
    public static final int imgRadioMale = 2131296460;
    public static final int imgNoDataFound = 2131296455;
    public static final int txtAppVersion = 2131296712;
    public static final int txtMenuName = 2131296716;

    public static final int imgUser = 2131296465;
    /**
     * Declared as Name 406, Email 404, BirthDate 402, City 403 and Mobile 405. That is five
     * consecutive values whose numeric order differs from the order written here.
     */
    public static final int edtProfileName = 2131296406;
    public static final int edtProfileEmail = 2131296404;
    public static final int edtProfileBirthDate = 2131296402;
    public static final int edtProfileCity = 2131296403;
    public static final int edtProfileMobile = 2131296405;
    public static final int tvGender = 2131296688;
    public static final int imgUserEmail = 2131296468;
    public static final int imgUserCity = 2131296467;
    public static final int imgUserReferalCode = 2131296470;
    public static final int tvReferralCode = 2131296706;


    /**
     * The English and Gujarati pairs are not paired in value. tvEnglish is 2131296686 and
     * rlEnglish is 2131296575, so a fixed offset between a tv value and its rl partner cannot be
     * relied on. Here the offset is 111 for English and 111 for Gujarati, but nothing in the class
     * enforces it.
     */
    public static final int tvEnglish = 2131296686;
    public static final int tvGujarati = 2131296689;
    public static final int rlEnglish = 2131296575;
    public static final int rlGujarati = 2131296578;

    public static final int tvSuccessfullRef = 2131296707;
    public static final int tvCopyCode = 2131296684;
    public static final int tvMsgEarn = 2131296695;
    public static final int imgReward = 2131296462;
    public static final int tvMsgShare = 2131296696;
    public static final int tvsearch = 2131296711;

    public static final int imgHeader = 2131296449;


        /**
         * The deeper indentation from here to accessibility_custom_action_7 does not open a nested
         * type. No brace starts a new scope, so these are direct members of ViewIds, reached as
         * ViewIds.llMainNews like the rest.
         */
        public static final int llMainNews = 2131296491;
        public static final int news_toolbar_title = 2131296533;
        public static final int rvNews = 2131296592;
        public static final int rvNewsCategory = 2131296593;
        public static final int rlNewsFill = 2131296582;
        public static final int rvNewsHome = 2131296594;
        public static final int tvnewsnextLabel = 2131296710;
        public static final int imgNewsDetail = 2131296453;
        public static final int ivNewsNextDetail = 2131296478;
        public static final int tvNewsDetail = 2131296700;
        public static final int imgDetailBack = 2131296446;
        /**
         * tvNewsCategoty (2131296698) and tvNewsCategory (2131296697, declared below) are two
         * separate fields with adjacent values. Java identifiers are compared exactly, so code
         * reading one gets a different id from code reading the other.
         */
        public static final int tvNewsCategoty = 2131296698;
        public static final int tvNewsDate = 2131296699;
        public static final int frmImage = 2131296427;
        public static final int rlNextImage = 2131296583;
        /**
         * tvnewsHeading (2131296709) and tvNewsHeading (2131296701, a few lines down) differ only
         * in letter case. Java treats them as distinct fields, and they hold different values.
         */
        public static final int tvnewsHeading = 2131296709;
        public static final int indexImageViewPager = 2131296473;
        public static final int imgAds = 2131296443;
        public static final int tvNewsHeading = 2131296701;
        public static final int tvNewsCategory = 2131296697;

        /**
         * adsViewPager (2131296326), adView (2131296320) and adViewHome (2131296321) fill gaps in
         * the sorted block below, between activity_chooser_view_content (2131296319) and
         * ad_notification_view (2131296322), and after adjust_width (2131296325).
         */
        public static final int adsViewPager = 2131296326;
        public static final int rlAds = 2131296573;

        public static final int adView = 2131296320;

        public static final int scale = 2131296598;
        public static final int adViewHome = 2131296321;
        public static final int navigatonView = 2131296531;
        public static final int drawerLayout = 2131296394;
        public static final int toolbarMain = 2131296673;
        public static final int row_index_key = 2131296589;
        public static final int imgVideo = 2131296471;
        public static final int rlImage = 2131296579;
        public static final int viewBlank = 2131296724;
        public static final int viewBottom = 2131296725;

        public static final int wvVideo = 2131296736;
        public static final int imgNextVideo = 2131296454;
        public static final int imgBackVideoView = 2131296445;

        public static final int rlNavigatioHeader = 2131296581;

        /**
         * ImgCopyClip, 2131296261, fills the single gap in the sorted block between FUNCTION
         * (2131296260) and META (2131296262).
         */
        public static final int ImgCopyClip = 2131296261;
        public static final int toolbarnews = 2131296674;

        public static final int wvNewsDetail = 2131296735;
        public static final int scvNewsDetail = 2131296605;

        public static final int viewSeparator = 2131296726;

        /**
         * Holds 2131296650, the value that sits between tag_transition_group (2131296649) and
         * tag_unhandled_key_listeners (2131296651) in the sorted block below.
         */
        public static final int tag_unhandled_key_event_manager = 2131296650;
        public static final int tvLabelDetail = 2131296692;

        public static final int ivProductImage = 2131296479;

        /**
         * Holds 2131296297, between accessibility_custom_action_6 (2131296296) and
         * accessibility_custom_action_8 (2131296298), which are declared in the block below. Its
         * place apart from them changes nothing about its value.
         */
        public static final int accessibility_custom_action_7 = 2131296297;

    /**
     * From here to the end of the class, values strictly increase from 2131296256 to 2131296734,
     * so no value repeats inside this block. Its gaps, such as 2131296308 or 2131296320, are held
     * by fields declared above. If two fields ever shared a value, a switch using both as case
     * labels would fail to compile, and equality tests could not tell them apart.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296262;
    public static final int SHIFT = 2131296263;
    public static final int SYM = 2131296264;
    public static final int TOP_END = 2131296265;
    public static final int TOP_START = 2131296266;
    public static final int accessibility_action_clickable_span = 2131296267;
    /**
     * The custom action values follow the listed name order, not the numeric suffix. Adding a
     * suffix to _0 fails: 2131296268 + 2 gives 2131296270, which is _10, while _2 is 2131296280.
     * Each id must be read from its own field.
     */
    public static final int accessibility_custom_action_0 = 2131296268;
    public static final int accessibility_custom_action_1 = 2131296269;
    public static final int accessibility_custom_action_10 = 2131296270;
    public static final int accessibility_custom_action_11 = 2131296271;
    public static final int accessibility_custom_action_12 = 2131296272;
    public static final int accessibility_custom_action_13 = 2131296273;
    public static final int accessibility_custom_action_14 = 2131296274;
    public static final int accessibility_custom_action_15 = 2131296275;
    public static final int accessibility_custom_action_16 = 2131296276;
    public static final int accessibility_custom_action_17 = 2131296277;
    public static final int accessibility_custom_action_18 = 2131296278;
    public static final int accessibility_custom_action_19 = 2131296279;
    public static final int accessibility_custom_action_2 = 2131296280;
    public static final int accessibility_custom_action_20 = 2131296281;
    public static final int accessibility_custom_action_21 = 2131296282;
    public static final int accessibility_custom_action_22 = 2131296283;
    public static final int accessibility_custom_action_23 = 2131296284;
    public static final int accessibility_custom_action_24 = 2131296285;
    public static final int accessibility_custom_action_25 = 2131296286;
    public static final int accessibility_custom_action_26 = 2131296287;
    public static final int accessibility_custom_action_27 = 2131296288;
    public static final int accessibility_custom_action_28 = 2131296289;
    public static final int accessibility_custom_action_29 = 2131296290;
    public static final int accessibility_custom_action_3 = 2131296291;
    public static final int accessibility_custom_action_30 = 2131296292;
    public static final int accessibility_custom_action_31 = 2131296293;
    public static final int accessibility_custom_action_4 = 2131296294;
    public static final int accessibility_custom_action_5 = 2131296295;
    public static final int accessibility_custom_action_6 = 2131296296;
    public static final int accessibility_custom_action_8 = 2131296298;
    public static final int accessibility_custom_action_9 = 2131296299;
    /**
     * action0 (2131296300) follows accessibility_custom_action_9 (2131296299) directly. The custom
     * action values therefore end at _9, and the run from _0 covers 32 values.
     */
    public static final int action0 = 2131296300;
    public static final int action_bar = 2131296301;
    public static final int action_bar_activity_content = 2131296302;
    public static final int action_bar_container = 2131296303;
    public static final int action_bar_root = 2131296304;
    public static final int action_bar_spinner = 2131296305;
    public static final int action_bar_subtitle = 2131296306;
    public static final int action_bar_title = 2131296307;
    public static final int action_context_bar = 2131296309;
    public static final int action_divider = 2131296310;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    public static final int actions = 2131296318;
    public static final int activity_chooser_view_content = 2131296319;
    public static final int ad_notification_view = 2131296322;
    /**
     * The sequence skips 2131296320 and 2131296321 between activity_chooser_view_content and
     * ad_notification_view. Those are held by adView and adViewHome above, so a new field must not
     * reuse them.
     */
    public static final int add = 2131296323;
    public static final int adjust_height = 2131296324;
    public static final int adjust_width = 2131296325;
    public static final int alertTitle = 2131296327;
    public static final int all = 2131296328;
    public static final int always = 2131296329;
    public static final int appbar = 2131296330;
    public static final int appbarNewsDetail = 2131296331;
    public static final int async = 2131296332;
    public static final int auto = 2131296333;
    public static final int barrier = 2131296335;
    public static final int beginning = 2131296336;
    public static final int blocking = 2131296337;
    public static final int body = 2131296338;
    public static final int bold = 2131296339;
    public static final int bottom = 2131296340;
    public static final int browser_actions_header_text = 2131296341;
    public static final int browser_actions_menu_item_icon = 2131296342;
    public static final int browser_actions_menu_item_text = 2131296343;
    public static final int browser_actions_menu_items = 2131296344;
    public static final int browser_actions_menu_view = 2131296345;
    public static final int btnNegative = 2131296346;
    public static final int btnPositive = 2131296347;
    public static final int buttonPanel = 2131296348;
    public static final int cancel_action = 2131296350;
    public static final int cancel_button = 2131296351;
    public static final int center = 2131296352;
    public static final int centerCrop = 2131296353;
    public static final int centerInside = 2131296354;
    public static final int center_horizontal = 2131296355;
    public static final int center_vertical = 2131296356;
    public static final int chains = 2131296357;
    public static final int character = 2131296358;
    public static final int checkbox = 2131296359;
    public static final int checked = 2131296360;
    public static final int chip = 2131296361;
    public static final int chip1 = 2131296362;
    public static final int chip2 = 2131296363;
    public static final int chip3 = 2131296364;
    public static final int chip_group = 2131296365;
    public static final int chronometer = 2131296366;
    public static final int clear_text = 2131296367;
    public static final int clip_horizontal = 2131296368;
    public static final int clip_vertical = 2131296369;
    public static final int collapseActionView = 2131296370;
    public static final int container = 2131296372;
    /**
     * contentMain (2131296374) and content (2131296373, declared at the top) are distinct fields
     * with adjacent values.
     */
    public static final int contentMain = 2131296374;
    public static final int contentPanel = 2131296375;
    public static final int coordinator = 2131296376;
    public static final int cta = 2131296377;
    public static final int custom = 2131296378;
    public static final int customPanel = 2131296379;
    public static final int cut = 2131296380;
    public static final int dark = 2131296381;
    public static final int date_picker_actions = 2131296382;
    public static final int default_activity_button = 2131296384;
    public static final int design_bottom_sheet = 2131296385;
    public static final int design_menu_item_action_area = 2131296386;
    public static final int design_menu_item_action_area_stub = 2131296387;
    public static final int design_menu_item_text = 2131296388;
    public static final int design_navigation_view = 2131296389;
    public static final int dialog_button = 2131296390;
    public static final int dimensions = 2131296391;
    public static final int direct = 2131296392;
    public static final int disableHome = 2131296393;
    public static final int dropdown_menu = 2131296395;
    public static final int edit_query = 2131296396;
    public static final int end_padder = 2131296409;
    public static final int enterAlways = 2131296410;
    public static final int enterAlwaysCollapsed = 2131296411;
    public static final int exitUntilCollapsed = 2131296412;
    public static final int expand_activities_button = 2131296413;
    public static final int expanded_menu = 2131296414;
    public static final int fade = 2131296415;
    public static final int fill = 2131296416;
    public static final int fill_horizontal = 2131296417;
    public static final int fill_vertical = 2131296418;
    public static final int filled = 2131296419;
    public static final int fitCenter = 2131296420;
    public static final int fitToContents = 2131296421;
    public static final int fixed = 2131296422;
    public static final int floating = 2131296423;
    public static final int forever = 2131296424;
    public static final int fragment_container = 2131296425;
    public static final int fragment_container_view_tag = 2131296426;
    public static final int ghost_view = 2131296428;
    public static final int ghost_view_holder = 2131296429;
    public static final int glide_custom_view_target_tag = 2131296430;
    public static final int gone = 2131296431;
    public static final int group_divider = 2131296432;
    public static final int groups = 2131296433;
    public static final int headline = 2131296434;
    public static final int hideable = 2131296435;
    public static final int home = 2131296436;
    public static final int homeAsUp = 2131296437;
    public static final int icon = 2131296438;
    public static final int icon_group = 2131296439;
    public static final int icon_only = 2131296440;
    public static final int ifRoom = 2131296441;
    public static final int image = 2131296442;
    /**
     * The jump from image (2131296442) to info (2131296474) skips 31 values. They are held by the
     * img-prefixed fields, which take 2131296443 to 2131296472 in alphabetical order of name, and
     * by indexImageViewPager at 2131296473.
     */
    public static final int info = 2131296474;
    public static final int invisible = 2131296475;
    public static final int italic = 2131296476;
    /**
     * labeled (2131296480) follows italic (2131296476). The values between are
     * item_touch_helper_previous_elevation (2131296477), ivNewsNextDetail (2131296478) and
     * ivProductImage (2131296479), all declared above.
     */
    public static final int labeled = 2131296480;
    public static final int largeLabel = 2131296481;
    public static final int left = 2131296482;
    public static final int leftBottom = 2131296483;
    public static final int leftTop = 2131296484;
    public static final int light = 2131296485;
    public static final int line1 = 2131296486;
    public static final int line3 = 2131296487;
    public static final int listMode = 2131296488;
    public static final int list_item = 2131296489;
    public static final int ll_side_menu = 2131296493;
    public static final int masked = 2131296495;
    public static final int media_actions = 2131296496;
    public static final int media_view = 2131296497;
    public static final int menuSearch = 2131296498;
    public static final int message = 2131296499;
    public static final int middle = 2131296500;
    public static final int mini = 2131296501;
    public static final int month_grid = 2131296502;
    public static final int month_navigation_bar = 2131296503;
    public static final int month_navigation_fragment_toggle = 2131296504;
    public static final int month_navigation_next = 2131296505;
    public static final int month_navigation_previous = 2131296506;
    public static final int month_title = 2131296507;
    public static final int mtrl_calendar_day_selector_frame = 2131296508;
    public static final int mtrl_calendar_days_of_week = 2131296509;
    public static final int mtrl_calendar_frame = 2131296510;
    public static final int mtrl_calendar_main_pane = 2131296511;
    public static final int mtrl_calendar_months = 2131296512;
    public static final int mtrl_calendar_selection_frame = 2131296513;
    public static final int mtrl_calendar_text_input_frame = 2131296514;
    public static final int mtrl_calendar_year_selector_frame = 2131296515;
    public static final int mtrl_card_checked_layer_id = 2131296516;
    public static final int mtrl_child_content_container = 2131296517;
    public static final int mtrl_internal_children_alpha_tag = 2131296518;
    public static final int mtrl_picker_fullscreen = 2131296519;
    public static final int mtrl_picker_header = 2131296520;
    public static final int mtrl_picker_header_selection_text = 2131296521;
    public static final int mtrl_picker_header_title_and_selection = 2131296522;
    public static final int mtrl_picker_header_toggle = 2131296523;
    public static final int mtrl_picker_text_input_date = 2131296524;
    public static final int mtrl_picker_text_input_range_end = 2131296525;
    public static final int mtrl_picker_text_input_range_start = 2131296526;
    public static final int mtrl_picker_title_text = 2131296527;
    public static final int multiply = 2131296528;
    public static final int native_ad_view = 2131296529;
    public static final int navigation_header_container = 2131296530;
    public static final int never = 2131296532;
    public static final int noScroll = 2131296534;
    public static final int none = 2131296535;
    public static final int normal = 2131296536;
    public static final int notification_background = 2131296537;
    public static final int notification_main_column = 2131296538;
    public static final int notification_main_column_container = 2131296539;
    public static final int number = 2131296540;
    public static final int off = 2131296541;
    public static final int on = 2131296542;
    public static final int onTouch = 2131296543;
    public static final int os_bgimage_notif_bgimage = 2131296544;
    public static final int os_bgimage_notif_bgimage_align_layout = 2131296545;
    public static final int os_bgimage_notif_bgimage_right_aligned = 2131296546;
    public static final int os_bgimage_notif_body = 2131296547;
    public static final int os_bgimage_notif_title = 2131296548;
    public static final int outline = 2131296549;
    public static final int oval = 2131296550;
    public static final int packed = 2131296551;
    public static final int parallax = 2131296552;
    public static final int parent = 2131296553;
    public static final int parentPanel = 2131296554;
    public static final int parent_matrix = 2131296555;
    public static final int peekHeight = 2131296557;
    public static final int percent = 2131296558;
    public static final int pin = 2131296559;
    public static final int primary = 2131296561;
    public static final int progress_circular = 2131296562;
    public static final int progress_horizontal = 2131296563;
    public static final int progressbar = 2131296564;
    public static final int radio = 2131296565;
    public static final int rating_bar = 2131296566;
    public static final int rectangle = 2131296567;
    public static final int right = 2131296568;
    public static final int rightBottom = 2131296569;
    public static final int rightTop = 2131296570;
    public static final int right_icon = 2131296571;
    public static final int right_side = 2131296572;
    public static final int rlDivider = 2131296574;
    public static final int rlFillYourCode = 2131296577;
    public static final int rlSearchView = 2131296586;
    public static final int rlraeMainCategory = 2131296587;
    /**
     * Between rlraeMainCategory (2131296587) and row_two (2131296590), the value 2131296589
     * belongs to row_index_key in the indented block. The values 2131296591 to 2131296594 go to
     * rvMenu, rvNews, rvNewsCategory and rvNewsHome.
     */
    public static final int rounded = 2131296588;
    public static final int row_two = 2131296590;
    public static final int save_non_transition_alpha = 2131296595;
    public static final int save_overlay_view = 2131296596;
    public static final int scMyProfile = 2131296597;
    public static final int screen = 2131296599;
    /**
     * scroll (2131296600) is followed here by scrollView (2131296603), because scrollIndicatorDown
     * (2131296601) and scrollIndicatorUp (2131296602) are declared in the upper group.
     */
    public static final int scroll = 2131296600;
    public static final int scrollView = 2131296603;
    public static final int scrollable = 2131296604;
    public static final int search_badge = 2131296606;
    public static final int search_bar = 2131296607;
    public static final int search_button = 2131296608;
    public static final int search_close_btn = 2131296609;
    public static final int search_edit_frame = 2131296610;
    public static final int search_go_btn = 2131296611;
    public static final int search_mag_icon = 2131296612;
    public static final int search_plate = 2131296613;
    public static final int search_src_text = 2131296614;
    public static final int search_voice_btn = 2131296615;
    public static final int secondary = 2131296616;
    public static final int select_dialog_listview = 2131296617;
    public static final int shortcut = 2131296619;
    public static final int showCustom = 2131296620;
    public static final int showHome = 2131296621;
    public static final int showTitle = 2131296622;
    public static final int skipCollapsed = 2131296623;
    public static final int slide = 2131296624;
    public static final int smallLabel = 2131296625;
    public static final int snackbar_action = 2131296626;
    public static final int snackbar_text = 2131296627;
    public static final int snap = 2131296628;
    public static final int snapMargins = 2131296629;
    public static final int spacer = 2131296630;
    public static final int split_action_bar = 2131296631;
    public static final int spread = 2131296632;
    public static final int spread_inside = 2131296633;
    public static final int src_atop = 2131296634;
    public static final int src_in = 2131296635;
    public static final int src_over = 2131296636;
    public static final int standard = 2131296637;
    public static final int start = 2131296638;
    public static final int status_bar_latest_event_content = 2131296639;
    public static final int stretch = 2131296640;
    public static final int submenuarrow = 2131296641;
    public static final int submit_area = 2131296642;
    public static final int tabMode = 2131296643;
    public static final int tag_accessibility_actions = 2131296644;
    public static final int tag_accessibility_clickable_spans = 2131296645;
    public static final int tag_accessibility_heading = 2131296646;
    public static final int tag_accessibility_pane_title = 2131296647;
    public static final int tag_screen_reader_focusable = 2131296648;
    public static final int tag_transition_group = 2131296649;
    public static final int tag_unhandled_key_listeners = 2131296651;
    /**
     * These two fields, like the rest, are plain int constants whose values only identify, with no
     * behaviour attached in this class.
     */
    public static final int test_checkbox_android_button_tint = 2131296652;
    public static final int test_checkbox_app_button_tint = 2131296653;
    /**
     * text (2131296654) and textEnd (2131296656) leave 2131296655 to text2, declared near the top.
     */
    public static final int text = 2131296654;
    public static final int textEnd = 2131296656;
    public static final int textSpacerNoButtons = 2131296657;
    public static final int textSpacerNoTitle = 2131296658;
    public static final int textStart = 2131296659;
    public static final int text_input_end_icon = 2131296661;
    public static final int textinput_counter = 2131296663;
    public static final int textinput_error = 2131296664;
    public static final int textinput_helper_text = 2131296665;
    public static final int textinput_placeholder = 2131296666;
    public static final int textinput_prefix_text = 2131296667;
    public static final int textinput_suffix_text = 2131296668;
    public static final int time = 2131296669;
    public static final int title = 2131296670;
    public static final int titleDividerNoCustom = 2131296671;
    public static final int title_template = 2131296672;
    public static final int topPanel = 2131296676;
    public static final int touch_outside = 2131296677;
    public static final int transition_current_scene = 2131296678;
    public static final int transition_layout_save = 2131296679;
    public static final int transition_position = 2131296680;
    public static final int transition_scene_layoutid_cache = 2131296681;
    public static final int transition_transform = 2131296682;
    /**
     * The jump from transition_transform (2131296682) to txtDialogMessage (2131296713) skips 30
     * values. The tv-prefixed fields declared above take 2131296683 to 2131296711, and
     * txtAppVersion takes 2131296712.
     */
    public static final int txtDialogMessage = 2131296713;
    public static final int txtDialogTitle = 2131296714;
    public static final int txtError = 2131296715;
    /**
     * 2131296716, just below this value, is txtMenuName in the upper group. The txt-prefixed
     * values thus run from 2131296712 to 2131296718 without a break.
     */
    public static final int txtProgressMessage = 2131296717;
    public static final int txtProgressTitle = 2131296718;
    public static final int unchecked = 2131296719;
    public static final int uniform = 2131296720;
    public static final int unlabeled = 2131296721;
    public static final int up = 2131296722;
    public static final int useLogo = 2131296723;
    /**
     * view_offset_helper (2131296727) follows useLogo (2131296723). The values between are
     * viewBlank, viewBottom and viewSeparator in the indented block.
     */
    public static final int view_offset_helper = 2131296727;
    public static final int visible = 2131296728;
    public static final int visible_removing_fragment_view_tag = 2131296729;
    public static final int wide = 2131296730;
    public static final int withText = 2131296731;
    public static final int withinBounds = 2131296732;
    public static final int wrap = 2131296733;
    /**
     * The largest value in this block. The three values above it, 2131296735 to 2131296737, belong
     * to wvNewsDetail, wvVideo and zero_corner_chip, declared earlier.
     */
    public static final int wrap_content = 2131296734;


}
