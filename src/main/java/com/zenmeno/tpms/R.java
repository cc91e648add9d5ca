package com.zenmeno.tpms;

public final class R {
  private R() {
  }

  public static final class id {
    // aapt resource value: 0x7f0a0046
    public static final int actionTpmsMenuAllFragment = 0x7f0a0046;

    // aapt resource value: 0x7f0a006f
    public static final int barrier = 0x7f0a006f;

    // aapt resource value: 0x7f0a0079
    public static final int blur_view = 0x7f0a0079;

    // aapt resource value: 0x7f0a007a
    public static final int blur_view_left = 0x7f0a007a;

    // aapt resource value: 0x7f0a007b
    public static final int blur_view_millde = 0x7f0a007b;

    // aapt resource value: 0x7f0a007c
    public static final int blur_view_right = 0x7f0a007c;

    // aapt resource value: 0x7f0a007f
    public static final int bottom_ll = 0x7f0a007f;

    // aapt resource value: 0x7f0a0085
    public static final int btnArea = 0x7f0a0085;

    // aapt resource value: 0x7f0a0087
    public static final int btnDisconnect = 0x7f0a0087;

    // aapt resource value: 0x7f0a0088
    public static final int btnDownload = 0x7f0a0088;

    // aapt resource value: 0x7f0a0089
    public static final int btnLayout = 0x7f0a0089;

    // aapt resource value: 0x7f0a008a
    public static final int btnLogout = 0x7f0a008a;

    // aapt resource value: 0x7f0a008b
    public static final int btnOe = 0x7f0a008b;

    // aapt resource value: 0x7f0a008d
    public static final int btnReport = 0x7f0a008d;

    // aapt resource value: 0x7f0a008e
    public static final int btnSend = 0x7f0a008e;

    // aapt resource value: 0x7f0a008f
    public static final int btnStartScan = 0x7f0a008f;

    // aapt resource value: 0x7f0a0090
    public static final int btnUpdate = 0x7f0a0090;

    // aapt resource value: 0x7f0a0091
    public static final int btnVehicle = 0x7f0a0091;

    // aapt resource value: 0x7f0a0094
    public static final int btn_delete = 0x7f0a0094;

    // aapt resource value: 0x7f0a0095
    public static final int btn_feedback = 0x7f0a0095;

    // aapt resource value: 0x7f0a0096
    public static final int btn_share = 0x7f0a0096;

    // aapt resource value: 0x7f0a0097
    public static final int bubbleView = 0x7f0a0097;

    // aapt resource value: 0x7f0a00a0
    public static final int cb = 0x7f0a00a0;

    // aapt resource value: 0x7f0a00aa
    public static final int changeLayout = 0x7f0a00aa;

    // aapt resource value: 0x7f0a00af
    public static final int cl = 0x7f0a00af;

    // aapt resource value: 0x7f0a00b0
    public static final int cl_address = 0x7f0a00b0;

    // aapt resource value: 0x7f0a00b1
    public static final int cl_avatar = 0x7f0a00b1;

    // aapt resource value: 0x7f0a00b2
    public static final int cl_car = 0x7f0a00b2;

    // aapt resource value: 0x7f0a00b3
    public static final int cl_email = 0x7f0a00b3;

    // aapt resource value: 0x7f0a00b4
    public static final int cl_name = 0x7f0a00b4;

    // aapt resource value: 0x7f0a00b5
    public static final int cl_tel = 0x7f0a00b5;

    // aapt resource value: 0x7f0a00c1
    public static final int connectLayout = 0x7f0a00c1;

    // aapt resource value: 0x7f0a00c3
    public static final int container = 0x7f0a00c3;

    // aapt resource value: 0x7f0a00fb
    public static final int editLayout = 0x7f0a00fb;

    // aapt resource value: 0x7f0a0106
    public static final int etSend = 0x7f0a0106;

    // aapt resource value: 0x7f0a0107
    public static final int et_code = 0x7f0a0107;

    // aapt resource value: 0x7f0a0108
    public static final int et_email = 0x7f0a0108;

    // aapt resource value: 0x7f0a0109
    public static final int et_key = 0x7f0a0109;

    // aapt resource value: 0x7f0a010a
    public static final int et_name = 0x7f0a010a;

    // aapt resource value: 0x7f0a010b
    public static final int et_old_password = 0x7f0a010b;

    // aapt resource value: 0x7f0a010c
    public static final int et_password = 0x7f0a010c;

    // aapt resource value: 0x7f0a010d
    public static final int et_phone = 0x7f0a010d;

    // aapt resource value: 0x7f0a010e
    public static final int et_repair_shop_address = 0x7f0a010e;

    // aapt resource value: 0x7f0a010f
    public static final int et_repair_shop_name = 0x7f0a010f;

    // aapt resource value: 0x7f0a0110
    public static final int et_repair_shop_tel = 0x7f0a0110;

    // aapt resource value: 0x7f0a0111
    public static final int et_repassword = 0x7f0a0111;

    // aapt resource value: 0x7f0a0112
    public static final int et_search = 0x7f0a0112;

    // aapt resource value: 0x7f0a0113
    public static final int et_shop_address = 0x7f0a0113;

