package com.tencent.qqlive.module.qadskin;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int skin_button_bgc1 = 2131100244;
        public static final int skin_c1 = 2131100245;
        public static final int skin_c1_mask10 = 2131100246;
        public static final int skin_c1_mask40 = 2131100247;
        public static final int skin_c1_mask8 = 2131100248;
        public static final int skin_c2 = 2131100249;
        public static final int skin_c3 = 2131100250;
        public static final int skin_c4 = 2131100251;
        public static final int skin_c5 = 2131100252;
        public static final int skin_c6 = 2131100253;
        public static final int skin_c7 = 2131100254;
        public static final int skin_c8 = 2131100255;
        public static final int skin_c8_mask8 = 2131100256;
        public static final int skin_cb = 2131100257;
        public static final int skin_cb1f = 2131100258;
        public static final int skin_cb2 = 2131100259;
        public static final int skin_cb3 = 2131100260;
        public static final int skin_cb_mask06 = 2131100261;
        public static final int skin_cb_mask40 = 2131100262;
        public static final int skin_cba8 = 2131100263;
        public static final int skin_cbg = 2131100264;
        public static final int skin_cbggradual = 2131100265;
        public static final int skin_ccommentbg = 2131100266;
        public static final int skin_cf1 = 2131100267;
        public static final int skin_cnav = 2131100268;
        public static final int skin_cnavtextdefault = 2131100269;
        public static final int skin_cpress_mask8 = 2131100270;
        public static final int skin_cpressed = 2131100271;
        public static final int skin_cr1 = 2131100272;
        public static final int skin_cr2 = 2131100273;
        public static final int skin_cr3 = 2131100274;
        public static final int skin_cr4 = 2131100275;
        public static final int skin_crdown = 2131100276;
        public static final int skin_csetting_list = 2131100277;
        public static final int skin_csettinglist = 2131100278;
        public static final int skin_ctab = 2131100279;
        public static final int skin_ctoast = 2131100280;
        public static final int skin_cvip = 2131100281;
        public static final int skin_mask30 = 2131100282;
        public static final int skin_mask60 = 2131100283;
        public static final int skin_mask75 = 2131100284;

        private color() {
        }
    }

    public static final class drawable {
        public static final int skin_background = 2131232258;
        public static final int skin_c1_mask10_bg = 2131232259;
        public static final int skin_c1_mask40 = 2131232260;
        public static final int skin_c1_mask8 = 2131232261;
        public static final int skin_c2_bg = 2131232262;
        public static final int skin_c3_bg = 2131232263;
        public static final int skin_c4_bg = 2131232264;
        public static final int skin_c5_img = 2131232265;
        public static final int skin_c7_bg = 2131232266;
        public static final int skin_c7_img = 2131232267;
        public static final int skin_c8_bg = 2131232268;
        public static final int skin_c8_img = 2131232269;
        public static final int skin_cb2_bg = 2131232270;
        public static final int skin_cb_bg = 2131232271;
        public static final int skin_cb_img = 2131232272;
        public static final int skin_cbg_bg = 2131232273;
        public static final int skin_cbg_bg_pressed = 2131232274;
        public static final int skin_cbg_gradual_img = 2131232275;
        public static final int skin_cbg_img = 2131232276;
        public static final int skin_ccommentbg_bg = 2131232277;
        public static final int skin_ccommentbg_bg_pressed = 2131232278;
        public static final int skin_ccommentbg_img = 2131232279;
        public static final int skin_cf1_img = 2131232280;
        public static final int skin_cnav_img = 2131232281;
        public static final int skin_cnavtextdefault_img = 2131232282;
        public static final int skin_cpress_mask8_img = 2131232283;
        public static final int skin_cpressed = 2131232284;
        public static final int skin_csettinglist_img = 2131232285;
        public static final int skin_ctab_bg = 2131232286;
        public static final int skin_ctab_bg_pressed = 2131232287;
        public static final int skin_ctab_img = 2131232288;
        public static final int skin_ctoast_img = 2131232289;
        public static final int skin_icon_arrow_right_normal = 2131232290;
        public static final int skin_icon_arrow_right_pressed = 2131232291;
        public static final int skin_logo_top = 2131232292;
        public static final int skin_mask75_bg = 2131232293;
        public static final int skin_phone_login_bg = 2131232294;
        public static final int skin_titlebar_return_black = 2131232295;
        public static final int skin_titlebar_return_white = 2131232296;

        private drawable() {
        }
    }
}
