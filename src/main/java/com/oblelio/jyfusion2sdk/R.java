package com.oblelio.jyfusion2sdk;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int jy_black = 2130968636;
        public static final int jy_blueviolet = 2130968637;
        public static final int jy_comm_black = 2130968638;
        public static final int jy_comm_gray = 2130968639;
        public static final int jy_lightslategrey = 2130968640;
        public static final int jy_link_gray = 2130968641;
        public static final int jy_mediumslateblue = 2130968642;
        public static final int jy_red = 2130968643;
        public static final int jy_royalblue = 2130968644;
        public static final int jy_skyblue = 2130968645;
        public static final int jy_slateblue = 2130968646;
        public static final int jy_white = 2130968647;
        public static final int jy_whitesmoke = 2130968648;
        public static final int lw_61_account_login = 2130968667;
        public static final int lw_gray_bg_color = 2130968668;
        public static final int lw_link_click_color = 2130968669;
        public static final int lw_link_default_color = 2130968670;
        public static final int lw_popwin_font_color = 2130968671;
        public static final int lw_recharge_record_title_bg = 2130968672;
        public static final int lw_white = 2130968673;

        private color() {
        }
    }

    public static final class dimen {
        public static final int account_win_height_size = 2131034186;
        public static final int account_win_width_size = 2131034187;
        public static final int float_menu_height_size = 2131034195;
        public static final int float_menu_width_bg_size = 2131034196;
        public static final int float_menu_width_size = 2131034197;
        public static final int oblelio_margin_lef = 2131034205;
        public static final int jy_24_margin = 2131034206;
        public static final int jy_big_margin = 2131034207;
        public static final int jy_big_text_font_size = 2131034208;
        public static final int jy_login_height_size = 2131034209;
        public static final int jy_login_reg_bt_size = 2131034210;
        public static final int jy_margin_top = 2131034211;
        public static final int jy_payactivity_content_padding = 2131034212;
        public static final int login_layout_width_size = 2131034213;
        public static final int lw_button_font_size = 2131034214;
        public static final int lw_custom_dialog_width_height_size = 2131034215;
        public static final int lw_exit_width_size = 2131034216;
        public static final int lw_float_all_layout_size = 2131034217;
        public static final int lw_input_padding_left = 2131034218;
        public static final int lw_margin = 2131034219;
        public static final int lw_margin_right = 2131034220;
        public static final int lw_popwin_item_height = 2131034221;
        public static final int lw_reg_tv_font_size = 2131034222;
        public static final int lw_small_font_size = 2131034223;
        public static final int lw_tab_top_fontsize = 2131034224;
        public static final int lw_text_font_size = 2131034225;
        public static final int lw_title_bg_height_size = 2131034226;
        public static final int lw_title_buttin_width_szie = 2131034227;
        public static final int lw_title_button_height_size = 2131034228;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int shape_10dp_corners = 2131099837;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131165208;
        public static final int jy_content_ly = 2131165321;
        public static final int jy_content_wv = 2131165322;
        public static final int jy_loading_ly = 2131165323;
        public static final int permission_dialog = 2131165444;
        public static final int permission_dialog_confirm = 2131165445;
        public static final int permission_dialog_goto = 2131165446;
        public static final int permission_dialog_msg = 2131165447;
        public static final int privacy_confirm_btn = 2131165451;
        public static final int privacy_content = 2131165452;
        public static final int privacy_first_loading_btn = 2131165453;
        public static final int privacy_refuse_btn = 2131165454;
        public static final int privacy_title_layout = 2131165455;
        public static final int privacy_title_tv = 2131165456;
        public static final int privacy_webview = 2131165457;

        private id() {
        }
    }

    public static final class layout {
        public static final int jy_act_jy_layout = 2131296308;
        public static final int jy_privacy_confirm_layout = 2131296309;
        public static final int jy_privacy_confirm_webview_layout = 2131296310;
        public static final int jy_privacy_confirm_webview_layout2 = 2131296311;
        public static final int mr_permission_dialog = 2131296363;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131361793;

        private menu() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131558749;
        public static final int app_name = 2131558750;
        public static final int confirm_commit = 2131558761;
        public static final int forget_pew = 2131558799;
        public static final int oblelio = 2131558804;
        public static final int oblelio_reg_account = 2131558805;
        public static final int jy_account_reg = 2131558806;
        public static final int jy_back = 2131558807;
        public static final int jy_game_player = 2131558808;
        public static final int jy_gift_get = 2131558809;
        public static final int jy_input_6_16_num_or_english_account = 2131558810;
        public static final int jy_input_6_16_num_or_english_pwd = 2131558811;
        public static final int jy_modify_pass = 2131558812;
        public static final int jy_noparams_tv_info = 2131558813;
        public static final int jy_pay_msg_down = 2131558814;
        public static final int jy_pay_msg_up = 2131558815;
        public static final int jy_pay_type_alipay = 2131558816;
        public static final int jy_pay_type_bank = 2131558817;
        public static final int jy_pay_type_card = 2131558818;
        public static final int jy_pay_type_title = 2131558819;
        public static final int jy_pay_type_wx = 2131558820;
        public static final int jy_progressbar_text = 2131558821;
        public static final int jy_recharge_reorder = 2131558822;
        public static final int jy_sure = 2131558823;
        public static final int kkuu_sdk_ver_name = 2131558824;
        public static final int login_cancel = 2131558826;
        public static final int logout = 2131558827;
        public static final int lw_account = 2131558828;
        public static final int lw_account_login = 2131558829;
        public static final int lw_close = 2131558830;
        public static final int lw_copy = 2131558831;
        public static final int lw_current_pwd = 2131558832;
        public static final int lw_enter_game = 2131558833;
        public static final int lw_forum = 2131558834;
        public static final int lw_game_name2 = 2131558835;
        public static final int lw_gift = 2131558836;
        public static final int lw_gift_center = 2131558837;
        public static final int lw_gift_get_success = 2131558838;
        public static final int lw_gift_name = 2131558839;
        public static final int lw_help = 2131558840;
        public static final int lw_help_center = 2131558841;
        public static final int lw_hide = 2131558842;
        public static final int lw_input_account = 2131558843;
        public static final int lw_input_pwd = 2131558844;
        public static final int lw_new_pwd = 2131558845;
        public static final int lw_no_reg_account = 2131558846;
        public static final int lw_one_key_register = 2131558847;
        public static final int lw_order_num = 2131558848;
        public static final int lw_pay_money = 2131558849;
        public static final int lw_pay_time = 2131558850;
        public static final int lw_platform = 2131558851;
        public static final int lw_recomemnd_center = 2131558852;
        public static final int lw_recommended = 2131558853;
        public static final int lw_your_account = 2131558854;
        public static final int pay_customer_care = 2131558889;
        public static final int request_fail = 2131558894;
        public static final int show_floatviwe_before_create = 2131558899;
        public static final int txtALiZhifu = 2131558911;
        public static final int txtChongZhiJiner = 2131558912;
        public static final int txtChuXuKaZhifu = 2131558913;
        public static final int txtLianxiKefuQQ = 2131558914;
        public static final int txtLijiZhifu = 2131558915;
        public static final int txtXinYongKaZhifu = 2131558916;
        public static final int txtweixinzhifu = 2131558917;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131623942;
        public static final int AppTheme = 2131623943;
        public static final int CustomWindowTitleBackground = 2131624103;
        public static final int JyStyle = 2131624104;

        private style() {
        }
    }
}