    // aapt resource value: 0x7f0a0114
    public static final int et_shop_name = 0x7f0a0114;

    // aapt resource value: 0x7f0a0115
    public static final int et_tel = 0x7f0a0115;

    // aapt resource value: 0x7f0a0116
    public static final int et_verify_code = 0x7f0a0116;

    // aapt resource value: 0x7f0a0129
    public static final int fl = 0x7f0a0129;

    // aapt resource value: 0x7f0a0135
    public static final int gl_h_28 = 0x7f0a0135;

    // aapt resource value: 0x7f0a013a
    public static final int group = 0x7f0a013a;

    // aapt resource value: 0x7f0a013b
    public static final int group1 = 0x7f0a013b;

    // aapt resource value: 0x7f0a013c
    public static final int group2 = 0x7f0a013c;

    // aapt resource value: 0x7f0a013d
    public static final int group3 = 0x7f0a013d;

    // aapt resource value: 0x7f0a013e
    public static final int group_checking = 0x7f0a013e;

    // aapt resource value: 0x7f0a0140
    public static final int group_downloading = 0x7f0a0140;

    // aapt resource value: 0x7f0a0141
    public static final int group_email = 0x7f0a0141;

    // aapt resource value: 0x7f0a0142
    public static final int group_list = 0x7f0a0142;

    // aapt resource value: 0x7f0a0143
    public static final int group_login = 0x7f0a0143;

    // aapt resource value: 0x7f0a0144
    public static final int group_phone = 0x7f0a0144;

    // aapt resource value: 0x7f0a0145
    public static final int group_update_info = 0x7f0a0145;

    // aapt resource value: 0x7f0a0148
    public static final int guideline = 0x7f0a0148;

    // aapt resource value: 0x7f0a0149
    public static final int guideline1 = 0x7f0a0149;

    // aapt resource value: 0x7f0a014a
    public static final int guideline2 = 0x7f0a014a;

    // aapt resource value: 0x7f0a014b
    public static final int guideline3 = 0x7f0a014b;

    // aapt resource value: 0x7f0a014c
    public static final int guideline4 = 0x7f0a014c;

    // aapt resource value: 0x7f0a014d
    public static final int guideline5 = 0x7f0a014d;

    // aapt resource value: 0x7f0a014e
    public static final int guideline6 = 0x7f0a014e;

    // aapt resource value: 0x7f0a014f
    public static final int guideline7 = 0x7f0a014f;

    // aapt resource value: 0x7f0a0150
    public static final int guideline8 = 0x7f0a0150;

    // aapt resource value: 0x7f0a0151
    public static final int guideline9 = 0x7f0a0151;

    // aapt resource value: 0x7f0a0152
    public static final int guidelineEnd = 0x7f0a0152;

    // aapt resource value: 0x7f0a0153
    public static final int guidelineStart = 0x7f0a0153;

    // aapt resource value: 0x7f0a0154
    public static final int guidelineTop = 0x7f0a0154;

    // aapt resource value: 0x7f0a0155
    public static final int guideline_bottom = 0x7f0a0155;

    // aapt resource value: 0x7f0a0156
    public static final int guideline_center = 0x7f0a0156;

    // aapt resource value: 0x7f0a0157
    public static final int guideline_h_024 = 0x7f0a0157;

    // aapt resource value: 0x7f0a0158
    public static final int guideline_h_090 = 0x7f0a0158;

    // aapt resource value: 0x7f0a0159
    public static final int guideline_h_13 = 0x7f0a0159;

    // aapt resource value: 0x7f0a0162
    public static final int hsv = 0x7f0a0162;

    // aapt resource value: 0x7f0a0163
    public static final int icChooseArea = 0x7f0a0163;

    // aapt resource value: 0x7f0a0164
    public static final int icChooseCar = 0x7f0a0164;

    // aapt resource value: 0x7f0a0165
    public static final int icChooseOe = 0x7f0a0165;

    // aapt resource value: 0x7f0a0166
    public static final int icChooseReport = 0x7f0a0166;

    // aapt resource value: 0x7f0a0169
    public static final int idTitle = 0x7f0a0169;

    // aapt resource value: 0x7f0a0175
    public static final int imgDevice = 0x7f0a0175;

    // aapt resource value: 0x7f0a0176
    public static final int imgEmpty = 0x7f0a0176;

    // aapt resource value: 0x7f0a0177
    public static final int imgSetting = 0x7f0a0177;

    // aapt resource value: 0x7f0a0178
    public static final int imgTheme = 0x7f0a0178;

    // aapt resource value: 0x7f0a0179
    public static final int imgVersion = 0x7f0a0179;

    // aapt resource value: 0x7f0a017a
    public static final int img_connected = 0x7f0a017a;

    // aapt resource value: 0x7f0a0182
    public static final int infoLayout = 0x7f0a0182;

    // aapt resource value: 0x7f0a0189
    public static final int iv = 0x7f0a0189;

    // aapt resource value: 0x7f0a018a
    public static final int iv2 = 0x7f0a018a;

    // aapt resource value: 0x7f0a018f
    public static final int iv_app = 0x7f0a018f;

