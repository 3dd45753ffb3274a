/*
 * Holds the integer resource identifiers for this game module, grouped into nested classes by
 * resource kind: drawables, view ids, layouts and strings. Other code refers to resources through
 * these fields. For example, the gameplay binding passes layout.fragment_equivalent_gameplay to
 * the inflater. The outer class and every nested class have private constructors, so they act only
 * as namespaces for static fields.
 */
package com.oblatro.lines.game.equivalent;

public final class R {
  /**
   * Private, so the class cannot be created from outside; callers reach the identifiers only
   * through the static fields of the nested classes.
   */
  private R() {}

  /**
   * Drawable identifiers. The fields are listed in lexicographic name order, and their values rise
   * in that same order. So icon_10_* comes before icon_1_*, and icon_4_10 sits between icon_4_1
   * and icon_4_2, with values ending in 637, 638 and 639.
   */
  public static final class drawable {
    /**
     * These fields are public static but not final, so they are not compile-time constants. They
     * cannot be used as switch case labels, and they can be reassigned at runtime.
     */
    public static int ic_equivalent_slab_fail = 2131231454;

    public static int ic_equivalent_slab_success = 2131231455;

    /**
     * The icon_<a>_<b> groups differ in size. Group 12 runs to 9 while group 2 stops at 4, and
     * groups 4, 6 and 7 reach 10. Any lookup by the two numbers must stay within each group's
     * listed range.
     */
    public static int icon_10_1 = 2131231595;

    public static int icon_10_2 = 2131231596;

    public static int icon_10_3 = 2131231597;

    public static int icon_10_4 = 2131231598;

    public static int icon_10_5 = 2131231599;

    public static int icon_10_6 = 2131231600;

    public static int icon_11_1 = 2131231601;

    public static int icon_11_2 = 2131231602;

    public static int icon_11_3 = 2131231603;

    public static int icon_12_1 = 2131231604;

    public static int icon_12_2 = 2131231605;

    public static int icon_12_3 = 2131231606;

    public static int icon_12_4 = 2131231607;

    public static int icon_12_5 = 2131231608;

    public static int icon_12_6 = 2131231609;

    public static int icon_12_7 = 2131231610;

    public static int icon_12_8 = 2131231611;

    public static int icon_12_9 = 2131231612;

    public static int icon_13_1 = 2131231613;

    public static int icon_13_2 = 2131231614;

    public static int icon_13_3 = 2131231615;

    public static int icon_13_4 = 2131231616;

    public static int icon_13_5 = 2131231617;

    public static int icon_13_6 = 2131231618;

    public static int icon_13_7 = 2131231619;

    public static int icon_13_8 = 2131231620;

    public static int icon_13_9 = 2131231621;

    public static int icon_1_1 = 2131231622;

    public static int icon_1_2 = 2131231623;

    public static int icon_1_3 = 2131231624;

    public static int icon_1_4 = 2131231625;

    public static int icon_1_5 = 2131231626;

    public static int icon_1_6 = 2131231627;

    public static int icon_2_1 = 2131231628;

    public static int icon_2_2 = 2131231629;

    public static int icon_2_3 = 2131231630;

    public static int icon_2_4 = 2131231631;

    public static int icon_3_1 = 2131231632;

    public static int icon_3_2 = 2131231633;

    public static int icon_3_3 = 2131231634;

    public static int icon_3_4 = 2131231635;

    public static int icon_3_5 = 2131231636;

    public static int icon_4_1 = 2131231637;

    public static int icon_4_10 = 2131231638;

    public static int icon_4_2 = 2131231639;

    public static int icon_4_3 = 2131231640;

    public static int icon_4_4 = 2131231641;

    public static int icon_4_5 = 2131231642;

    public static int icon_4_6 = 2131231643;

    public static int icon_4_7 = 2131231644;

    public static int icon_4_8 = 2131231645;

    public static int icon_4_9 = 2131231646;

    public static int icon_5_1 = 2131231647;

    public static int icon_5_2 = 2131231648;

    public static int icon_5_3 = 2131231649;

    public static int icon_6_1 = 2131231650;

    public static int icon_6_10 = 2131231651;

    public static int icon_6_2 = 2131231652;

    public static int icon_6_3 = 2131231653;

    public static int icon_6_4 = 2131231654;

    public static int icon_6_5 = 2131231655;

    public static int icon_6_6 = 2131231656;

    public static int icon_6_7 = 2131231657;

    public static int icon_6_8 = 2131231658;

    public static int icon_6_9 = 2131231659;

    public static int icon_7_1 = 2131231660;

    public static int icon_7_10 = 2131231661;

    public static int icon_7_2 = 2131231662;

    public static int icon_7_3 = 2131231663;

    public static int icon_7_4 = 2131231664;

    public static int icon_7_5 = 2131231665;

    public static int icon_7_6 = 2131231666;

    public static int icon_7_7 = 2131231667;

    public static int icon_7_8 = 2131231668;

    public static int icon_7_9 = 2131231669;

    public static int icon_8_1 = 2131231670;

    public static int icon_8_2 = 2131231671;

    public static int icon_8_3 = 2131231672;

    public static int icon_9_1 = 2131231673;

    public static int icon_9_2 = 2131231674;

    public static int icon_9_3 = 2131231675;

    public static int icon_9_4 = 2131231676;

    public static int icon_9_5 = 2131231677;

    public static int icon_9_6 = 2131231678;

    public static int icon_9_7 = 2131231679;

    /**
     * This value lies outside the contiguous block held by the icon fields.
     */
    public static int img_game_logo_equivalent = 2131232251;

    private drawable() {}
  }

  /**
   * View identifiers; this class declares only one.
   */
  public static final class id {
    public static int puzzle_view = 2131362970;

    private id() {}
  }

  public static final class layout {
    /**
     * FragmentEquivalentGameplayBinding.inflate inflates this layout, and bind then requires its
     * root to be an EquivalentPuzzleView.
     */
    public static int fragment_equivalent_gameplay = 2131558563;

    private layout() {}
  }

  /**
   * String identifiers; the two values are adjacent.
   */
  public static final class string {
    public static int equivalent_game_name = 2131886369;

    public static int equivalent_hint = 2131886370;

    private string() {}
  }
}
