/*
 * Holds the integer handles for the face-swap game's images, view id, layout and text, grouped by
 * kind in nested holder classes. Other code reads these fields to inflate its layout and load its
 * resources. Each holder has only a private constructor, so the classes serve purely as namespaces
 * of static fields.
 */
package com.oblatro.lines.game.fakeface;

public final class R {
    /**
     * The private constructor keeps the outer holder from being instantiated; it is used only for
     * its nested classes.
     */
    private R() {
    }

    /**
     * Image handles, including the numbered face set, two shadow images and a logo.
     */
    public static final class drawable {
        /**
         * The 80 face entries run from face_0 to face_79 with 80 consecutive values, but they are
         * sorted by name as text, not by number. So face_0 = 2131231291, face_1 = 2131231292 and
         * face_10 = 2131231293, and face_2 only comes at 2131231303. Adding n to face_0 does not
         * give face_n, so look faces up by name.
         */
        public static int face_0 = 2131231291;
        public static int face_1 = 2131231292;
        public static int face_10 = 2131231293;
        public static int face_11 = 2131231294;
        public static int face_12 = 2131231295;
        public static int face_13 = 2131231296;
        public static int face_14 = 2131231297;
        public static int face_15 = 2131231298;
        public static int face_16 = 2131231299;
        public static int face_17 = 2131231300;
        public static int face_18 = 2131231301;
        public static int face_19 = 2131231302;
        public static int face_2 = 2131231303;
        public static int face_20 = 2131231304;
        public static int face_21 = 2131231305;
        public static int face_22 = 2131231306;
        public static int face_23 = 2131231307;
        public static int face_24 = 2131231308;
        public static int face_25 = 2131231309;
        public static int face_26 = 2131231310;
        public static int face_27 = 2131231311;
        public static int face_28 = 2131231312;
        public static int face_29 = 2131231313;
        public static int face_3 = 2131231314;
        public static int face_30 = 2131231315;
        public static int face_31 = 2131231316;
        public static int face_32 = 2131231317;
        public static int face_33 = 2131231318;
        public static int face_34 = 2131231319;
        public static int face_35 = 2131231320;
        public static int face_36 = 2131231321;
        public static int face_37 = 2131231322;
        public static int face_38 = 2131231323;
        public static int face_39 = 2131231324;
        public static int face_4 = 2131231325;
        public static int face_40 = 2131231326;
        public static int face_41 = 2131231327;
        public static int face_42 = 2131231328;
        public static int face_43 = 2131231329;
        public static int face_44 = 2131231330;
        public static int face_45 = 2131231331;
        public static int face_46 = 2131231332;
        public static int face_47 = 2131231333;
        public static int face_48 = 2131231334;
        public static int face_49 = 2131231335;
        public static int face_5 = 2131231336;
        public static int face_50 = 2131231337;
        public static int face_51 = 2131231338;
        public static int face_52 = 2131231339;
        public static int face_53 = 2131231340;
        public static int face_54 = 2131231341;
        public static int face_55 = 2131231342;
        public static int face_56 = 2131231343;
        public static int face_57 = 2131231344;
        public static int face_58 = 2131231345;
        public static int face_59 = 2131231346;
        public static int face_6 = 2131231347;
        public static int face_60 = 2131231348;
        public static int face_61 = 2131231349;
        public static int face_62 = 2131231350;
        public static int face_63 = 2131231351;
        public static int face_64 = 2131231352;
        public static int face_65 = 2131231353;
        public static int face_66 = 2131231354;
        public static int face_67 = 2131231355;
        public static int face_68 = 2131231356;
        public static int face_69 = 2131231357;
        public static int face_7 = 2131231358;
        public static int face_70 = 2131231359;
        public static int face_71 = 2131231360;
        public static int face_72 = 2131231361;
        public static int face_73 = 2131231362;
        public static int face_74 = 2131231363;
        public static int face_75 = 2131231364;
        public static int face_76 = 2131231365;
        public static int face_77 = 2131231366;
        public static int face_78 = 2131231367;
        public static int face_79 = 2131231368;
        public static int face_8 = 2131231369;
        public static int face_9 = 2131231370;
        /**
         * This value continues one past face_9 (2131231370), so the sequence carries on into the
         * shadow entry.
         */
        public static int failure_shadow = 2131231371;
        public static int img_game_logo_fake_face = 2131232252;
        public static int success_shadow = 2131232641;

        private drawable() {
        }
    }

    /**
     * View ids; the binding casts the layout's root view itself rather than searching for this id.
     */
    public static final class id {
        /**
         * Holds the same value as the puzzle_view entry in the lines1 holder, so both names
         * resolve to the same id.
         */
        public static int puzzle_view = 2131362970;

        private id() {
        }
    }

    public static final class layout {
        /**
         * FragmentFakeFaceGameplayBinding.inflate passes this value to the inflater.
         */
        public static int fragment_fake_face_gameplay = 2131558564;

        private layout() {
        }
    }

    /**
     * Text handles for the game's display name and its hint.
     */
    public static final class string {
        public static int fake_face_game_name = 2131886434;
        public static int fake_face_hint = 2131886435;

        private string() {
        }
    }
}
