package com.oblatro.lines.memory_eclipse;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_crown_coin=2131231245;

    public static int ic_diamond=2131231246;

    public static int ic_slab_fail=2131231280;

    public static int memory_eclipse_demo_preview_1=2131231435;

    public static int memory_eclipse_demo_preview_2=2131231436;

    public static int memory_eclipse_demo_preview_3=2131231437;

    public static int memory_eclipse_demo_preview_4=2131231438;

    public static int memory_eclipse_demo_preview_5=2131231439;

    private drawable() {
    }
  }

  public static final class id {
    public static int ad_button=2131361868;

    public static int back_frame_layout=2131361971;

    public static int background_color_press_panel_view=2131361972;

    public static int banner_constraint_layout=2131361985;

    public static int banner_image_view=2131361988;

    public static int check_mark_image_view=2131362044;

    public static int coin_balance_text_view=2131362102;

    public static int coin_image_view=2131362103;

    public static int color_press_panel_view=2131362112;

    public static int fader_view=2131362286;

    public static int feedback_fade_view=2131362290;

    public static int feedback_image_view=2131362291;

    public static int feedback_reward_text_view=2131362292;

    public static int got_it_color_press_panel_view=2131362327;

    public static int header_panel_view=2131362342;

    public static int hint_text_view=2131362346;

    public static int icon_image_view=2131362355;

    public static int info_constraint_layout=2131362374;

    public static int info_image_view=2131362375;

    public static int info_text_view=2131362376;

    public static int level_complete_fader_view=2131362409;

    public static int level_complete_navigation_constraint_layout=2131362410;

    public static int level_complete_stars_animation_view=2131362411;

    public static int level_complete_text_view=2131362412;

    public static int level_container=2131362413;

    public static int level_progress_view=2131362414;

    public static int level_selector_banner_view=2131362415;

    public static int levels_recycler_view=2131362416;

    public static int lock_image_view=2131362425;

    public static int name_text_view=2131362512;

    public static int navigation_constraint_layout=2131362534;

    public static int next_level_color_press_panel_view=2131362544;

    public static int next_level_image_view=2131362545;

    public static int next_level_text_view=2131362546;

    public static int next_puzzle_button=2131362548;

    public static int number_text_view=2131362561;

    public static int open_library_text_view=2131362568;

    public static int previous_puzzle_button=2131362602;

    public static int progress_linear_layout=2131362619;

    public static int progress_text_view=2131362620;

    public static int puzzle_banner_view=2131362624;

    public static int puzzle_selector_banner_view=2131362626;

    public static int puzzle_view=2131362627;

    public static int puzzles_recycler_view=2131362628;

    public static int restart_level_color_press_panel_view=2131362645;

    public static int restart_level_image_view=2131362646;

    public static int root_constraint_layout=2131362665;

    public static int tip_button=2131362817;

    public static int title_text_view=2131362824;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_dialog_memory_eclipse_how_to_play=2131558505;

    public static int fragment_memory_eclipse_level=2131558535;

    public static int fragment_memory_eclipse_level_selector=2131558536;

    public static int fragment_memory_eclipse_puzzle=2131558537;

    public static int fragment_memory_eclipse_puzzle_selector=2131558538;

    public static int item_memory_eclipse_level=2131558586;

    public static int item_memory_eclipse_puzzle=2131558587;

    private layout() {
    }
  }

  public static final class string {
    public static int memory_eclipse_hint=2131886397;

    public static int memory_eclipse_name=2131886398;

    public static int memory_eclipse_tutorial=2131886399;

    private string() {
    }
  }
}