    // aapt resource value: 0x7f0a0190
    public static final int iv_arrow = 0x7f0a0190;

    // aapt resource value: 0x7f0a0191
    public static final int iv_avatar = 0x7f0a0191;

    // aapt resource value: 0x7f0a0192
    public static final int iv_back = 0x7f0a0192;

    // aapt resource value: 0x7f0a0193
    public static final int iv_bg = 0x7f0a0193;

    // aapt resource value: 0x7f0a0194
    public static final int iv_bg_right = 0x7f0a0194;

    // aapt resource value: 0x7f0a0195
    public static final int iv_check = 0x7f0a0195;

    // aapt resource value: 0x7f0a0196
    public static final int iv_clear = 0x7f0a0196;

    // aapt resource value: 0x7f0a0198
    public static final int iv_done = 0x7f0a0198;

    // aapt resource value: 0x7f0a0199
    public static final int iv_exception = 0x7f0a0199;

    // aapt resource value: 0x7f0a019a
    public static final int iv_exception_left = 0x7f0a019a;

    // aapt resource value: 0x7f0a019b
    public static final int iv_exception_middle = 0x7f0a019b;

    // aapt resource value: 0x7f0a019c
    public static final int iv_exception_right = 0x7f0a019c;

    // aapt resource value: 0x7f0a019d
    public static final int iv_hint = 0x7f0a019d;

    // aapt resource value: 0x7f0a019e
    public static final int iv_icon = 0x7f0a019e;

    // aapt resource value: 0x7f0a019f
    public static final int iv_loading = 0x7f0a019f;

    // aapt resource value: 0x7f0a01a0
    public static final int iv_login = 0x7f0a01a0;

    // aapt resource value: 0x7f0a01a5
    public static final int iv_update_icon = 0x7f0a01a5;

    // aapt resource value: 0x7f0a01aa
    public static final int layoutEmpty = 0x7f0a01aa;

    // aapt resource value: 0x7f0a01ac
    public static final int layout_blur = 0x7f0a01ac;

    // aapt resource value: 0x7f0a01ad
    public static final int layout_blur_left = 0x7f0a01ad;

    // aapt resource value: 0x7f0a01ae
    public static final int layout_blur_middle = 0x7f0a01ae;

    // aapt resource value: 0x7f0a01af
    public static final int layout_blur_right = 0x7f0a01af;

    // aapt resource value: 0x7f0a01b0
    public static final int layout_bottom = 0x7f0a01b0;

    // aapt resource value: 0x7f0a01b2
    public static final int layout_done = 0x7f0a01b2;

    // aapt resource value: 0x7f0a01b3
    public static final int layout_left = 0x7f0a01b3;

    // aapt resource value: 0x7f0a01b4
    public static final int layout_login = 0x7f0a01b4;

    // aapt resource value: 0x7f0a01b5
    public static final int layout_middle = 0x7f0a01b5;

    // aapt resource value: 0x7f0a01b6
    public static final int layout_right = 0x7f0a01b6;

    // aapt resource value: 0x7f0a01b7
    public static final int layout_root = 0x7f0a01b7;

    // aapt resource value: 0x7f0a01b8
    public static final int layout_root_top = 0x7f0a01b8;

    // aapt resource value: 0x7f0a01bb
    public static final int layout_search = 0x7f0a01bb;

    // aapt resource value: 0x7f0a01bd
    public static final int layout_top = 0x7f0a01bd;

    // aapt resource value: 0x7f0a01be
    public static final int layout_ui = 0x7f0a01be;

    // aapt resource value: 0x7f0a01bf
    public static final int layout_ui_left = 0x7f0a01bf;

    // aapt resource value: 0x7f0a01c0
    public static final int layout_ui_right = 0x7f0a01c0;

    // aapt resource value: 0x7f0a01c1
    public static final int layout_update = 0x7f0a01c1;

    // aapt resource value: 0x7f0a01c6
    public static final int lf = 0x7f0a01c6;

    // aapt resource value: 0x7f0a01c8
    public static final int line2 = 0x7f0a01c8;

    // aapt resource value: 0x7f0a01c9
    public static final int line3 = 0x7f0a01c9;

    // aapt resource value: 0x7f0a01ca
    public static final int line4 = 0x7f0a01ca;

    // aapt resource value: 0x7f0a01cb
    public static final int line5 = 0x7f0a01cb;

    // aapt resource value: 0x7f0a01cf
    public static final int listview_local_report = 0x7f0a01cf;

    // aapt resource value: 0x7f0a01d0
    public static final int ll = 0x7f0a01d0;

    // aapt resource value: 0x7f0a01d1
    public static final int ll_bluetooth = 0x7f0a01d1;

    // aapt resource value: 0x7f0a01d2
    public static final int ll_date = 0x7f0a01d2;

    // aapt resource value: 0x7f0a01d3
    public static final int ll_email = 0x7f0a01d3;

    // aapt resource value: 0x7f0a01d5
    public static final int ll_model = 0x7f0a01d5;

    // aapt resource value: 0x7f0a01d6
    public static final int ll_myreport_check = 0x7f0a01d6;

