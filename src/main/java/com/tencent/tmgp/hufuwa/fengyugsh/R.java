package com.tencent.tmgp.hufuwa.fengyugsh;

public final class R {
    private R() {}

    public static final class anim {

        public static int fade_in=2130771992;
        public static int fade_out=2130771993;
        public static int umcsdk_anim_loading=2130771995;
        private anim() {}
  }
  public static final class color {

        public static int colorAccent=2131034159;
        public static int colorPrimary=2131034160;
        public static int colorPrimaryDark=2131034161;
        public static int sj_black_1=2131034212;
        public static int sj_black_3=2131034213;
        public static int sj_blue=2131034214;
        public static int sj_blue_c=2131034215;
        public static int sj_gray=2131034216;
        public static int sj_private_bg=2131034217;
        public static int sjother=2131034218;
        public static int trans=2131034227;
        private color() {}
  }
  public static final class dimen {

        public static int sj_private_height=2131099775;
        public static int sj_private_width=2131099776;
        private dimen() {}
  }
  public static final class drawable {

        public static int background=2131165263;
        public static int djx_close=2131165291;
        public static int launch_background=2131165302;
        public static int sj_blue_btn_radius45=2131165317;
        public static int sj_border_radio15=2131165318;
        public static int sj_white_btn_radius45=2131165319;
        private drawable() {}
  }
  public static final class id {

        public static int baoxiang=2131230799;
        public static int btn_ok=2131230809;
        public static int btn_reject=2131230810;
        public static int content=2131230822;
        public static int fragment_contain_dp=2131230840;
        public static int fragment_detail_contain_dp=2131230842;
        public static int fragment_dp=2131230843;
        public static int iv_close=2131230860;
        public static int iv_left_close=2131230861;
        public static int leftbottom=2131230863;
        public static int lefttop=2131230864;
        public static int loadding=2131230870;
        public static int ly_top=2131230873;
        public static int pendant=2131230888;
        public static int righttop=2131230902;
        public static int title=2131230959;
        public static int webview=2131230980;
        public static int wv_content=2131230984;
        private id() {}
  }
  public static final class layout {

        public static int activity_start=2131427356;
        public static int h5_activity_web=2131427366;
        public static int sj_dialog_private=2131427395;
        private layout() {}
  }
  public static final class mipmap {

        public static int ic_launcher=2131558400;
        public static int icon=2131558401;
        private mipmap() {}
  }
  public static final class string {

        public static int app_name=2131689508;
        public static int sj_private=2131689553;
        public static int sj_private_dont_agree=2131689554;
        public static int sj_private_i_konw=2131689555;
        public static int sj_read_agree_private=2131689556;
        private string() {}
  }
  public static final class style {

        public static int DialogTheme=2131755171;
        public static int LaunchTheme=2131755173;
        public static int NoActivityAnimation=2131755174;
        public static int NormalTheme=2131755175;
        public static int Sj_MyDialog=2131755234;
        public static int TransparentActivityTheme=2131755324;
        public static int h5_game_bg=2131755401;
        private style() {}
  }
  public static final class xml {

        public static int bd_file_paths=2131886080;
        public static int cf_file_paths=2131886081;
        public static int gdt_file_path=2131886083;
        public static int network_security_config=2131886085;
        public static int pangle_file_paths=2131886086;
        private xml() {}
  }
}
