package com.dorvarix.Radio_FM_sin_Internet;

public final class R {
    public static final class anim {
        public static final int back_slide_in = 2130968576;
        public static final int back_slide_out = 2130968577;
        public static final int slide_in = 2130968578;
        public static final int slide_out = 2130968579;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131230731;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230732;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int common_google_signin_btn_tint = 2131230733;
        public static final int even_list_color = 2131230728;
        public static final int odd_list_color = 2131230729;
        public static final int selected_color = 2131230730;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099661;
        public static final int eight_zero = 2131099648;
        public static final int five = 2131099649;
        public static final int five_zero = 2131099650;
        public static final int four_zero = 2131099651;
        public static final int menu_entries_sides_padding = 2131099662;
        public static final int menu_entries_text = 2131099663;
        public static final int menu_entries_title = 2131099664;
        public static final int menu_entries_top_down_padding = 2131099665;
        public static final int menu_entries_top_down_radio_padding = 2131099666;
        public static final int menu_title_padding = 2131099667;
        public static final int one_five_zero = 2131099652;
        public static final int one_six = 2131099653;
        public static final int one_zero = 2131099654;
        public static final int one_zero_zero = 2131099655;
        public static final int seven_five = 2131099656;
        public static final int six_zero = 2131099657;
        public static final int three_zero = 2131099658;
        public static final int two_eight_zero = 2131099659;
        public static final int two_five = 2131099660;
    }

    public static final class drawable {
        public static final int back_arrow = 2130837504;
        public static final int baseline = 2130837505;
        public static final int bg = 2130837506;
        public static final int btn_bg = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837512;
        public static final int common_google_signin_btn_icon_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837521;
        public static final int common_google_signin_btn_text_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837526;
        public static final int fb_btn = 2130837527;
        public static final int googleg_disabled_color_18 = 2130837528;
        public static final int googleg_standard_color_18 = 2130837529;
        public static final int ic_launcher = 2130837530;
        public static final int list_selector = 2130837531;
        public static final int list_toggle = 2130837532;
        public static final int load = 2130837533;
        public static final int my_progress_indeterminate = 2130837534;
        public static final int play = 2130837535;
        public static final int progress = 2130837536;
        public static final int record_list = 2130837537;
        public static final int recording_start = 2130837538;
        public static final int recording_stop = 2130837539;
        public static final int repeate_btn = 2130837540;
        public static final int seekbar_bg_selector = 2130837541;
        public static final int sound_icon = 2130837542;
        public static final int splash_screen = 2130837543;
        public static final int stationlist_bg = 2130837544;
        public static final int stop = 2130837545;
        public static final int thumb = 2130837546;
        public static final int twitter_btn = 2130837547;
        public static final int volume_btn = 2130837548;
    }

    public static final class id {
        public static final int action_settings = 2131427358;
        public static final int adView = 2131427343;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int dark = 2131427335;
        public static final int dialog_cancel = 2131427339;
        public static final int dialog_edit = 2131427337;
        public static final int dialog_save = 2131427338;
        public static final int facebook_btn = 2131427353;
        public static final int icon_only = 2131427331;
        public static final int imgBack = 2131427354;
        public static final int imgPlayPause = 2131427346;
        public static final int imgStationList = 2131427341;
        public static final int light = 2131427336;
        public static final int linBottomPlayer = 2131427345;
        public static final int lstRecoringList = 2131427357;
        public static final int lstStationList = 2131427355;
        public static final int none = 2131427330;
        public static final int progressLoading = 2131427347;
        public static final int recordBtn = 2131427351;
        public static final int recordStationList = 2131427350;
        public static final int refreshStation = 2131427352;
        public static final int relPlayPause = 2131427344;
        public static final int relTopBar = 2131427340;
        public static final int seekbarVolume = 2131427348;
        public static final int standard = 2131427332;
        public static final int startAppBanner = 2131427356;
        public static final int twitter_btn = 2131427349;
        public static final int txtStationName = 2131427342;
        public static final int wide = 2131427333;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int custom_dialog = 2130903040;
        public static final int radio_activity_main = 2130903041;
        public static final int radiolist_activity = 2130903042;
        public static final int record_list = 2130903043;
        public static final int splash_screen = 2130903044;
        public static final int station_list_item = 2130903045;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131034135;
        public static final int ad_unit_id = 2131034136;
        public static final int admob_interstitial_id = 2131034137;
        public static final int app_name = 2131034138;
        public static final int banner_ad_unit_id = 2131034139;
        public static final int common_google_play_services_enable_button = 2131034112;
        public static final int common_google_play_services_enable_text = 2131034113;
        public static final int common_google_play_services_enable_title = 2131034114;
        public static final int common_google_play_services_install_button = 2131034115;
        public static final int common_google_play_services_install_text = 2131034116;
        public static final int common_google_play_services_install_title = 2131034117;
        public static final int common_google_play_services_notification_ticker = 2131034118;
        public static final int common_google_play_services_unknown_issue = 2131034119;
        public static final int common_google_play_services_unsupported_text = 2131034120;
        public static final int common_google_play_services_update_button = 2131034121;
        public static final int common_google_play_services_update_text = 2131034122;
        public static final int common_google_play_services_update_title = 2131034123;
        public static final int common_google_play_services_updating_text = 2131034124;
        public static final int common_google_play_services_wear_update_text = 2131034125;
        public static final int common_open_on_phone = 2131034126;
        public static final int common_signin_button_text = 2131034127;
        public static final int common_signin_button_text_long = 2131034128;
        public static final int hello_world = 2131034140;
        public static final int s1 = 2131034129;
        public static final int s2 = 2131034130;
        public static final int s3 = 2131034131;
        public static final int s4 = 2131034132;
        public static final int s5 = 2131034133;
        public static final int s6 = 2131034134;
        public static final int station_list_url = 2131034141;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_IAPTheme = 2131165186;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130771974, 2130771975, 2130771976};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
