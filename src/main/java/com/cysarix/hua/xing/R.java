package com.cysarix.hua.xing;

public final class R {
    public static final class anim {
        public static final int demo_scale=0x7f040000;
        public static final int demo_scale2=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int backs=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int normalbg=0x7f020002;
        public static final int popupmedium=0x7f020003;
        public static final int top_c=0x7f020004;
        public static final int umeng_common_gradient_green=0x7f020005;
        public static final int umeng_common_gradient_orange=0x7f020006;
        public static final int umeng_common_gradient_red=0x7f020007;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020008;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f020009;
        public static final int umeng_socialize_oauth_check_off=0x7f02000a;
        public static final int umeng_socialize_oauth_check_on=0x7f02000b;
        public static final int umeng_socialize_share_music=0x7f02000c;
        public static final int umeng_socialize_share_pic=0x7f02000d;
        public static final int umeng_socialize_share_video=0x7f02000e;
        public static final int umeng_socialize_switchbutton_bottom=0x7f02000f;
        public static final int umeng_socialize_switchbutton_btn_pressed=0x7f020010;
        public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f020011;
        public static final int umeng_socialize_switchbutton_frame=0x7f020012;
        public static final int umeng_socialize_switchbutton_mask=0x7f020013;
        public static final int umeng_socialize_switchimage_choose=0x7f020014;
        public static final int umeng_socialize_switchimage_unchoose=0x7f020015;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020016;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020017;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020018;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020019;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02001a;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02001b;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02001c;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02001d;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02001e;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02001f;
        public static final int umeng_update_button_check_selector=0x7f020020;
        public static final int umeng_update_button_close_bg_selector=0x7f020021;
        public static final int umeng_update_button_ok_bg_focused=0x7f020022;
        public static final int umeng_update_button_ok_bg_normal=0x7f020023;
        public static final int umeng_update_button_ok_bg_selector=0x7f020024;
        public static final int umeng_update_button_ok_bg_tap=0x7f020025;
        public static final int umeng_update_close_bg_normal=0x7f020026;
        public static final int umeng_update_close_bg_tap=0x7f020027;
        public static final int umeng_update_dialog_bg=0x7f020028;
        public static final int umeng_update_title_bg=0x7f020029;
        public static final int umeng_update_wifi_disable=0x7f02002a;
    }
    public static final class id {
        public static final int button1=0x7f080001;
        public static final int cancel=0x7f08001a;
        public static final int imageButton1=0x7f080005;
        public static final int imageView1=0x7f080002;
        public static final int listView1=0x7f080004;
        public static final int name=0x7f080003;
        public static final int ok=0x7f080019;
        public static final int textView1=0x7f080006;
        public static final int textView2=0x7f080007;
        public static final int textView3=0x7f080008;
        public static final int umeng_common_icon_view=0x7f080009;
        public static final int umeng_common_notification=0x7f08000d;
        public static final int umeng_common_notification_controller=0x7f08000a;
        public static final int umeng_common_progress_bar=0x7f080010;
        public static final int umeng_common_progress_text=0x7f08000f;
        public static final int umeng_common_rich_notification_cancel=0x7f08000c;
        public static final int umeng_common_rich_notification_continue=0x7f08000b;
        public static final int umeng_common_title=0x7f08000e;
        public static final int umeng_update_content=0x7f080013;
        public static final int umeng_update_id_cancel=0x7f080016;
        public static final int umeng_update_id_check=0x7f080014;
        public static final int umeng_update_id_close=0x7f080012;
        public static final int umeng_update_id_ignore=0x7f080017;
        public static final int umeng_update_id_ok=0x7f080015;
        public static final int umeng_update_wifi_indicator=0x7f080011;
        public static final int user_editText=0x7f080018;
        public static final int web_button1=0x7f08001b;
        public static final int web_button2=0x7f08001c;
        public static final int webview=0x7f080000;
    }
    public static final class layout {
        public static final int more=0x7f030000;
        public static final int score=0x7f030001;
        public static final int score_item=0x7f030002;
        public static final int umeng_common_download_notification=0x7f030003;
        public static final int umeng_update_dialog=0x7f030004;
        public static final int user=0x7f030005;
        public static final int weblayout=0x7f030006;
    }
    public static final class raw {
        public static final int test=0x7f050000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f06002e;
        public static final int UMBreak_Network=0x7f060026;
        public static final int UMDialog_InstallAPK=0x7f060032;
        public static final int UMGprsCondition=0x7f06002c;
        public static final int UMIgnore=0x7f060030;
        public static final int UMNewVersion=0x7f060028;
        public static final int UMNotNow=0x7f06002f;
        public static final int UMTargetSize=0x7f06002b;
        public static final int UMToast_IsUpdating=0x7f060031;
        public static final int UMUpdateCheck=0x7f060033;
        public static final int UMUpdateContent=0x7f060029;
        public static final int UMUpdateNow=0x7f06002d;
        public static final int UMUpdateSize=0x7f06002a;
        public static final int UMUpdateTitle=0x7f060027;
        public static final int app_name=0x7f060000;
        public static final int back=0x7f060015;
        public static final int cancel=0x7f060013;
        public static final int danshengdao_mode=0x7f060018;
        public static final int dialog=0x7f060011;
        public static final int error=0x7f06000f;
        public static final int help1=0x7f060001;
        public static final int help10=0x7f06000a;
        public static final int help11=0x7f06000b;
        public static final int help2=0x7f060002;
        public static final int help3=0x7f060003;
        public static final int help4=0x7f060004;
        public static final int help5=0x7f060005;
        public static final int help6=0x7f060006;
        public static final int help7=0x7f060007;
        public static final int help8=0x7f060008;
        public static final int help9=0x7f060009;
        public static final int list_item_h=0x7f060016;
        public static final int liti_mode=0x7f060017;
        public static final int name=0x7f06000c;
        public static final int name_have=0x7f060010;
        public static final int ok=0x7f060012;
        public static final int set_username=0x7f060014;
        public static final int toast=0x7f06000d;
        public static final int toast_len=0x7f06000e;
        public static final int umeng_common_action_cancel=0x7f06001d;
        public static final int umeng_common_action_continue=0x7f06001c;
        public static final int umeng_common_action_info_exist=0x7f060019;
        public static final int umeng_common_action_pause=0x7f06001b;
        public static final int umeng_common_download_failed=0x7f060022;
        public static final int umeng_common_download_finish=0x7f060023;
        public static final int umeng_common_download_notification_prefix=0x7f06001e;
        public static final int umeng_common_icon=0x7f060025;
        public static final int umeng_common_info_interrupt=0x7f06001a;
        public static final int umeng_common_network_break_alert=0x7f060021;
        public static final int umeng_common_patch_finish=0x7f060024;
        public static final int umeng_common_start_download_notification=0x7f06001f;
        public static final int umeng_common_start_patch_notification=0x7f060020;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int myFullscreenTheme=0x7f070002;
    }
}