    // aapt resource value: 0x7f0a01d9
    public static final int ll_report = 0x7f0a01d9;

    // aapt resource value: 0x7f0a01da
    public static final int ll_weixin = 0x7f0a01da;

    // aapt resource value: 0x7f0a01e3
    public static final int logo = 0x7f0a01e3;

    // aapt resource value: 0x7f0a01e5
    public static final int lr = 0x7f0a01e5;

    // aapt resource value: 0x7f0a01e6
    public static final int lr2 = 0x7f0a01e6;

    // aapt resource value: 0x7f0a01ea
    public static final int main = 0x7f0a01ea;

    // aapt resource value: 0x7f0a0209
    public static final int middle = 0x7f0a0209;

    // aapt resource value: 0x7f0a022c
    public static final int myReportFragment = 0x7f0a022c;

    // aapt resource value: 0x7f0a023b
    public static final int noConnectLayout = 0x7f0a023b;

    // aapt resource value: 0x7f0a0245
    public static final int nowVersionTv = 0x7f0a0245;

    // aapt resource value: 0x7f0a0251
    public static final int parentLayout = 0x7f0a0251;

    // aapt resource value: 0x7f0a0258
    public static final int pb = 0x7f0a0258;

    // aapt resource value: 0x7f0a0259
    public static final int pb_downloading = 0x7f0a0259;

    // aapt resource value: 0x7f0a025a
    public static final int pdfView = 0x7f0a025a;

    // aapt resource value: 0x7f0a0280
    public static final int recyclerView = 0x7f0a0280;

    // aapt resource value: 0x7f0a0285
    public static final int rf = 0x7f0a0285;

    // aapt resource value: 0x7f0a028a
    public static final int rl = 0x7f0a028a;

    // aapt resource value: 0x7f0a028b
    public static final int rl_cb = 0x7f0a028b;

    // aapt resource value: 0x7f0a028d
    public static final int rl_second_item = 0x7f0a028d;

    // aapt resource value: 0x7f0a0295
    public static final int rr = 0x7f0a0295;

    // aapt resource value: 0x7f0a0296
    public static final int rr2 = 0x7f0a0296;

    // aapt resource value: 0x7f0a0298
    public static final int rv = 0x7f0a0298;

    // aapt resource value: 0x7f0a0299
    public static final int rvDeviceList = 0x7f0a0299;

    // aapt resource value: 0x7f0a029b
    public static final int rv_guide = 0x7f0a029b;

    // aapt resource value: 0x7f0a029c
    public static final int rv_input = 0x7f0a029c;

    // aapt resource value: 0x7f0a029d
    public static final int rv_letter_guide = 0x7f0a029d;

    // aapt resource value: 0x7f0a02a7
    public static final int scrollView = 0x7f0a02a7;

    // aapt resource value: 0x7f0a02c1
    public static final int searching = 0x7f0a02c1;

    // aapt resource value: 0x7f0a02c7
    public static final int share_cancle = 0x7f0a02c7;

    // aapt resource value: 0x7f0a02eb
    public static final int st = 0x7f0a02eb;

    // aapt resource value: 0x7f0a02fd
    public static final int tab = 0x7f0a02fd;

    // aapt resource value: 0x7f0a02ff
    public static final int tableRv = 0x7f0a02ff;

    // aapt resource value: 0x7f0a0310
    public static final int textLayout = 0x7f0a0310;

    // aapt resource value: 0x7f0a0311
    public static final int textLayout_left = 0x7f0a0311;

    // aapt resource value: 0x7f0a0312
    public static final int textLayout_middle = 0x7f0a0312;

    // aapt resource value: 0x7f0a0313
    public static final int textLayout_right = 0x7f0a0313;

    // aapt resource value: 0x7f0a0326
    public static final int title = 0x7f0a0326;

    // aapt resource value: 0x7f0a0327
    public static final int titleBar = 0x7f0a0327;

    // aapt resource value: 0x7f0a032c
    public static final int title_bar = 0x7f0a032c;

    // aapt resource value: 0x7f0a032e
    public static final int title_img = 0x7f0a032e;

    // aapt resource value: 0x7f0a0330
    public static final int title_text = 0x7f0a0330;

    // aapt resource value: 0x7f0a033b
    public static final int tpmsMenuAllFragment = 0x7f0a033b;

    // aapt resource value: 0x7f0a033c
    public static final int tpmsMenuAllSelectFragment = 0x7f0a033c;

    // aapt resource value: 0x7f0a033d
    public static final int tpms_car_bg = 0x7f0a033d;

    // aapt resource value: 0x7f0a0346
    public static final int tv = 0x7f0a0346;

    // aapt resource value: 0x7f0a0347
    public static final int tvBleMac = 0x7f0a0347;

    // aapt resource value: 0x7f0a0348
    public static final int tvBleName = 0x7f0a0348;

    // aapt resource value: 0x7f0a034b
    public static final int tvConnect = 0x7f0a034b;

    // aapt resource value: 0x7f0a034c
    public static final int tvDesc = 0x7f0a034c;

    // aapt resource value: 0x7f0a034d
    public static final int tvGoConnect = 0x7f0a034d;

