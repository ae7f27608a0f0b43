package com.dorvaza.sdk;

public final class R {

    private R()  {
    }

    public static final class color {
        public static final int colorAccent=2130771968;
        public static final int colorPrimary=2130771969;
        public static final int colorPrimaryDark=2130771970;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=2130837504;


        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back=2130903041;
        public static final int stroke=2130903042;
        public static final int stroke2=2130903043;


        private drawable() {
        }
    }

    public static final class id {
        public static final int bg=2130968576;
        public static final int btn_close=2130968577;
        public static final int container=2130968578;
        public static final int ll_read_priavate=2130968579;
        public static final int privacy_layout=2130968580;
        public static final int tv_agree=2130968587;
        public static final int tv_cancel=2130968588;
        public static final int tv_content=2130968589;
        public static final int tv_title=2130968590;
        public static final int wv_webview=2130968591;


        private id() {
        }
    }

    public static final class layout {
        public static final int activity_privacy=2131034112;
        public static final int privacy_web=2131034113;


        private layout() {
        }
    }

    public static final class string {
        public static final int app_name=2131099648;
        public static final int game_view_content_description=2131099649;


        private string() {
        }
    }

    public static final class style {
        public static final int UnityThemeSelector=2131165185;

        private style() {
        }
    }
}
