package com.example.bluetooth.le;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int a5=0x7f020000;
        public static final int about1=0x7f020001;
        public static final int about2=0x7f020002;
        public static final int bar=0x7f020003;
        public static final int beijing1=0x7f020004;
        public static final int button_style=0x7f020005;
        public static final int doudou1=0x7f020006;
        public static final int doudou2=0x7f020007;
        public static final int doudou_button=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int lianjie1=0x7f02000b;
        public static final int lianjie2=0x7f02000c;
        public static final int lianjie_button=0x7f02000d;
        public static final int main1=0x7f02000e;
        public static final int main2=0x7f02000f;
        public static final int my_button=0x7f020010;
        public static final int page_botton02=0x7f020011;
        public static final int page_button=0x7f020012;
        public static final int page_button01=0x7f020013;
        public static final int pagebutton1=0x7f020014;
        public static final int pagebutton11=0x7f020015;
        public static final int pagebutton11s=0x7f020016;
        public static final int pagebutton2=0x7f020017;
        public static final int pagebutton22=0x7f020018;
        public static final int pagebutton3=0x7f020019;
        public static final int pagebutton33=0x7f02001a;
        public static final int set1=0x7f02001b;
        public static final int set2=0x7f02001c;
        public static final int set_button=0x7f02001d;
        public static final int sets1=0x7f02001e;
        public static final int sets2=0x7f02001f;
        public static final int sets3=0x7f020020;
        public static final int sets4=0x7f020021;
        public static final int sets5=0x7f020022;
        public static final int sets6=0x7f020023;
        public static final int shape=0x7f020024;
        public static final int startpic=0x7f020025;
        public static final int xinhao0=0x7f020026;
        public static final int xinhao1=0x7f020027;
        public static final int xinhao2=0x7f020028;
        public static final int xinhao3=0x7f020029;
        public static final int xinhao4=0x7f02002a;
        public static final int xinhao5=0x7f02002b;
        public static final int yibiaopan=0x7f02002c;
        public static final int zhizhen=0x7f02002d;
        public static final int zhizhen1=0x7f02002e;
        public static final int zhizhen2=0x7f02002f;
    }
    public static final class id {
        public static final int action_settings=0x7f08001d;
        public static final int bt_connects=0x7f08000f;
        public static final int bt_doudou=0x7f080016;
        public static final int bt_my=0x7f08000a;
        public static final int bt_page=0x7f080008;
        public static final int bt_scann=0x7f080003;
        public static final int bt_setthe=0x7f080009;
        public static final int device_address=0x7f08000c;
        public static final int device_name=0x7f08000b;
        public static final int dpv=0x7f080017;
        public static final int iv_icon=0x7f080004;
        public static final int list=0x7f080019;
        public static final int ll_buttons=0x7f080007;
        public static final int ll_shang=0x7f080011;
        public static final int ll_xia=0x7f080013;
        public static final int lv_userlist=0x7f080002;
        public static final int menu_connect=0x7f08001b;
        public static final int menu_disconnect=0x7f08001c;
        public static final int menu_refresh=0x7f08001a;
        public static final int menu_scan=0x7f08001e;
        public static final int menu_stop=0x7f08001f;
        public static final int re_tabbar_home=0x7f080018;
        public static final int spring_progress_view=0x7f08000e;
        public static final int textView1=0x7f080000;
        public static final int title=0x7f080001;
        public static final int tv_Distance=0x7f080012;
        public static final int tv_energes=0x7f080010;
        public static final int tv_gotway=0x7f08000d;
        public static final int tv_mode=0x7f080005;
        public static final int tv_speed=0x7f080015;
        public static final int tv_totalDistance=0x7f080014;
        public static final int viewPager=0x7f080006;
    }
    public static final class layout {
        public static final int about_activty=0x7f030000;
        public static final int actionbar_indeterminate_progress=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_scans=0x7f030003;
        public static final int ex_group_item=0x7f030004;
        public static final int gatt_services_characteristics=0x7f030005;
        public static final int listitem_device=0x7f030006;
        public static final int my_activty=0x7f030007;
        public static final int page_activity=0x7f030008;
        public static final int page_button=0x7f030009;
        public static final int setthe_activty=0x7f03000a;
        public static final int speed_activity=0x7f03000b;
    }
    public static final class menu {
        public static final int gatt_services=0x7f070000;
        public static final int homepage=0x7f070001;
        public static final int main=0x7f070002;
        public static final int san=0x7f070003;
        public static final int scan=0x7f070004;
    }
    public static final class string {
        public static final int Close_one=0x7f050023;
        public static final int Close_twe=0x7f050024;
        public static final int Flash=0x7f050029;
        public static final int action_settings=0x7f050012;
        public static final int alarm_set=0x7f05001a;
        public static final int app_name=0x7f050000;
        public static final int ble_not_supported=0x7f050001;
        public static final int bt_stop=0x7f050017;
        public static final int calibration_set=0x7f05001d;
        public static final int cancel=0x7f05003c;
        public static final int cancel_tb=0x7f050026;
        public static final int click_yes=0x7f05003a;
        public static final int comfort_mode=0x7f050021;
        public static final int connect_ok=0x7f050036;
        public static final int connected=0x7f050006;
        public static final int disconnected=0x7f050007;
        public static final int distance=0x7f05002a;
        public static final int english=0x7f05002d;
        public static final int error_bluetooth_not_supported=0x7f050009;
        public static final int espanol=0x7f050030;
        public static final int fanti=0x7f050031;
        public static final int french=0x7f05002f;
        public static final int hello_world=0x7f050013;
        public static final int in_connected=0x7f050038;
        public static final int korean=0x7f05002e;
        public static final int label_data=0x7f050002;
        public static final int label_device_address=0x7f050003;
        public static final int label_state=0x7f050004;
        public static final int language_settings=0x7f05001c;
        public static final int lights_set=0x7f05001f;
        public static final int menu_connect=0x7f05000d;
        public static final int menu_disconnect=0x7f05000e;
        public static final int menu_scan=0x7f05000f;
        public static final int menu_stop=0x7f050010;
        public static final int mode_set=0x7f050019;
        public static final int new_search=0x7f050034;
        public static final int no_data=0x7f050005;
        public static final int open_alarm=0x7f050025;
        public static final int please_connect=0x7f050037;
        public static final int power_mode=0x7f050020;
        public static final int prompt=0x7f050039;
        public static final int selectdevice=0x7f050016;
        public static final int send_ok=0x7f050035;
        public static final int simplified_chinese=0x7f05002c;
        public static final int slctde=0x7f050018;
        public static final int soft_mode=0x7f050022;
        public static final int speed_set=0x7f05001b;
        public static final int start_set=0x7f05001e;
        public static final int system=0x7f050033;
        public static final int thai=0x7f050032;
        public static final int title_activity_homepage=0x7f050011;
        public static final int title_activity_san=0x7f050015;
        public static final int title_activity_scan=0x7f050014;
        public static final int title_devices=0x7f050008;
        public static final int totaldistance=0x7f05002b;
        public static final int turn_off=0x7f050028;
        public static final int turn_on=0x7f050027;
        public static final int unknown_characteristic=0x7f05000b;
        public static final int unknown_device=0x7f05000a;
        public static final int unknown_service=0x7f05000c;
        public static final int yes=0x7f05003b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