    // aapt resource value: 0x7f0a034e
    public static final int tvLayout = 0x7f0a034e;

    // aapt resource value: 0x7f0a034f
    public static final int tvMacNo = 0x7f0a034f;

    // aapt resource value: 0x7f0a0350
    public static final int tvMessage = 0x7f0a0350;

    // aapt resource value: 0x7f0a0351
    public static final int tvName = 0x7f0a0351;

    // aapt resource value: 0x7f0a0352
    public static final int tvNoConnect = 0x7f0a0352;

    // aapt resource value: 0x7f0a0353
    public static final int tvSerialNo = 0x7f0a0353;

    // aapt resource value: 0x7f0a0354
    public static final int tvTitle = 0x7f0a0354;

    // aapt resource value: 0x7f0a0355
    public static final int tvVersion = 0x7f0a0355;

    // aapt resource value: 0x7f0a0356
    public static final int tv_activate_or_manual_create = 0x7f0a0356;

    // aapt resource value: 0x7f0a0357
    public static final int tv_app_version = 0x7f0a0357;

    // aapt resource value: 0x7f0a0359
    public static final int tv_auto_create = 0x7f0a0359;

    // aapt resource value: 0x7f0a035b
    public static final int tv_check = 0x7f0a035b;

    // aapt resource value: 0x7f0a035c
    public static final int tv_checking_msg = 0x7f0a035c;

    // aapt resource value: 0x7f0a035d
    public static final int tv_code = 0x7f0a035d;

    // aapt resource value: 0x7f0a035f
    public static final int tv_confirm_password = 0x7f0a035f;

    // aapt resource value: 0x7f0a0360
    public static final int tv_content = 0x7f0a0360;

    // aapt resource value: 0x7f0a0361
    public static final int tv_copy_create = 0x7f0a0361;

    // aapt resource value: 0x7f0a0362
    public static final int tv_count = 0x7f0a0362;

    // aapt resource value: 0x7f0a0363
    public static final int tv_create_id_title = 0x7f0a0363;

    // aapt resource value: 0x7f0a0367
    public static final int tv_date = 0x7f0a0367;

    // aapt resource value: 0x7f0a0368
    public static final int tv_done = 0x7f0a0368;

    // aapt resource value: 0x7f0a0369
    public static final int tv_downloading_msg = 0x7f0a0369;

    // aapt resource value: 0x7f0a036b
    public static final int tv_electric = 0x7f0a036b;

    // aapt resource value: 0x7f0a036c
    public static final int tv_email = 0x7f0a036c;

    // aapt resource value: 0x7f0a036d
    public static final int tv_fail = 0x7f0a036d;

    // aapt resource value: 0x7f0a036e
    public static final int tv_fail_msg = 0x7f0a036e;

    // aapt resource value: 0x7f0a036f
    public static final int tv_fail_msg_left = 0x7f0a036f;

    // aapt resource value: 0x7f0a0370
    public static final int tv_fail_msg_middle = 0x7f0a0370;

    // aapt resource value: 0x7f0a0371
    public static final int tv_fail_msg_right = 0x7f0a0371;

    // aapt resource value: 0x7f0a0373
    public static final int tv_forget_password = 0x7f0a0373;

    // aapt resource value: 0x7f0a0374
    public static final int tv_frequency = 0x7f0a0374;

    // aapt resource value: 0x7f0a0375
    public static final int tv_get_verify_code = 0x7f0a0375;

    // aapt resource value: 0x7f0a0376
    public static final int tv_guide = 0x7f0a0376;

    // aapt resource value: 0x7f0a0377
    public static final int tv_header = 0x7f0a0377;

    // aapt resource value: 0x7f0a0378
    public static final int tv_hint_msg = 0x7f0a0378;

    // aapt resource value: 0x7f0a0379
    public static final int tv_id = 0x7f0a0379;

    // aapt resource value: 0x7f0a037a
    public static final int tv_id_left = 0x7f0a037a;

    // aapt resource value: 0x7f0a037b
    public static final int tv_id_middle = 0x7f0a037b;

    // aapt resource value: 0x7f0a037c
    public static final int tv_id_right = 0x7f0a037c;

    // aapt resource value: 0x7f0a037d
    public static final int tv_info = 0x7f0a037d;

    // aapt resource value: 0x7f0a037e
    public static final int tv_letter_show = 0x7f0a037e;

    // aapt resource value: 0x7f0a037f
    public static final int tv_local = 0x7f0a037f;

    // aapt resource value: 0x7f0a0380
    public static final int tv_login = 0x7f0a0380;

    // aapt resource value: 0x7f0a0381
    public static final int tv_manufacturer = 0x7f0a0381;

    // aapt resource value: 0x7f0a0384
    public static final int tv_modify_password = 0x7f0a0384;

    // aapt resource value: 0x7f0a0385
    public static final int tv_msg = 0x7f0a0385;

    // aapt resource value: 0x7f0a0386
    public static final int tv_myreport_check = 0x7f0a0386;

    // aapt resource value: 0x7f0a0387
    public static final int tv_name = 0x7f0a0387;

    // aapt resource value: 0x7f0a0388
    public static final int tv_new = 0x7f0a0388;

