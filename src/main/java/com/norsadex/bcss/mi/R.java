package com.norsadex.bcss.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int mio_btn_bg = 0x7f020002;
        public static final int mio_btn_bg_click = 0x7f020003;
        public static final int mio_btn_change_account_nor = 0x7f020004;
        public static final int mio_btn_change_account_sel = 0x7f020005;
        public static final int mio_close = 0x7f020006;
        public static final int mio_icon_login_wait = 0x7f020007;
        public static final int mio_img_title = 0x7f020008;
        public static final int mio_list_item_single_bg_60_n = 0x7f020009;
        public static final int mio_list_item_single_bg_60_p = 0x7f02000a;
        public static final int mio_login_third_account_mi = 0x7f02000b;
        public static final int mio_login_third_account_mi_pure = 0x7f02000c;
        public static final int mio_login_third_account_qq = 0x7f02000d;
        public static final int mio_login_third_account_qq_pure = 0x7f02000e;
        public static final int mio_login_third_account_wb = 0x7f02000f;
        public static final int mio_login_third_account_wx = 0x7f020010;
        public static final int mio_mipay_payment_alipay = 0x7f020011;
        public static final int mio_mipay_payment_arrow = 0x7f020012;
        public static final int mio_mipay_payment_wx = 0x7f020013;
        public static final int mio_pad_bg_float_win = 0x7f020014;
        public static final int mio_selector_login_item = 0x7f020015;
        public static final int mio_selector_mipayment_item = 0x7f020016;
        public static final int mio_shape_login_normal = 0x7f020017;
        public static final int mio_shape_login_press = 0x7f020018;
        public static final int unity_static_splash = 0x7f020019;
    }
    public static final class id {
        public static final int act_item_arrow = 0x7f080006;
        public static final int iv_logo = 0x7f080004;
        public static final int ll_container = 0x7f080000;
        public static final int lv_pay = 0x7f080003;
        public static final int mio_method_square_item_icon = 0x7f080008;
        public static final int mio_method_square_item_title = 0x7f080009;
        public static final int mipay_method_square = 0x7f080007;
        public static final int tv_name = 0x7f080005;
        public static final int tv_price = 0x7f080002;
        public static final int tv_purchase_name = 0x7f080001;
    }
    public static final class integer {
        public static final int MiLinkGroupAppID = 0x7f050000;
    }
    public static final class layout {
        public static final int mio_activity_paylist = 0x7f030000;
        public static final int mio_item_pay = 0x7f030001;
        public static final int mio_login_item_method_square = 0x7f030002;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
    }
    public static final class style {
        public static final int UnityThemeSelector = 0x7f070000;
    }
    public static final class xml {
        public static final int file_paths = 0x7f040000;
    }
}
