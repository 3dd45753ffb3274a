package com.oblatro.lines.game.fakeface;

public final class R {
    private R() {}

    public static final class drawable {
        public static int face_0 = 0x7f080297;
        public static int face_1 = 0x7f080298;
        public static int face_10 = 0x7f080299;
        public static int face_11 = 0x7f08029a;
        public static int face_12 = 0x7f08029b;
        public static int face_13 = 0x7f08029c;
        public static int face_14 = 0x7f08029d;
        public static int face_15 = 0x7f08029e;
        public static int face_16 = 0x7f08029f;
        public static int face_17 = 0x7f0802a0;
        public static int face_18 = 0x7f0802a1;
        public static int face_19 = 0x7f0802a2;
        public static int face_2 = 0x7f0802a3;
        public static int face_20 = 0x7f0802a4;
        public static int face_21 = 0x7f0802a5;
        public static int face_22 = 0x7f0802a6;
        public static int face_23 = 0x7f0802a7;
        public static int face_24 = 0x7f0802a8;
        public static int face_25 = 0x7f0802a9;
        public static int face_26 = 0x7f0802aa;
        public static int face_27 = 0x7f0802ab;
        public static int face_28 = 0x7f0802ac;
        public static int face_29 = 0x7f0802ad;
        public static int face_3 = 0x7f0802ae;
        public static int face_30 = 0x7f0802af;
        public static int face_31 = 0x7f0802b0;
        public static int face_32 = 0x7f0802b1;
        public static int face_33 = 0x7f0802b2;
        public static int face_34 = 0x7f0802b3;
        public static int face_35 = 0x7f0802b4;
        public static int face_36 = 0x7f0802b5;
        public static int face_37 = 0x7f0802b6;
        public static int face_38 = 0x7f0802b7;
        public static int face_39 = 0x7f0802b8;
        public static int face_4 = 0x7f0802b9;
        public static int face_40 = 0x7f0802ba;
        public static int face_41 = 0x7f0802bb;
        public static int face_42 = 0x7f0802bc;
        public static int face_43 = 0x7f0802bd;
        public static int face_44 = 0x7f0802be;
        public static int face_45 = 0x7f0802bf;
        public static int face_46 = 0x7f0802c0;
        public static int face_47 = 0x7f0802c1;
        public static int face_48 = 0x7f0802c2;
        public static int face_49 = 0x7f0802c3;
        public static int face_5 = 0x7f0802c4;
        public static int face_50 = 0x7f0802c5;
        public static int face_51 = 0x7f0802c6;
        public static int face_52 = 0x7f0802c7;
        public static int face_53 = 0x7f0802c8;
        public static int face_54 = 0x7f0802c9;
        public static int face_55 = 0x7f0802ca;
        public static int face_56 = 0x7f0802cb;
        public static int face_57 = 0x7f0802cc;
        public static int face_58 = 0x7f0802cd;
        public static int face_59 = 0x7f0802ce;
        public static int face_6 = 0x7f0802cf;
        public static int face_60 = 0x7f0802d0;
        public static int face_61 = 0x7f0802d1;
        public static int face_62 = 0x7f0802d2;
        public static int face_63 = 0x7f0802d3;
        public static int face_64 = 0x7f0802d4;
        public static int face_65 = 0x7f0802d5;
        public static int face_66 = 0x7f0802d6;
        public static int face_67 = 0x7f0802d7;
        public static int face_68 = 0x7f0802d8;
        public static int face_69 = 0x7f0802d9;
        public static int face_7 = 0x7f0802da;
        public static int face_70 = 0x7f0802db;
        public static int face_71 = 0x7f0802dc;
        public static int face_72 = 0x7f0802dd;
        public static int face_73 = 0x7f0802de;
        public static int face_74 = 0x7f0802df;
        public static int face_75 = 0x7f0802e0;
        public static int face_76 = 0x7f0802e1;
        public static int face_77 = 0x7f0802e2;
        public static int face_78 = 0x7f0802e3;
        public static int face_79 = 0x7f0802e4;
        public static int face_8 = 0x7f0802e5;
        public static int face_9 = 0x7f0802e6;
        public static int failure_shadow = 0x7f0802e7;
        public static int img_game_logo_fake_face = 0x7f08066e;
        public static int success_shadow = 0x7f0807f5;

        private drawable() {}
    }

    public static final class id {
        public static int puzzle_view = 0x7f0a0511;

        private id() {}
    }

    public static final class layout {
        public static int fragment_fake_face_gameplay = 0x7f0d010c;

        private layout() {}
    }

    public static final class string {
        public static int fake_face_game_name = 0x7f120163;
        public static int fake_face_hint = 0x7f120164;

        private string() {}
    }
}