    // aapt resource value: 0x7f0a0389
    public static final int tv_new_id = 0x7f0a0389;

    // aapt resource value: 0x7f0a038a
    public static final int tv_new_version = 0x7f0a038a;

    // aapt resource value: 0x7f0a038b
    public static final int tv_now_version = 0x7f0a038b;

    // aapt resource value: 0x7f0a038c
    public static final int tv_oe = 0x7f0a038c;

    // aapt resource value: 0x7f0a038d
    public static final int tv_old_id = 0x7f0a038d;

    // aapt resource value: 0x7f0a038e
    public static final int tv_online = 0x7f0a038e;

    // aapt resource value: 0x7f0a0390
    public static final int tv_partNumber = 0x7f0a0390;

    // aapt resource value: 0x7f0a0391
    public static final int tv_password = 0x7f0a0391;

    // aapt resource value: 0x7f0a0392
    public static final int tv_phone = 0x7f0a0392;

    // aapt resource value: 0x7f0a0393
    public static final int tv_position = 0x7f0a0393;

    // aapt resource value: 0x7f0a0394
    public static final int tv_position_left = 0x7f0a0394;

    // aapt resource value: 0x7f0a0395
    public static final int tv_position_middle = 0x7f0a0395;

    // aapt resource value: 0x7f0a0396
    public static final int tv_position_right = 0x7f0a0396;

    // aapt resource value: 0x7f0a0397
    public static final int tv_pressure = 0x7f0a0397;

    // aapt resource value: 0x7f0a0398
    public static final int tv_pressure_left = 0x7f0a0398;

    // aapt resource value: 0x7f0a0399
    public static final int tv_pressure_middle = 0x7f0a0399;

    // aapt resource value: 0x7f0a039a
    public static final int tv_pressure_right = 0x7f0a039a;

    // aapt resource value: 0x7f0a039b
    public static final int tv_progress = 0x7f0a039b;

    // aapt resource value: 0x7f0a039c
    public static final int tv_register = 0x7f0a039c;

    // aapt resource value: 0x7f0a039d
    public static final int tv_save = 0x7f0a039d;

    // aapt resource value: 0x7f0a039f
    public static final int tv_sensorNumber = 0x7f0a039f;

    // aapt resource value: 0x7f0a03a0
    public static final int tv_sensor_id = 0x7f0a03a0;

    // aapt resource value: 0x7f0a03a1
    public static final int tv_share = 0x7f0a03a1;

    // aapt resource value: 0x7f0a03a2
    public static final int tv_shop_address = 0x7f0a03a2;

    // aapt resource value: 0x7f0a03a3
    public static final int tv_shop_name = 0x7f0a03a3;

    // aapt resource value: 0x7f0a03a4
    public static final int tv_temp = 0x7f0a03a4;

    // aapt resource value: 0x7f0a03a5
    public static final int tv_temperature = 0x7f0a03a5;

    // aapt resource value: 0x7f0a03a6
    public static final int tv_temperature_left = 0x7f0a03a6;

    // aapt resource value: 0x7f0a03a7
    public static final int tv_temperature_middle = 0x7f0a03a7;

    // aapt resource value: 0x7f0a03a8
    public static final int tv_temperature_right = 0x7f0a03a8;

    // aapt resource value: 0x7f0a03a9
    public static final int tv_title = 0x7f0a03a9;

    // aapt resource value: 0x7f0a03ab
    public static final int tv_update = 0x7f0a03ab;

    // aapt resource value: 0x7f0a03ac
    public static final int tv_vehicle_model = 0x7f0a03ac;

    // aapt resource value: 0x7f0a03ad
    public static final int tv_vehicle_series = 0x7f0a03ad;

    // aapt resource value: 0x7f0a03ae
    public static final int tv_vehicle_year = 0x7f0a03ae;

    // aapt resource value: 0x7f0a03af
    public static final int tv_version = 0x7f0a03af;

    // aapt resource value: 0x7f0a03b0
    public static final int tv_version_msg = 0x7f0a03b0;

    // aapt resource value: 0x7f0a03b1
    public static final int tv_welcome = 0x7f0a03b1;

    // aapt resource value: 0x7f0a03bf
    public static final int version_info = 0x7f0a03bf;

    // aapt resource value: 0x7f0a03c5
    public static final int view_indication = 0x7f0a03c5;

    // aapt resource value: 0x7f0a03c6
    public static final int view_line = 0x7f0a03c6;

    // aapt resource value: 0x7f0a03c7
    public static final int view_line_old_sensor_id = 0x7f0a03c7;

    // aapt resource value: 0x7f0a03ca
    public static final int view_space = 0x7f0a03ca;

    // aapt resource value: 0x7f0a03d2
    public static final int vp2 = 0x7f0a03d2;

    // aapt resource value: 0x7f0a03d3
    public static final int web_content = 0x7f0a03d3;

    private id() {
    }
  }

  public static final class layout {
    // aapt resource value: 0x7f0d001c
    public static final int activity_about = 0x7f0d001c;

    // aapt resource value: 0x7f0d001d
    public static final int activity_activate_and_programme = 0x7f0d001d;

