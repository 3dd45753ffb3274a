/*
 * Resource identifiers for the utils package, grouped by kind into nested classes for animations,
 * dimensions, drawables and fonts, each with a private constructor and holding only static int
 * fields. The fields are not final, so they are not compile-time constants and cannot serve as
 * switch case labels.
 */
package com.oblatro.lines.utils;

public final class R {

  private R() {
  }

  public static final class anim {

    public static int anim_in = 0x7f01000c;

    public static int fade_in = 0x7f01001d;

    public static int fade_out = 0x7f01001e;

    public static int slide_in_up = 0x7f01002c;

    public static int slide_out_down = 0x7f01002d;

    private anim() {
    }
  }

  public static final class dimen {

    public static int header_height = 0x7f070169;

    public static int header_shadow_height = 0x7f07016a;

    private dimen() {
    }
  }

  public static final class drawable {

    public static int bg_ripple = 0x7f08015b;

    public static int ic_right_shevron = 0x7f080351;

    private drawable() {
    }
  }

  /**
   * Fourteen font entries: seven weights (black, bold, extra bold, extra light, light, regular,
   * semi bold), each upright and italic, where the regular weight's italic is the plain italic
   * entry.
   */
  public static final class font {

    public static int nunito_sans_black = 0x7f090009;

    public static int nunito_sans_black_italic = 0x7f09000a;

    public static int nunito_sans_bold = 0x7f09000b;

    public static int nunito_sans_bold_italic = 0x7f09000c;

    public static int nunito_sans_extra_bold = 0x7f09000d;

    public static int nunito_sans_extra_bold_italic = 0x7f09000e;

    public static int nunito_sans_extra_light = 0x7f09000f;

    public static int nunito_sans_extra_light_italic = 0x7f090010;

    public static int nunito_sans_italic = 0x7f090011;

    public static int nunito_sans_light = 0x7f090012;

    public static int nunito_sans_light_italic = 0x7f090013;

    public static int nunito_sans_regular = 0x7f090014;

    public static int nunito_sans_semi_bold = 0x7f090015;

    public static int nunito_sans_semi_bold_italic = 0x7f090016;

    private font() {
    }
  }
}
