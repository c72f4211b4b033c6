package com.jalrevio;

public final class R {

    private R() {
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int background = 2131034142;
        public static int black = 2131034147;
        public static int brown = 2131034154;
        public static int card_bg = 2131034157;
        public static int orange = 2131034679;
        public static int pink = 2131034680;
        public static int text_primary = 2131034705;
        public static int text_secondary = 2131034706;
        public static int white = 2131034709;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_menu_24 = 2131165272;
        public static int baseline_share_24 = 2131165273;
        public static int blue_gradient = 2131165274;
        public static int border_bg = 2131165275;
        public static int card_solid_outline = 2131165284;
        public static int ic_launcher_background = 2131165292;
        public static int ic_launcher_foreground = 2131165293;
        public static int iocn = 2131165301;
        public static int logo = 2131165302;
        public static int progress_gradient = 2131165344;

        private drawable() {
        }
    }

    public static final class id {
        public static int cureenttime = 2131230853;
        public static int dateEditText = 2131230858;
        public static int dateTimeHeading = 2131230859;
        public static int delhibazzer = 2131230865;
        public static int dl_date = 2131230881;
        public static int dl_name = 2131230882;
        public static int dl_no = 2131230883;
        public static int drawer_layout = 2131230892;
        public static int ds = 2131230894;
        public static int dsname = 2131230895;
        public static int dsno = 2131230896;
        public static int fb = 2131230911;
        public static int fbname = 2131230912;
        public static int fbno = 2131230913;
        public static int gali = 2131230925;
        public static int galiname = 2131230926;
        public static int galino = 2131230927;
        public static int gb = 2131230928;
        public static int gb_no = 2131230929;
        public static int gbname = 2131230930;
        public static int group_1 = 2131230936;
        public static int group_2 = 2131230937;
        public static int headingRow = 2131230943;
        public static int listView = 2131230973;
        public static int lyt = 2131230975;
        public static int maha_lxmi = 2131230976;
        public static int marqueeText = 2131230977;
        public static int name = 2131231034;
        public static int nameTextView = 2131231035;
        public static int nav_about = 2131231036;
        public static int nav_delhi = 2131231037;
        public static int nav_ds = 2131231038;
        public static int nav_fb = 2131231039;
        public static int nav_gali = 2131231040;
        public static int nav_gb = 2131231041;
        public static int nav_info = 2131231042;
        public static int nav_maha_laxmi = 2131231043;
        public static int nav_share = 2131231044;
        public static int nav_shree_ganesh = 2131231045;
        public static int navigation_view = 2131231053;
        public static int no = 2131231057;
        public static int numberHeading = 2131231066;
        public static int progressBar = 2131231086;
        public static int recyclerView = 2131231092;
        public static int resultBox = 2131231093;
        public static int share = 2131231124;
        public static int sharee_no = 2131231127;
        public static int shree_date = 2131231132;
        public static int shree_ganesh = 2131231133;
        public static int shree_name = 2131231134;
        public static int text = 2131231185;
        public static int text1 = 2131231186;
        public static int textDate = 2131231188;
        public static int textNo = 2131231190;
        public static int time = 2131231204;
        public static int tolbar = 2131231209;
        public static int toolbar = 2131231210;
        public static int tvDate = 2131231222;
        public static int tvName = 2131231223;
        public static int tvNo = 2131231224;
        public static int webView = 2131231225;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_webview = 2131427357;
        public static int all_result = 2131427358;
        public static int dashboard = 2131427360;
        public static int demo_result = 2131427361;
        public static int item_day_result = 2131427377;
        public static int item_result = 2131427378;
        public static int nav_header = 2131427425;
        public static int result_activity = 2131427432;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131492864;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int navigation_drawer_close = 2131689597;
        public static int navigation_drawer_open = 2131689598;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_JalreVio = 2131755098;
        public static int Theme_JalreVio = 2131755509;
        public static int Theme_YourApp = 2131755583;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