    // aapt resource value: 0x7f0d001e
    public static final int activity_activate_and_programme_usb = 0x7f0d001e;

    // aapt resource value: 0x7f0d0020
    public static final int activity_app_update = 0x7f0d0020;

    // aapt resource value: 0x7f0d0021
    public static final int activity_area_choose = 0x7f0d0021;

    // aapt resource value: 0x7f0d0022
    public static final int activity_ble_search = 0x7f0d0022;

    // aapt resource value: 0x7f0d0023
    public static final int activity_chat = 0x7f0d0023;

    // aapt resource value: 0x7f0d0024
    public static final int activity_choose_vehicle = 0x7f0d0024;

    // aapt resource value: 0x7f0d0025
    public static final int activity_document = 0x7f0d0025;

    // aapt resource value: 0x7f0d0026
    public static final int activity_help = 0x7f0d0026;

    // aapt resource value: 0x7f0d0027
    public static final int activity_login = 0x7f0d0027;

    // aapt resource value: 0x7f0d0028
    public static final int activity_main = 0x7f0d0028;

    // aapt resource value: 0x7f0d0029
    public static final int activity_main_new = 0x7f0d0029;

    // aapt resource value: 0x7f0d002a
    public static final int activity_modify_password = 0x7f0d002a;

    // aapt resource value: 0x7f0d002b
    public static final int activity_register = 0x7f0d002b;

    // aapt resource value: 0x7f0d002c
    public static final int activity_repair_shop_information = 0x7f0d002c;

    // aapt resource value: 0x7f0d002e
    public static final int activity_search = 0x7f0d002e;

    // aapt resource value: 0x7f0d002f
    public static final int activity_splash = 0x7f0d002f;

    // aapt resource value: 0x7f0d0030
    public static final int activity_tpms_academy = 0x7f0d0030;

    // aapt resource value: 0x7f0d0031
    public static final int activity_unit_choose = 0x7f0d0031;

    // aapt resource value: 0x7f0d0032
    public static final int activity_update_firmware = 0x7f0d0032;

    // aapt resource value: 0x7f0d0033
    public static final int activity_user_info = 0x7f0d0033;

    // aapt resource value: 0x7f0d0034
    public static final int activity_webview = 0x7f0d0034;

    // aapt resource value: 0x7f0d0036
    public static final int bottom_pop_dialog = 0x7f0d0036;

    // aapt resource value: 0x7f0d0049
    public static final int dialog_activate_hint = 0x7f0d0049;

    // aapt resource value: 0x7f0d004a
    public static final int dialog_checkbox_view = 0x7f0d004a;

    // aapt resource value: 0x7f0d004b
    public static final int dialog_choose_unit = 0x7f0d004b;

    // aapt resource value: 0x7f0d004d
    public static final int dialog_input_id = 0x7f0d004d;

    // aapt resource value: 0x7f0d004e
    public static final int dialog_programme = 0x7f0d004e;

    // aapt resource value: 0x7f0d004f
    public static final int dialog_programme_hint = 0x7f0d004f;

    // aapt resource value: 0x7f0d0050
    public static final int dialog_programme_loading = 0x7f0d0050;

    // aapt resource value: 0x7f0d0051
    public static final int dialog_ring_progrees = 0x7f0d0051;

    // aapt resource value: 0x7f0d0052
    public static final int empty_view = 0x7f0d0052;

    // aapt resource value: 0x7f0d0053
    public static final int firmware_activity = 0x7f0d0053;

    // aapt resource value: 0x7f0d0054
    public static final int firmware_download_activity = 0x7f0d0054;

    // aapt resource value: 0x7f0d0055
    public static final int fragment_activate = 0x7f0d0055;

    // aapt resource value: 0x7f0d0056
    public static final int fragment_activate_or_programme = 0x7f0d0056;

    // aapt resource value: 0x7f0d0057
    public static final int fragment_activate_or_programme_usb = 0x7f0d0057;

    // aapt resource value: 0x7f0d0058
    public static final int fragment_learn = 0x7f0d0058;

    // aapt resource value: 0x7f0d0059
    public static final int fragment_model = 0x7f0d0059;

    // aapt resource value: 0x7f0d005a
    public static final int fragment_myreport = 0x7f0d005a;

    // aapt resource value: 0x7f0d005b
    public static final int fragment_oe_query = 0x7f0d005b;

    // aapt resource value: 0x7f0d005c
    public static final int fragment_pdf_view = 0x7f0d005c;

    // aapt resource value: 0x7f0d005d
    public static final int fragment_setting = 0x7f0d005d;

    // aapt resource value: 0x7f0d005e
    public static final int fragment_shop = 0x7f0d005e;

    // aapt resource value: 0x7f0d005f
    public static final int fragment_tire_pressure = 0x7f0d005f;

    // aapt resource value: 0x7f0d0060
    public static final int fragment_tire_pressure_all_or_common = 0x7f0d0060;

    // aapt resource value: 0x7f0d0061
    public static final int grid_item_vehicle = 0x7f0d0061;

    // aapt resource value: 0x7f0d0062
    public static final int header_about = 0x7f0d0062;

