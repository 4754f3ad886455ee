package com.caldarex.elementslidemenu;

public final class R {
    public static final class attr {
        public static final int checked = 0x7f01001c;
        public static final int iconDrawable = 0x7f010016;
        public static final int infoBackColor = 0x7f01001a;
        public static final int infoText = 0x7f010018;
        public static final int infoTextColor = 0x7f01001b;
        public static final int infoVisible = 0x7f010019;
        public static final int line_color = 0x7f01001f;
        public static final int state_checked_background_color = 0x7f01001d;
        public static final int state_normal_background_color = 0x7f01001e;
        public static final int titleText = 0x7f010017;
    }
    public static final class color {
        public static final int mca__holo_blue_light=0x7f080036;
        public static final int mca__holo_blue_light_transparent=0x7f080037;
        public static final int mca__list_item_bg_checked=0x7f080038;
        public static final int mca__list_item_bg_normal=0x7f080039;
        public static final int mca__list_item_bg_pressed=0x7f08003a;
        public static final int rojillo=0x7f080041;
    }
    public static final class string {
        public static final int app_name=0x7f0c0006;
    }
    public static final class id {
        public static final int icon=0x7f09005f;
        public static final int info=0x7f090061;
        public static final int line=0x7f09005e;
        public static final int title=0x7f090060;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020069;
        public static final int round_corner_info=0x7f0200b1;
    }
    public static final class layout {
        public static final int element=0x7f030010;
    }
    public static final class styleable {
        /** Atributos aplicables a ItemSlideMenu; cada indice siguiente apunta a este array. */
        public static final int[] ItemSlideMenu = {
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f
        };
        public static final int ItemSlideMenu_iconDrawable = 0;
        public static final int ItemSlideMenu_titleText = 1;
        public static final int ItemSlideMenu_infoVisible = 3;
        public static final int ItemSlideMenu_infoText = 2;
        public static final int ItemSlideMenu_infoBackColor = 4;
        public static final int ItemSlideMenu_infoTextColor = 5;
        public static final int ItemSlideMenu_checked = 6;
        public static final int ItemSlideMenu_state_checked_background_color = 7;
        public static final int ItemSlideMenu_state_normal_background_color = 8;
        public static final int ItemSlideMenu_line_color = 9;
    };
    public static final class style {
        public static final int AppBaseTheme=0x7f0d0004;
        public static final int AppTheme=0x7f0d0005;
    }
}
