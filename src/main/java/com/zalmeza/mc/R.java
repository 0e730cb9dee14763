package com.zalmeza.mc;

public final class R {
    public static final class anim {
        public static int intentmovement = 2130771997;

        private anim() {}
    }
    public static final class color {
        public static int black = 2131034145;
        public static int ddd = 2131034175;
        public static int ic_launcher_background = 2131034224;
        public static int purple_200 = 2131034949;
        public static int purple_500 = 2131034950;
        public static int purple_700 = 2131034951;
        public static int teal_200 = 2131034964;
        public static int teal_700 = 2131034965;
        public static int white = 2131034983;
        public static int zzz = 2131034984;
        public static int zzz2 = 2131034985;
        public static int zzz3 = 2131034986;

        private color() {}
    }
    public static final class dimen {
        public static int fab_margin = 2131099794;

        private dimen() {}
    }
    public static final class drawable {
        public static int baselinec = 2131165306;
        public static int baselinev = 2131165307;
        public static int baselinex = 2131165308;
        public static int baselinez = 2131165309;
        public static int bb5 = 2131165310;
        public static int bb6 = 2131165311;
        public static int bb7 = 2131165312;
        public static int ic_baseline_cloud_download_24 = 2131165348;
        public static int ic_baseline_done_24 = 2131165349;
        public static int ic_baseline_expand_more_24 = 2131165350;
        public static int ic_baseline_fiber_new_24 = 2131165351;
        public static int ic_baseline_gamepad_24 = 2131165352;
        public static int ic_baseline_home_24 = 2131165353;
        public static int ic_baseline_open_in_new_24 = 2131165354;
        public static int ic_baseline_power_settings_new_24 = 2131165355;
        public static int ic_baseline_settings_24 = 2131165356;
        public static int ic_baseline_star_rate_24 = 2131165357;
        public static int ic_baseline_videogame_asset_24 = 2131165358;
        public static int ic_launcher_background = 2131165368;
        public static int ic_launcher_foreground = 2131165369;
        public static int imageview = 2131165378;
        public static int myshapesquare = 2131165592;
        public static int myshapesquarepart2 = 2131165593;
        public static int selector_colors = 2131165608;

        private drawable() {}
    }
    public static final class font {
        public static int kavoon = 2131230720;

        private font() {}
    }
    public static final class id {
        public static int LinearLayout1 = 2131296261;
        public static int LinearLayout2 = 2131296262;
        public static int NestedScrollView = 2131296265;
        public static int TextView = 2131296273;
        public static int ddewt347788 = 2131296413;
        public static int df276df3 = 2131296425;
        public static int df4hsfht772 = 2131296426;
        public static int dfgr = 2131296427;
        public static int dg265dfg65 = 2131296428;
        public static int dh26fi47hgs4ygr = 2131296429;
        public static int dvg2657dsgyf = 2131296447;
        public static int dwf42f5d5xrced = 2131296448;
        public static int hdfh57 = 2131296491;
        public static int hh656hg5uu = 2131296493;
        public static int ie52r244 = 2131296504;
        public static int ie6t583618iywd = 2131296505;
        public static int ir89786iy6 = 2131296517;
        public static int o9i6r11w = 2131296799;
        public static int sdh276f8 = 2131296859;
        public static int t5yu21 = 2131296911;
        public static int t6be56 = 2131296912;
        public static int te24r = 2131296927;
        public static int ui44 = 2131296963;
        public static int unj76niyuju = 2131296966;
        public static int vdfv3309vf = 2131296970;
        public static int y84rt324658y = 2131296992;

        private id() {}
    }
    public static final class layout {
        public static int activity_dooooo = 2131492892;
        public static int activity_narstoredkdow2 = 2131492893;
        public static int activity_narstoreenet = 2131492894;
        public static int activity_narstoreenetwo = 2131492895;
        public static int activity_narstorefse = 2131492896;
        public static int activity_narstoregt1 = 2131492897;
        public static int activity_narstoreht2 = 2131492898;
        public static int activity_narstoreit3 = 2131492899;
        public static int activity_narstorejt4 = 2131492900;
        public static int activity_narstorekdow = 2131492901;
        public static int activity_narstoreoopen = 2131492902;
        public static int activity_pppppp = 2131492903;

        private layout() {}
    }
    public static final class menu {
        public static int menu_number_one = 2131623936;
        public static int menu_number_two = 2131623937;

        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }
    public static final class string {
        public static int activation = 2131886108;
        public static int activation2 = 2131886109;
        public static int app = 2131886111;
        public static int determination = 2131886154;
        public static int determination1 = 2131886155;
        public static int determination2 = 2131886156;
        public static int determination3 = 2131886157;
        public static int determination4 = 2131886158;

        private string() {}
    }
    public static final class style {
        public static int Theme_Zalmeza = 2131952246;
        public static int df3f23d = 2131952745;
        public static int ergwergddcbbbv = 2131952746;
        public static int fewfhrefercd = 2131952747;

        private style() {}
    }
    public static final class xml {
        public static int view_navigated = 2132082689;

        private xml() {}
    }
    private R() {}
}