    // aapt resource value: 0x7f0d0063
    public static final int item = 0x7f0d0063;

    // aapt resource value: 0x7f0d0064
    public static final int item_5_tire_ui = 0x7f0d0064;

    // aapt resource value: 0x7f0d0066
    public static final int item_area_choose = 0x7f0d0066;

    // aapt resource value: 0x7f0d0067
    public static final int item_ble_search = 0x7f0d0067;

    // aapt resource value: 0x7f0d0069
    public static final int item_chat_receive = 0x7f0d0069;

    // aapt resource value: 0x7f0d006a
    public static final int item_chat_send = 0x7f0d006a;

    // aapt resource value: 0x7f0d006b
    public static final int item_choose_vehicle = 0x7f0d006b;

    // aapt resource value: 0x7f0d006c
    public static final int item_choose_vehicle_guide = 0x7f0d006c;

    // aapt resource value: 0x7f0d006d
    public static final int item_firmware = 0x7f0d006d;

    // aapt resource value: 0x7f0d006e
    public static final int item_input_id = 0x7f0d006e;

    // aapt resource value: 0x7f0d006f
    public static final int item_input_id_x = 0x7f0d006f;

    // aapt resource value: 0x7f0d0070
    public static final int item_letter_guide = 0x7f0d0070;

    // aapt resource value: 0x7f0d0071
    public static final int item_main_function = 0x7f0d0071;

    // aapt resource value: 0x7f0d0072
    public static final int item_operation_skills = 0x7f0d0072;

    // aapt resource value: 0x7f0d0073
    public static final int item_tab = 0x7f0d0073;

    // aapt resource value: 0x7f0d0074
    public static final int item_tab_layout = 0x7f0d0074;

    // aapt resource value: 0x7f0d0075
    public static final int item_tire_ui_normal = 0x7f0d0075;

    // aapt resource value: 0x7f0d0076
    public static final int item_tire_ui_normal_usb = 0x7f0d0076;

    // aapt resource value: 0x7f0d0077
    public static final int item_tire_ui_table = 0x7f0d0077;

    // aapt resource value: 0x7f0d0078
    public static final int item_tire_ui_table_usb = 0x7f0d0078;

    // aapt resource value: 0x7f0d0079
    public static final int item_tpms_menu_all = 0x7f0d0079;

    // aapt resource value: 0x7f0d007a
    public static final int item_unit_choose = 0x7f0d007a;

    // aapt resource value: 0x7f0d007b
    public static final int item_unit_choose_dialog = 0x7f0d007b;

    // aapt resource value: 0x7f0d007c
    public static final int item_unit_choose_group = 0x7f0d007c;

    // aapt resource value: 0x7f0d007d
    public static final int item_universal_setting = 0x7f0d007d;

    // aapt resource value: 0x7f0d007e
    public static final int item_universal_setting_header = 0x7f0d007e;

    // aapt resource value: 0x7f0d007f
    public static final int item_vehicle = 0x7f0d007f;

    // aapt resource value: 0x7f0d0080
    public static final int item_vehicle_header = 0x7f0d0080;

    // aapt resource value: 0x7f0d0081
    public static final int item_vehicle_model_table = 0x7f0d0081;

    // aapt resource value: 0x7f0d0082
    public static final int layout_common_dialog = 0x7f0d0082;

    // aapt resource value: 0x7f0d0085
    public static final int layout_nothing = 0x7f0d0085;

    // aapt resource value: 0x7f0d0087
    public static final int list = 0x7f0d0087;

    // aapt resource value: 0x7f0d00bb
    public static final int nav = 0x7f0d00bb;

    // aapt resource value: 0x7f0d00bc
    public static final int new_app_version_tips_view = 0x7f0d00bc;

    // aapt resource value: 0x7f0d00bd
    public static final int new_report_first_item = 0x7f0d00bd;

    // aapt resource value: 0x7f0d00be
    public static final int new_report_second_item = 0x7f0d00be;

    // aapt resource value: 0x7f0d00ee
    public static final int title_view = 0x7f0d00ee;

    private layout() {
    }
  }

  public static final class navigation {
    // aapt resource value: 0x7f110000
    public static final int setting = 0x7f110000;

    // aapt resource value: 0x7f110001
    public static final int tpms = 0x7f110001;

    private navigation() {
    }
  }

  public static final class string {
    // aapt resource value: 0x7f14007d
    public static final int com_crashlytics_android_build_id = 0x7f14007d;

    // aapt resource value: 0x7f1400b5
    public static final int gcm_defaultSenderId = 0x7f1400b5;

    // aapt resource value: 0x7f1400bb
    public static final int google_api_key = 0x7f1400bb;

    // aapt resource value: 0x7f1400bc
    public static final int google_app_id = 0x7f1400bc;

    // aapt resource value: 0x7f1400bd
    public static final int google_crash_reporting_api_key = 0x7f1400bd;

    // aapt resource value: 0x7f1400be
    public static final int google_storage_bucket = 0x7f1400be;

    // aapt resource value: 0x7f1401bf
    public static final int project_id = 0x7f1401bf;

    private string() {
    }
  }
}
