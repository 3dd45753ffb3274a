package com.oblatro.lines.game.equivalent;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_equivalent_slab_fail = 0x7f080347;
        public static int ic_equivalent_slab_success = 0x7f080348;
        public static int icon_10_1 = 0x7f0803d2;
        public static int icon_10_2 = 0x7f0803d3;
        public static int icon_10_3 = 0x7f0803d4;
        public static int icon_10_4 = 0x7f0803d5;
        public static int icon_10_5 = 0x7f0803d6;
        public static int icon_10_6 = 0x7f0803d7;
        public static int icon_11_1 = 0x7f0803d8;
        public static int icon_11_2 = 0x7f0803d9;
        public static int icon_11_3 = 0x7f0803da;
        public static int icon_12_1 = 0x7f0803db;
        public static int icon_12_2 = 0x7f0803dc;
        public static int icon_12_3 = 0x7f0803dd;
        public static int icon_12_4 = 0x7f0803de;
        public static int icon_12_5 = 0x7f0803df;
        public static int icon_12_6 = 0x7f0803e0;
        public static int icon_12_7 = 0x7f0803e1;
        public static int icon_12_8 = 0x7f0803e2;
        public static int icon_12_9 = 0x7f0803e3;
        public static int icon_13_1 = 0x7f0803e4;
        public static int icon_13_2 = 0x7f0803e5;
        public static int icon_13_3 = 0x7f0803e6;
        public static int icon_13_4 = 0x7f0803e7;
        public static int icon_13_5 = 0x7f0803e8;
        public static int icon_13_6 = 0x7f0803e9;
        public static int icon_13_7 = 0x7f0803ea;
        public static int icon_13_8 = 0x7f0803eb;
        public static int icon_13_9 = 0x7f0803ec;
        public static int icon_1_1 = 0x7f0803ed;
        public static int icon_1_2 = 0x7f0803ee;
        public static int icon_1_3 = 0x7f0803ef;
        public static int icon_1_4 = 0x7f0803f0;
        public static int icon_1_5 = 0x7f0803f1;
        public static int icon_1_6 = 0x7f0803f2;
        public static int icon_2_1 = 0x7f0803f3;
        public static int icon_2_2 = 0x7f0803f4;
        public static int icon_2_3 = 0x7f0803f5;
        public static int icon_2_4 = 0x7f0803f6;
        public static int icon_3_1 = 0x7f0803f7;
        public static int icon_3_2 = 0x7f0803f8;
        public static int icon_3_3 = 0x7f0803f9;
        public static int icon_3_4 = 0x7f0803fa;
        public static int icon_3_5 = 0x7f0803fb;
        public static int icon_4_1 = 0x7f0803fc;
        public static int icon_4_10 = 0x7f0803fd;
        public static int icon_4_2 = 0x7f0803fe;
        public static int icon_4_3 = 0x7f0803ff;
        public static int icon_4_4 = 0x7f080400;
        public static int icon_4_5 = 0x7f080401;
        public static int icon_4_6 = 0x7f080402;
        public static int icon_4_7 = 0x7f080403;
        public static int icon_4_8 = 0x7f080404;
        public static int icon_4_9 = 0x7f080405;
        public static int icon_5_1 = 0x7f080406;
        public static int icon_5_2 = 0x7f080407;
        public static int icon_5_3 = 0x7f080408;
        public static int icon_6_1 = 0x7f080409;
        public static int icon_6_10 = 0x7f08040a;
        public static int icon_6_2 = 0x7f08040b;
        public static int icon_6_3 = 0x7f08040c;
        public static int icon_6_4 = 0x7f08040d;
        public static int icon_6_5 = 0x7f08040e;
        public static int icon_6_6 = 0x7f08040f;
        public static int icon_6_7 = 0x7f080410;
        public static int icon_6_8 = 0x7f080411;
        public static int icon_6_9 = 0x7f080412;
        public static int icon_7_1 = 0x7f080413;
        public static int icon_7_10 = 0x7f080414;
        public static int icon_7_2 = 0x7f080415;
        public static int icon_7_3 = 0x7f080416;
        public static int icon_7_4 = 0x7f080417;
        public static int icon_7_5 = 0x7f080418;
        public static int icon_7_6 = 0x7f080419;
        public static int icon_7_7 = 0x7f08041a;
        public static int icon_7_8 = 0x7f08041b;
        public static int icon_7_9 = 0x7f08041c;
        public static int icon_8_1 = 0x7f08041d;
        public static int icon_8_2 = 0x7f08041e;
        public static int icon_8_3 = 0x7f08041f;
        public static int icon_9_1 = 0x7f080420;
        public static int icon_9_2 = 0x7f080421;
        public static int icon_9_3 = 0x7f080422;
        public static int icon_9_4 = 0x7f080423;
        public static int icon_9_5 = 0x7f080424;
        public static int icon_9_6 = 0x7f080425;
        public static int icon_9_7 = 0x7f080426;
        public static int img_game_logo_equivalent = 0x7f08066d;

        private drawable() {}
    }

    public static final class id {
        public static int puzzle_view = 0x7f0a0511;

        private id() {}
    }

    public static final class layout {
        public static int fragment_equivalent_gameplay = 0x7f0d010b;

        private layout() {}
    }

    public static final class string {
        public static int equivalent_game_name = 0x7f120125;
        public static int equivalent_hint = 0x7f120126;

        private string() {}
    }
}
