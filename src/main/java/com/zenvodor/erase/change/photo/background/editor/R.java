package com.zenvodor.erase.change.photo.background.editor;

public final class R {
    public static final class anim {
        public static final int mainfadein=0x7f040000;
        public static final int splashfadeout=0x7f040001;
    }
    public static final class attr {
        public static final int overlayColor=0x7f010000;
        public static final int revealSize=0x7f010001;
        public static final int antiAlias=0x7f010002;
        public static final int scratchable=0x7f010003;
        public static final int scratchDrawable=0x7f010004;
    }
    public static final class color {
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int wallet_bright_foreground_holo_dark=0x7f06000a;
        public static final int wallet_dim_foreground_holo_dark=0x7f06000b;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f06000c;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f06000d;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f06000e;
        public static final int wallet_hint_foreground_holo_light=0x7f060011;
        public static final int wallet_hint_foreground_holo_dark=0x7f060012;
        public static final int wallet_highlighted_text_holo_light=0x7f060013;
        public static final int wallet_highlighted_text_holo_dark=0x7f060014;
        public static final int wallet_holo_blue_light=0x7f060015;
        public static final int wallet_link_text_light=0x7f060016;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f06000f;
        public static final int wallet_bright_foreground_holo_light=0x7f060010;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int background_1=0x7f020001;
        public static final int background_10=0x7f020002;
        public static final int background_2=0x7f020003;
        public static final int background_3=0x7f020004;
        public static final int background_4=0x7f020005;
        public static final int background_5=0x7f020006;
        public static final int background_6=0x7f020007;
        public static final int background_7=0x7f020008;
        public static final int background_8=0x7f020009;
        public static final int background_9=0x7f02000a;
        public static final int background_btns=0x7f02000b;
        public static final int backgroundbutton=0x7f02000c;
        public static final int backgroundbuttonclick=0x7f02000d;
        public static final int bg=0x7f02000e;
        public static final int btn_bg_gallery=0x7f02000f;
        public static final int btn_bg_picker=0x7f020010;
        public static final int btn_hover=0x7f020011;
        public static final int camera=0x7f020012;
        public static final int camera_clicked=0x7f020013;
        public static final int delete=0x7f020014;
        public static final int done=0x7f020015;
        public static final int donebutton=0x7f020016;
        public static final int donebutton_clicked=0x7f020017;
        public static final int edit=0x7f020018;
        public static final int editclick=0x7f020019;
        public static final int effect1=0x7f02001a;
        public static final int effect2=0x7f02001b;
        public static final int effect3=0x7f02001c;
        public static final int effect4=0x7f02001d;
        public static final int effect5=0x7f02001e;
        public static final int effect6=0x7f02001f;
        public static final int effect7=0x7f020020;
        public static final int effect8=0x7f020021;
        public static final int effect9=0x7f020022;
        public static final int effects=0x7f020023;
        public static final int effects_clicked=0x7f020024;
        public static final int folder=0x7f020025;
        public static final int folder_clicked=0x7f020026;
        public static final int gallery=0x7f020027;
        public static final int gallery_clicked=0x7f020028;
        public static final int heading=0x7f020029;
        public static final int home=0x7f02002a;
        public static final int homeclick=0x7f02002b;
        public static final int list_select_all=0x7f02002c;
        public static final int list_select_background=0x7f02002d;
        public static final int list_select_camera=0x7f02002e;
        public static final int list_select_done=0x7f02002f;
        public static final int list_select_edit=0x7f020030;
        public static final int list_select_effect=0x7f020031;
        public static final int list_select_folder=0x7f020032;
        public static final int list_select_gallery=0x7f020033;
        public static final int list_select_home=0x7f020034;
        public static final int list_select_opacity=0x7f020035;
        public static final int list_select_rateus=0x7f020036;
        public static final int list_select_redo=0x7f020037;
        public static final int list_select_reset=0x7f020038;
        public static final int list_select_save=0x7f020039;
        public static final int list_select_share=0x7f02003a;
        public static final int list_select_undo=0x7f02003b;
        public static final int opacity=0x7f02003c;
        public static final int opacity_clicked=0x7f02003d;
        public static final int plainbackground=0x7f02003e;
        public static final int rate=0x7f02003f;
        public static final int rate_clicked=0x7f020040;
        public static final int redo=0x7f020041;
        public static final int redoclick=0x7f020042;
        public static final int reset=0x7f020043;
        public static final int resetclick=0x7f020044;
        public static final int rotate=0x7f020045;
        public static final int s1=0x7f020046;
        public static final int s10=0x7f020047;
        public static final int s2=0x7f020048;
        public static final int s3=0x7f020049;
        public static final int s4=0x7f02004a;
        public static final int s5=0x7f02004b;
        public static final int s6=0x7f02004c;
        public static final int s7=0x7f02004d;
        public static final int s8=0x7f02004e;
        public static final int s9=0x7f02004f;
        public static final int save=0x7f020050;
        public static final int saveclick=0x7f020051;
        public static final int share=0x7f020052;
        public static final int shareb=0x7f020053;
        public static final int shareclick=0x7f020054;
        public static final int splash=0x7f020055;
        public static final int tab_silder_butt=0x7f020056;
        public static final int tab_slaider_bg=0x7f020057;
        public static final int tab_slaider_fill=0x7f020058;
        public static final int tab_styled_progress=0x7f020059;
        public static final int thumb_round=0x7f02005a;
        public static final int trans=0x7f02005b;
        public static final int undo=0x7f02005c;
        public static final int undoclick=0x7f02005d;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0b004d;
        public static final int action_settings=0x7f0b004f;
        public static final int btnBack0=0x7f0b0023;
        public static final int btnBack1=0x7f0b0024;
        public static final int btnBack2=0x7f0b0025;
        public static final int btnBack3=0x7f0b0026;
        public static final int btnBack4=0x7f0b0027;
        public static final int btnBack5=0x7f0b0028;
        public static final int btnBack6=0x7f0b0029;
        public static final int btnBack7=0x7f0b002a;
        public static final int btnBack8=0x7f0b002b;
        public static final int btnBack9=0x7f0b002c;
        public static final int btnBackColor=0x7f0b0022;
        public static final int btnBackGallery=0x7f0b0021;
        public static final int btnCamera=0x7f0b0001;
        public static final int btnDone=0x7f0b0038;
        public static final int btnFolder=0x7f0b0003;
        public static final int btnGallery=0x7f0b0002;
        public static final int btnRate=0x7f0b0004;
        public static final int btnRotate=0x7f0b0039;
        public static final int btneffect1=0x7f0b0012;
        public static final int btneffect2=0x7f0b0013;
        public static final int btneffect3=0x7f0b0014;
        public static final int btneffect4=0x7f0b0015;
        public static final int btneffect5=0x7f0b0016;
        public static final int btneffect6=0x7f0b0017;
        public static final int btneffect7=0x7f0b0018;
        public static final int btneffect8=0x7f0b0019;
        public static final int btneffect9=0x7f0b001a;
        public static final int btnzoomDelete=0x7f0b003f;
        public static final int btnzoomShare=0x7f0b003e;
        public static final int effectBC=0x7f0b001c;
        public static final int effects=0x7f0b0008;
        public static final int gridview=0x7f0b003b;
        public static final int imageView1=0x7f0b003d;
        public static final int imgAfterSave=0x7f0b0010;
        public static final int imgChBacks=0x7f0b001b;
        public static final int imgChSave=0x7f0b0009;
        public static final int imgChSetBacks=0x7f0b000e;
        public static final int imgChShare=0x7f0b000a;
        public static final int imgDone=0x7f0b004b;
        public static final int imgRotate=0x7f0b003a;
        public static final int imgdone=0x7f0b001e;
        public static final int imgedit=0x7f0b001d;
        public static final int imghome=0x7f0b000b;
        public static final int layoutContent=0x7f0b0006;
        public static final int linBacks=0x7f0b0020;
        public static final int linBottom=0x7f0b0007;
        public static final int linTop=0x7f0b0041;
        public static final int lineffects=0x7f0b0011;
        public static final int ll_nofav=0x7f0b003c;
        public static final int mainLayout=0x7f0b0040;
        public static final int mainlayout=0x7f0b0000;
        public static final int photosortr=0x7f0b001f;
        public static final int photosortr1=0x7f0b000f;
        public static final int redo=0x7f0b0049;
        public static final int relAllDraw=0x7f0b000c;
        public static final int relCursorOffset=0x7f0b0042;
        public static final int relEraserSize=0x7f0b0045;
        public static final int relForSave=0x7f0b000d;
        public static final int relativetop=0x7f0b002d;
        public static final int reset_button=0x7f0b004a;
        public static final int rmain=0x7f0b002e;
        public static final int rmain1=0x7f0b0031;
        public static final int rmain2=0x7f0b0034;
        public static final int scratch_view=0x7f0b004c;
        public static final int seekBaropacity=0x7f0b0030;
        public static final int seekCursorOffset=0x7f0b0043;
        public static final int seekEraserSize=0x7f0b0046;
        public static final int seekbrightness=0x7f0b0033;
        public static final int seekcontrast=0x7f0b0036;
        public static final int startAppBanner=0x7f0b0005;
        public static final int temp=0x7f0b0037;
        public static final int textViewmain1=0x7f0b002f;
        public static final int txtCursorOffset=0x7f0b0044;
        public static final int txtEraserSize=0x7f0b0047;
        public static final int txtbrigh=0x7f0b0032;
        public static final int txtcontrast=0x7f0b0035;
        public static final int undo=0x7f0b0048;
        public static final int widget_button=0x7f0b004e;
    }
    public static final class layout {
        public static final int activity_first=0x7f030000;
        public static final int activity_last_page=0x7f030001;
        public static final int background_change=0x7f030002;
        public static final int dialog_rotate=0x7f030003;
        public static final int folderactivity=0x7f030004;
        public static final int image_zoomdialog=0x7f030005;
        public static final int photocut_activity=0x7f030006;
        public static final int widget_button_layout=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080001;
        public static final int action_settings=0x7f080002;
        public static final int rate_link=0x7f080003;
        public static final int title_activity_splash=0x7f080004;
        public static final int Folder_Name=0x7f080005;
        public static final int content_description=0x7f080006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int Theme_IAPTheme=0x7f090002;
        public static final int FullHeightDialog=0x7f090003;
    }
    public static final class styleable {
        public static final int[] WScratchView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int WScratchView_overlayColor=0;
        public static final int WScratchView_revealSize=1;
        public static final int WScratchView_antiAlias=2;
        public static final int WScratchView_scratchable=3;
        public static final int WScratchView_scratchDrawable=4;
    }
    public static final class xml {
        public static final int app_widget_provider_info=0x7f050000;
    }
}
