/*
 * Holds int constants used as Android string resource ids; for example, BaseActivity.checkNetwork
 * shows no_network as a toast. Each id resolves only while it equals the id the build assigned to
 * that string.
 */
package com.dradetor.eunkecitylib;

/**
 * String resource ids
 */
public final class StringIds {

    /**
     * As compile-time constants, the fields initialized inline are copied into calling classes, so
     * changing a value needs those callers recompiled.
     */
    public static final int abc_action_bar_home_description = 2131427342;

    public static final int abc_action_bar_home_description_format = 2131427343;

    public static final int abc_action_bar_home_subtitle_description_format = 2131427344;

    public static final int abc_action_bar_up_description = 2131427345;

    public static final int abc_action_menu_overflow_description = 2131427346;

    public static final int abc_action_mode_done = 2131427347;

    public static final int abc_activity_chooser_view_see_all = 2131427348;

    public static final int abc_activitychooserview_choose_application = 2131427349;

    public static final int abc_searchview_description_clear = 2131427350;

    public static final int abc_searchview_description_query = 2131427351;

    public static final int abc_searchview_description_search = 2131427352;

    public static final int abc_searchview_description_submit = 2131427353;

    public static final int abc_searchview_description_voice = 2131427354;

    public static final int abc_shareactionprovider_share_with_application = 2131427356;

    public static final int abc_toolbar_collapse_description = 2131427357;

    public static final int action_settings = 2131427358;

    public static final int app_name = 2131427362;

    public static final int hello_world = 2131427460;

    public static final int abc_shareactionprovider_share_with = 2131427355;


    /**
     * Assigning this field in the static block keeps it from being a compile-time constant.
     * Callers therefore read it at run time instead of copying it, and it cannot serve as a switch
     * case label.
     */
    public static final int no_network;

    public static final int title_activity_poipick = 2131427638;

    static {
        no_network = 2131427478;
    }

}
