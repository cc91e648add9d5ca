package com.evtavo.tt.baseres;

public final class R {
    private R() { }
    public static final class anim {
        private anim() { }

        public static final int dialog_in = 0x7f01001c;

        public static final int dialog_out = 0x7f01001d;

        public static final int rotate = 0x7f01004b;
    }
    public static final class attr {
        private attr() { }

        public static final int bgArcColor = 0x7f04007a;

        public static final int blk_alpha = 0x7f04007c;

        public static final int blk_blurRadius = 0x7f04007d;

        public static final int blk_cornerRadius = 0x7f04007e;

        public static final int blk_downscaleFactor = 0x7f04007f;

        public static final int blk_fps = 0x7f040080;

        public static final int conten = 0x7f040135;

        public static final int percentTextSize = 0x7f0403b3;

        public static final int radius = 0x7f0403db;

        public static final int showImg = 0x7f04041c;

        public static final int strokeWidth = 0x7f040497;

        public static final int subPercentTextSize = 0x7f04049a;

        public static final int usedArcColor = 0x7f04056f;

        public static final int usedPercentTextSize = 0x7f040570;

        public static final int usedTextSize = 0x7f040571;
    }
    public static final class color {
        private color() { }

        public static final int ai_color = 0x7f06001b;

        public static final int ai_color_20 = 0x7f06001c;

        public static final int ai_color_50 = 0x7f06001d;

        public static final int bg_end = 0x7f060024;

        public static final int bg_guide = 0x7f060025;

        public static final int bg_page = 0x7f060026;

        public static final int bg_report = 0x7f060027;

        public static final int bg_rv_line = 0x7f060028;

        public static final int bg_set_view_line = 0x7f060029;

        public static final int bg_start = 0x7f06002a;

        public static final int bg_tab = 0x7f06002b;

        public static final int bg_table = 0x7f06002c;

        public static final int bg_table_bottom = 0x7f06002d;

        public static final int bg_table_fail = 0x7f06002e;

        public static final int bg_table_select = 0x7f06002f;

        public static final int bg_table_selected = 0x7f060030;

        public static final int bg_table_top = 0x7f060031;

        public static final int black = 0x7f060032;

        public static final int black30 = 0x7f060033;

        public static final int bubble_color_1 = 0x7f06003a;

        public static final int bubble_color_2 = 0x7f06003b;

        public static final int bubble_color_3 = 0x7f06003c;

        public static final int bubble_color_4 = 0x7f06003d;

        public static final int bubble_color_5 = 0x7f06003e;

        public static final int bubble_color_6 = 0x7f06003f;

        public static final int chat_receive_color = 0x7f060048;

        public static final int chat_shallow_color = 0x7f060049;

        public static final int choose_vehicle_bg = 0x7f06004a;

        public static final int choose_vehicle_bottom_bg = 0x7f06004b;

        public static final int choose_vehicle_line_bg = 0x7f06004c;

        public static final int color_178B59 = 0x7f06004d;

        public static final int color_333 = 0x7f06004e;

        public static final int color_666 = 0x7f06004f;

        public static final int color_686868 = 0x7f060050;

        public static final int color_999 = 0x7f060051;

        public static final int color_999999 = 0x7f060052;

        public static final int color_9B9B9B = 0x7f060053;

        public static final int color_9C9C9C = 0x7f060054;

        public static final int color_9D9E9E = 0x7f060055;

        public static final int color_A09B9B = 0x7f060056;

        public static final int color_CFCFCF = 0x7f060057;

        public static final int color_F1F1F1 = 0x7f060058;

        public static final int color_choose_vehicle_guide = 0x7f060059;

        public static final int color_common_bg = 0x7f06005a;

        public static final int color_dialog_cancel = 0x7f06005b;

        public static final int color_dialog_confirm = 0x7f06005c;

        public static final int color_dialog_msg = 0x7f06005d;

        public static final int color_dialog_title = 0x7f06005e;

        public static final int color_dialog_unit = 0x7f06005f;

        public static final int color_dialog_unit_title = 0x7f060060;

        public static final int color_divider = 0x7f060061;

        public static final int color_et_bg = 0x7f060062;

        public static final int color_forget_password = 0x7f060063;

        public static final int color_letter_bg = 0x7f060064;

        public static final int color_letter_bg_selected = 0x7f060065;

        public static final int color_loading = 0x7f060066;

        public static final int color_login_edit_hint = 0x7f060067;

        public static final int color_logo = 0x7f060068;

        public static final int color_progress_end = 0x7f060069;

        public static final int color_progress_mid = 0x7f06006a;

        public static final int color_progress_mid2 = 0x7f06006b;

        public static final int color_progress_mid3 = 0x7f06006c;

        public static final int color_progress_start = 0x7f06006d;

        public static final int color_progress_text = 0x7f06006e;

        public static final int color_table_content_text = 0x7f06006f;

        public static final int color_table_line = 0x7f060070;

        public static final int color_table_title_text = 0x7f060071;

        public static final int color_text_green = 0x7f060072;

        public static final int color_text_highlight = 0x7f060073;

        public static final int color_text_hint = 0x7f060074;

        public static final int color_text_main = 0x7f060075;

        public static final int color_text_sub = 0x7f060076;

        public static final int color_vehicle_first_letter = 0x7f060077;

        public static final int color_vehicle_guide = 0x7f060078;

        public static final int color_vehicle_name = 0x7f060079;

        public static final int common_background_color = 0x7f06007a;

        public static final int common_background_theme_color = 0x7f06007b;

        public static final int common_icon_color = 0x7f06007c;

        public static final int hint_color = 0x7f0600af;

        public static final int purple_200 = 0x7f0602f3;

        public static final int purple_500 = 0x7f0602f4;

        public static final int purple_700 = 0x7f0602f5;

        public static final int tab_text_selected_color = 0x7f060302;

        public static final int tab_text_unselected_color = 0x7f060303;

        public static final int teal_200 = 0x7f060304;

        public static final int teal_700 = 0x7f060305;

        public static final int theme_color = 0x7f060306;

        public static final int theme_color_20 = 0x7f060307;

        public static final int theme_color_30 = 0x7f060308;

        public static final int theme_color_50 = 0x7f060309;

        public static final int theme_color_60 = 0x7f06030a;

        public static final int theme_color_75 = 0x7f06030b;

        public static final int theme_color_85 = 0x7f06030c;

        public static final int theme_color_dark = 0x7f06030d;

        public static final int theme_color_shallow = 0x7f06030e;

        public static final int theme_color_yellow = 0x7f06030f;

        public static final int theme_color_yellow_50 = 0x7f060310;

        public static final int theme_gray_dark = 0x7f060311;

        public static final int theme_gray_shallow = 0x7f060312;

        public static final int theme_red = 0x7f060313;

        public static final int theme_text_color = 0x7f060314;

        public static final int theme_text_color_20 = 0x7f060315;

        public static final int theme_text_color_50 = 0x7f060316;

        public static final int theme_text_color_80 = 0x7f060317;

        public static final int tire_fail = 0x7f060318;

        public static final int tire_selected = 0x7f060319;

        public static final int title_main_color = 0x7f06031a;

        public static final int title_main_color_2 = 0x7f06031b;

        public static final int title_text_color = 0x7f06031c;

        public static final int transparent = 0x7f06031f;

        public static final int white = 0x7f06033c;

        public static final int white50 = 0x7f06033d;
    }
    public static final class dimen {
        private dimen() { }

        public static final int card_common_margin_left = 0x7f070052;

        public static final int dp_0 = 0x7f070094;

        public static final int dp_0_1 = 0x7f070095;

        public static final int dp_0_5 = 0x7f070096;

        public static final int dp_1 = 0x7f070097;

        public static final int dp_10 = 0x7f070098;

        public static final int dp_100 = 0x7f070099;

        public static final int dp_101 = 0x7f07009a;

        public static final int dp_102 = 0x7f07009b;

        public static final int dp_103 = 0x7f07009c;

        public static final int dp_104 = 0x7f07009d;

        public static final int dp_104_5 = 0x7f07009e;

        public static final int dp_105 = 0x7f07009f;

        public static final int dp_106 = 0x7f0700a0;

        public static final int dp_107 = 0x7f0700a1;

        public static final int dp_108 = 0x7f0700a2;

        public static final int dp_109 = 0x7f0700a3;

        public static final int dp_11 = 0x7f0700a4;

        public static final int dp_110 = 0x7f0700a5;

        public static final int dp_111 = 0x7f0700a6;

        public static final int dp_112 = 0x7f0700a7;

        public static final int dp_113 = 0x7f0700a8;

        public static final int dp_114 = 0x7f0700a9;

        public static final int dp_115 = 0x7f0700aa;

        public static final int dp_116 = 0x7f0700ab;

        public static final int dp_117 = 0x7f0700ac;

        public static final int dp_118 = 0x7f0700ad;

        public static final int dp_119 = 0x7f0700ae;

        public static final int dp_12 = 0x7f0700af;

        public static final int dp_120 = 0x7f0700b0;

        public static final int dp_121 = 0x7f0700b1;

        public static final int dp_122 = 0x7f0700b2;

        public static final int dp_123 = 0x7f0700b3;

        public static final int dp_124 = 0x7f0700b4;

        public static final int dp_125 = 0x7f0700b5;

        public static final int dp_126 = 0x7f0700b6;

        public static final int dp_127 = 0x7f0700b7;

        public static final int dp_128 = 0x7f0700b8;

        public static final int dp_129 = 0x7f0700b9;

        public static final int dp_13 = 0x7f0700ba;

        public static final int dp_130 = 0x7f0700bb;

        public static final int dp_131 = 0x7f0700bc;

        public static final int dp_132 = 0x7f0700bd;

        public static final int dp_133 = 0x7f0700be;

        public static final int dp_134 = 0x7f0700bf;

        public static final int dp_134_5 = 0x7f0700c0;

        public static final int dp_135 = 0x7f0700c1;

        public static final int dp_136 = 0x7f0700c2;

        public static final int dp_137 = 0x7f0700c3;

        public static final int dp_138 = 0x7f0700c4;

        public static final int dp_139 = 0x7f0700c5;

        public static final int dp_14 = 0x7f0700c6;

        public static final int dp_140 = 0x7f0700c7;

        public static final int dp_141 = 0x7f0700c8;

        public static final int dp_142 = 0x7f0700c9;

        public static final int dp_143 = 0x7f0700ca;

        public static final int dp_144 = 0x7f0700cb;

        public static final int dp_145 = 0x7f0700cc;

        public static final int dp_146 = 0x7f0700cd;

        public static final int dp_147 = 0x7f0700ce;

        public static final int dp_148 = 0x7f0700cf;

        public static final int dp_149 = 0x7f0700d0;

        public static final int dp_15 = 0x7f0700d1;

        public static final int dp_150 = 0x7f0700d2;

        public static final int dp_151 = 0x7f0700d3;

        public static final int dp_152 = 0x7f0700d4;

        public static final int dp_153 = 0x7f0700d5;

        public static final int dp_154 = 0x7f0700d6;

        public static final int dp_155 = 0x7f0700d7;

        public static final int dp_156 = 0x7f0700d8;

        public static final int dp_157 = 0x7f0700d9;

        public static final int dp_158 = 0x7f0700da;

        public static final int dp_159 = 0x7f0700db;

        public static final int dp_16 = 0x7f0700dc;

        public static final int dp_160 = 0x7f0700dd;

        public static final int dp_161 = 0x7f0700de;

        public static final int dp_162 = 0x7f0700df;

        public static final int dp_163 = 0x7f0700e0;

        public static final int dp_164 = 0x7f0700e1;

        public static final int dp_165 = 0x7f0700e2;

        public static final int dp_166 = 0x7f0700e3;

        public static final int dp_167 = 0x7f0700e4;

        public static final int dp_168 = 0x7f0700e5;

        public static final int dp_169 = 0x7f0700e6;

        public static final int dp_17 = 0x7f0700e7;

        public static final int dp_170 = 0x7f0700e8;

        public static final int dp_171 = 0x7f0700e9;

        public static final int dp_172 = 0x7f0700ea;

        public static final int dp_173 = 0x7f0700eb;

        public static final int dp_174 = 0x7f0700ec;

        public static final int dp_175 = 0x7f0700ed;

        public static final int dp_176 = 0x7f0700ee;

        public static final int dp_177 = 0x7f0700ef;

        public static final int dp_178 = 0x7f0700f0;

        public static final int dp_179 = 0x7f0700f1;

        public static final int dp_18 = 0x7f0700f2;

        public static final int dp_180 = 0x7f0700f3;

        public static final int dp_181 = 0x7f0700f4;

        public static final int dp_182 = 0x7f0700f5;

        public static final int dp_183 = 0x7f0700f6;

        public static final int dp_184 = 0x7f0700f7;

        public static final int dp_185 = 0x7f0700f8;

        public static final int dp_186 = 0x7f0700f9;

        public static final int dp_187 = 0x7f0700fa;

        public static final int dp_188 = 0x7f0700fb;

        public static final int dp_189 = 0x7f0700fc;

        public static final int dp_19 = 0x7f0700fd;

        public static final int dp_190 = 0x7f0700fe;

        public static final int dp_191 = 0x7f0700ff;

        public static final int dp_191_25 = 0x7f070100;

        public static final int dp_192 = 0x7f070101;

        public static final int dp_193 = 0x7f070102;

        public static final int dp_194 = 0x7f070103;

        public static final int dp_195 = 0x7f070104;

        public static final int dp_196 = 0x7f070105;

        public static final int dp_197 = 0x7f070106;

        public static final int dp_198 = 0x7f070107;

        public static final int dp_199 = 0x7f070108;

        public static final int dp_1_5 = 0x7f070109;

        public static final int dp_2 = 0x7f07010a;

        public static final int dp_20 = 0x7f07010b;

        public static final int dp_200 = 0x7f07010c;

        public static final int dp_201 = 0x7f07010d;

        public static final int dp_202 = 0x7f07010e;

        public static final int dp_203 = 0x7f07010f;

        public static final int dp_204 = 0x7f070110;

        public static final int dp_205 = 0x7f070111;

        public static final int dp_206 = 0x7f070112;

        public static final int dp_207 = 0x7f070113;

        public static final int dp_208 = 0x7f070114;

        public static final int dp_209 = 0x7f070115;

        public static final int dp_21 = 0x7f070116;

        public static final int dp_210 = 0x7f070117;

        public static final int dp_211 = 0x7f070118;

        public static final int dp_212 = 0x7f070119;

        public static final int dp_213 = 0x7f07011a;

        public static final int dp_214 = 0x7f07011b;

        public static final int dp_215 = 0x7f07011c;

        public static final int dp_216 = 0x7f07011d;

        public static final int dp_217 = 0x7f07011e;

        public static final int dp_218 = 0x7f07011f;

        public static final int dp_219 = 0x7f070120;

        public static final int dp_22 = 0x7f070121;

        public static final int dp_220 = 0x7f070122;

        public static final int dp_221 = 0x7f070123;

        public static final int dp_222 = 0x7f070124;

        public static final int dp_223 = 0x7f070125;

        public static final int dp_224 = 0x7f070126;

        public static final int dp_225 = 0x7f070127;

        public static final int dp_226 = 0x7f070128;

        public static final int dp_227 = 0x7f070129;

        public static final int dp_228 = 0x7f07012a;

        public static final int dp_229 = 0x7f07012b;

        public static final int dp_23 = 0x7f07012c;

        public static final int dp_230 = 0x7f07012d;

        public static final int dp_231 = 0x7f07012e;

        public static final int dp_232 = 0x7f07012f;

        public static final int dp_233 = 0x7f070130;

        public static final int dp_234 = 0x7f070131;

        public static final int dp_235 = 0x7f070132;

        public static final int dp_236 = 0x7f070133;

        public static final int dp_237 = 0x7f070134;

        public static final int dp_238 = 0x7f070135;

        public static final int dp_239 = 0x7f070136;

        public static final int dp_24 = 0x7f070137;

        public static final int dp_240 = 0x7f070138;

        public static final int dp_241 = 0x7f070139;

        public static final int dp_242 = 0x7f07013a;

        public static final int dp_243 = 0x7f07013b;

        public static final int dp_244 = 0x7f07013c;

        public static final int dp_245 = 0x7f07013d;

        public static final int dp_246 = 0x7f07013e;

        public static final int dp_247 = 0x7f07013f;

        public static final int dp_248 = 0x7f070140;

        public static final int dp_249 = 0x7f070141;

        public static final int dp_25 = 0x7f070142;

        public static final int dp_250 = 0x7f070143;

        public static final int dp_251 = 0x7f070144;

        public static final int dp_252 = 0x7f070145;

        public static final int dp_253 = 0x7f070146;

        public static final int dp_254 = 0x7f070147;

        public static final int dp_255 = 0x7f070148;

        public static final int dp_256 = 0x7f070149;

        public static final int dp_257 = 0x7f07014a;

        public static final int dp_258 = 0x7f07014b;

        public static final int dp_259 = 0x7f07014c;

        public static final int dp_26 = 0x7f07014d;

        public static final int dp_260 = 0x7f07014e;

        public static final int dp_261 = 0x7f07014f;

        public static final int dp_262 = 0x7f070150;

        public static final int dp_263 = 0x7f070151;

        public static final int dp_264 = 0x7f070152;

        public static final int dp_265 = 0x7f070153;

        public static final int dp_266 = 0x7f070154;

        public static final int dp_267 = 0x7f070155;

        public static final int dp_268 = 0x7f070156;

        public static final int dp_269 = 0x7f070157;

        public static final int dp_27 = 0x7f070158;

        public static final int dp_270 = 0x7f070159;

        public static final int dp_271 = 0x7f07015a;

        public static final int dp_272 = 0x7f07015b;

        public static final int dp_273 = 0x7f07015c;

        public static final int dp_274 = 0x7f07015d;

        public static final int dp_275 = 0x7f07015e;

        public static final int dp_276 = 0x7f07015f;

        public static final int dp_277 = 0x7f070160;

        public static final int dp_278 = 0x7f070161;

        public static final int dp_279 = 0x7f070162;

        public static final int dp_28 = 0x7f070163;

        public static final int dp_280 = 0x7f070164;

        public static final int dp_281 = 0x7f070165;

        public static final int dp_282 = 0x7f070166;

        public static final int dp_283 = 0x7f070167;

        public static final int dp_284 = 0x7f070168;

        public static final int dp_285 = 0x7f070169;

        public static final int dp_286 = 0x7f07016a;

        public static final int dp_287 = 0x7f07016b;

        public static final int dp_288 = 0x7f07016c;

        public static final int dp_289 = 0x7f07016d;

        public static final int dp_29 = 0x7f07016e;

        public static final int dp_290 = 0x7f07016f;

        public static final int dp_291 = 0x7f070170;

        public static final int dp_292 = 0x7f070171;

        public static final int dp_293 = 0x7f070172;

        public static final int dp_294 = 0x7f070173;

        public static final int dp_295 = 0x7f070174;

        public static final int dp_296 = 0x7f070175;

        public static final int dp_297 = 0x7f070176;

        public static final int dp_298 = 0x7f070177;

        public static final int dp_299 = 0x7f070178;

        public static final int dp_2_5 = 0x7f070179;

        public static final int dp_3 = 0x7f07017a;

        public static final int dp_30 = 0x7f07017b;

        public static final int dp_300 = 0x7f07017c;

        public static final int dp_301 = 0x7f07017d;

        public static final int dp_302 = 0x7f07017e;

        public static final int dp_303 = 0x7f07017f;

        public static final int dp_304 = 0x7f070180;

        public static final int dp_305 = 0x7f070181;

        public static final int dp_306 = 0x7f070182;

        public static final int dp_307 = 0x7f070183;

        public static final int dp_308 = 0x7f070184;

        public static final int dp_309 = 0x7f070185;

        public static final int dp_31 = 0x7f070186;

        public static final int dp_310 = 0x7f070187;

        public static final int dp_311 = 0x7f070188;

        public static final int dp_312 = 0x7f070189;

        public static final int dp_313 = 0x7f07018a;

        public static final int dp_314 = 0x7f07018b;

        public static final int dp_315 = 0x7f07018c;

        public static final int dp_316 = 0x7f07018d;

        public static final int dp_317 = 0x7f07018e;

        public static final int dp_318 = 0x7f07018f;

        public static final int dp_319 = 0x7f070190;

        public static final int dp_32 = 0x7f070191;

        public static final int dp_320 = 0x7f070192;

        public static final int dp_321 = 0x7f070193;

        public static final int dp_322 = 0x7f070194;

        public static final int dp_323 = 0x7f070195;

        public static final int dp_324 = 0x7f070196;

        public static final int dp_325 = 0x7f070197;

        public static final int dp_326 = 0x7f070198;

        public static final int dp_327 = 0x7f070199;

        public static final int dp_328 = 0x7f07019a;

        public static final int dp_329 = 0x7f07019b;

        public static final int dp_33 = 0x7f07019c;

        public static final int dp_330 = 0x7f07019d;

        public static final int dp_331 = 0x7f07019e;

        public static final int dp_332 = 0x7f07019f;

        public static final int dp_333 = 0x7f0701a0;

        public static final int dp_334 = 0x7f0701a1;

        public static final int dp_335 = 0x7f0701a2;

        public static final int dp_336 = 0x7f0701a3;

        public static final int dp_337 = 0x7f0701a4;

        public static final int dp_338 = 0x7f0701a5;

        public static final int dp_339 = 0x7f0701a6;

        public static final int dp_34 = 0x7f0701a7;

        public static final int dp_340 = 0x7f0701a8;

        public static final int dp_341 = 0x7f0701a9;

        public static final int dp_342 = 0x7f0701aa;

        public static final int dp_343 = 0x7f0701ab;

        public static final int dp_344 = 0x7f0701ac;

        public static final int dp_345 = 0x7f0701ad;

        public static final int dp_346 = 0x7f0701ae;

        public static final int dp_347 = 0x7f0701af;

        public static final int dp_348 = 0x7f0701b0;

        public static final int dp_349 = 0x7f0701b1;

        public static final int dp_35 = 0x7f0701b2;

        public static final int dp_350 = 0x7f0701b3;

        public static final int dp_351 = 0x7f0701b4;

        public static final int dp_352 = 0x7f0701b5;

        public static final int dp_353 = 0x7f0701b6;

        public static final int dp_354 = 0x7f0701b7;

        public static final int dp_355 = 0x7f0701b8;

        public static final int dp_356 = 0x7f0701b9;

        public static final int dp_357 = 0x7f0701ba;

        public static final int dp_358 = 0x7f0701bb;

        public static final int dp_359 = 0x7f0701bc;

        public static final int dp_36 = 0x7f0701bd;

        public static final int dp_360 = 0x7f0701be;

        public static final int dp_365 = 0x7f0701bf;

        public static final int dp_37 = 0x7f0701c0;

        public static final int dp_370 = 0x7f0701c1;

        public static final int dp_38 = 0x7f0701c2;

        public static final int dp_39 = 0x7f0701c3;

        public static final int dp_3_5 = 0x7f0701c4;

        public static final int dp_4 = 0x7f0701c5;

        public static final int dp_40 = 0x7f0701c6;

        public static final int dp_400 = 0x7f0701c7;

        public static final int dp_41 = 0x7f0701c8;

        public static final int dp_410 = 0x7f0701c9;

        public static final int dp_42 = 0x7f0701ca;

        public static final int dp_422 = 0x7f0701cb;

        public static final int dp_43 = 0x7f0701cc;

        public static final int dp_44 = 0x7f0701cd;

        public static final int dp_45 = 0x7f0701ce;

        public static final int dp_46 = 0x7f0701cf;

        public static final int dp_47 = 0x7f0701d0;

        public static final int dp_472 = 0x7f0701d1;

        public static final int dp_48 = 0x7f0701d2;

        public static final int dp_49 = 0x7f0701d3;

        public static final int dp_4_5 = 0x7f0701d4;

        public static final int dp_5 = 0x7f0701d5;

        public static final int dp_50 = 0x7f0701d6;

        public static final int dp_500 = 0x7f0701d7;

        public static final int dp_51 = 0x7f0701d8;

        public static final int dp_52 = 0x7f0701d9;

        public static final int dp_53 = 0x7f0701da;

        public static final int dp_54 = 0x7f0701db;

        public static final int dp_55 = 0x7f0701dc;

        public static final int dp_56 = 0x7f0701dd;

        public static final int dp_57 = 0x7f0701de;

        public static final int dp_58 = 0x7f0701df;

        public static final int dp_59 = 0x7f0701e0;

        public static final int dp_6 = 0x7f0701e1;

        public static final int dp_60 = 0x7f0701e2;

        public static final int dp_600 = 0x7f0701e3;

        public static final int dp_61 = 0x7f0701e4;

        public static final int dp_62 = 0x7f0701e5;

        public static final int dp_63 = 0x7f0701e6;

        public static final int dp_64 = 0x7f0701e7;

        public static final int dp_640 = 0x7f0701e8;

        public static final int dp_65 = 0x7f0701e9;

        public static final int dp_66 = 0x7f0701ea;

        public static final int dp_67 = 0x7f0701eb;

        public static final int dp_68 = 0x7f0701ec;

        public static final int dp_69 = 0x7f0701ed;

        public static final int dp_7 = 0x7f0701ee;

        public static final int dp_70 = 0x7f0701ef;

        public static final int dp_71 = 0x7f0701f0;

        public static final int dp_72 = 0x7f0701f1;

        public static final int dp_720 = 0x7f0701f2;

        public static final int dp_73 = 0x7f0701f3;

        public static final int dp_74 = 0x7f0701f4;

        public static final int dp_75 = 0x7f0701f5;

        public static final int dp_76 = 0x7f0701f6;

        public static final int dp_77 = 0x7f0701f7;

        public static final int dp_78 = 0x7f0701f8;

        public static final int dp_79 = 0x7f0701f9;

        public static final int dp_7_5 = 0x7f0701fa;

        public static final int dp_8 = 0x7f0701fb;

        public static final int dp_80 = 0x7f0701fc;

        public static final int dp_81 = 0x7f0701fd;

        public static final int dp_82 = 0x7f0701fe;

        public static final int dp_83 = 0x7f0701ff;

        public static final int dp_84 = 0x7f070200;

        public static final int dp_85 = 0x7f070201;

        public static final int dp_86 = 0x7f070202;

        public static final int dp_87 = 0x7f070203;

        public static final int dp_88 = 0x7f070204;

        public static final int dp_89 = 0x7f070205;

        public static final int dp_9 = 0x7f070206;

        public static final int dp_90 = 0x7f070207;

        public static final int dp_91 = 0x7f070208;

        public static final int dp_92 = 0x7f070209;

        public static final int dp_93 = 0x7f07020a;

        public static final int dp_94 = 0x7f07020b;

        public static final int dp_95 = 0x7f07020c;

        public static final int dp_96 = 0x7f07020d;

        public static final int dp_97 = 0x7f07020e;

        public static final int dp_98 = 0x7f07020f;

        public static final int dp_99 = 0x7f070210;

        public static final int dp_m_1 = 0x7f070211;

        public static final int dp_m_10 = 0x7f070212;

        public static final int dp_m_12 = 0x7f070213;

        public static final int dp_m_2 = 0x7f070214;

        public static final int dp_m_20 = 0x7f070215;

        public static final int dp_m_30 = 0x7f070216;

        public static final int dp_m_5 = 0x7f070217;

        public static final int dp_m_60 = 0x7f070218;

        public static final int dp_m_8 = 0x7f070219;

        public static final int home_tab_height = 0x7f070224;

        public static final int sp_10 = 0x7f070446;

        public static final int sp_11 = 0x7f070447;

        public static final int sp_12 = 0x7f070448;

        public static final int sp_13 = 0x7f070449;

        public static final int sp_14 = 0x7f07044a;

        public static final int sp_15 = 0x7f07044b;

        public static final int sp_16 = 0x7f07044c;

        public static final int sp_17 = 0x7f07044d;

        public static final int sp_18 = 0x7f07044e;

        public static final int sp_19 = 0x7f07044f;

        public static final int sp_20 = 0x7f070450;

        public static final int sp_21 = 0x7f070451;

        public static final int sp_22 = 0x7f070452;

        public static final int sp_23 = 0x7f070453;

        public static final int sp_24 = 0x7f070454;

        public static final int sp_25 = 0x7f070455;

        public static final int sp_28 = 0x7f070456;

        public static final int sp_30 = 0x7f070457;

        public static final int sp_32 = 0x7f070458;

        public static final int sp_34 = 0x7f070459;

        public static final int sp_36 = 0x7f07045a;

        public static final int sp_38 = 0x7f07045b;

        public static final int sp_40 = 0x7f07045c;

        public static final int sp_42 = 0x7f07045d;

        public static final int sp_48 = 0x7f07045e;

        public static final int sp_50 = 0x7f07045f;

        public static final int sp_6 = 0x7f070460;

        public static final int sp_7 = 0x7f070461;

        public static final int sp_8 = 0x7f070462;

        public static final int sp_80 = 0x7f070463;

        public static final int sp_9 = 0x7f070464;
    }
    public static final class drawable {
        private drawable() { }

        public static final int activity_bg = 0x7f08007a;

        public static final int activity_main_bg = 0x7f08007b;

        public static final int activity_update_bg = 0x7f08007c;

        public static final int base_back = 0x7f080081;

        public static final int bg_activate_btn = 0x7f080082;

        public static final int bg_activity_main_device_data = 0x7f080083;

        public static final int bg_activity_main_device_data_no = 0x7f080084;

        public static final int bg_base_dialog = 0x7f080085;

        public static final int bg_btn = 0x7f080086;

        public static final int bg_btn_disable = 0x7f080087;

        public static final int bg_btn_pressed = 0x7f080088;

        public static final int bg_btn_s = 0x7f080089;

        public static final int bg_cancel_btn = 0x7f08008a;

        public static final int bg_checkbox = 0x7f08008b;

        public static final int bg_dialog_btn_cancel = 0x7f08008c;

        public static final int bg_dialog_btn_cancel_left = 0x7f08008d;

        public static final int bg_dialog_btn_confirm = 0x7f08008e;

        public static final int bg_dialog_btn_confirm_right = 0x7f08008f;

        public static final int bg_et_l = 0x7f080090;

        public static final int bg_function_item = 0x7f080091;

        public static final int bg_green_button = 0x7f080092;

        public static final int bg_guide_1_msg = 0x7f080093;

        public static final int bg_input_id = 0x7f080094;

        public static final int bg_item_input_id = 0x7f080095;

        public static final int bg_letter_guide = 0x7f080096;

        public static final int bg_letter_guide_show = 0x7f080097;

        public static final int bg_login_button = 0x7f080098;

        public static final int bg_login_edittext = 0x7f080099;

        public static final int bg_main_activity = 0x7f08009a;

        public static final int bg_main_ai_button = 0x7f08009b;

        public static final int bg_main_btn_layout = 0x7f08009c;

        public static final int bg_main_button = 0x7f08009d;

        public static final int bg_model_choose = 0x7f08009e;

        public static final int bg_new_tip = 0x7f08009f;

        public static final int bg_programme_loading = 0x7f0800a0;

        public static final int bg_repair_shop_edit = 0x7f0800a1;

        public static final int bg_report_btn = 0x7f0800a2;

        public static final int bg_search_edit = 0x7f0800a3;

        public static final int bg_search_vehicle = 0x7f0800a4;

        public static final int bg_selected = 0x7f0800a5;

        public static final int bg_tab = 0x7f0800a6;

        public static final int bg_table_bottom = 0x7f0800a7;

        public static final int bg_table_bottom2 = 0x7f0800a8;

        public static final int bg_table_fail = 0x7f0800a9;

        public static final int bg_table_header = 0x7f0800aa;

        public static final int bg_table_top = 0x7f0800ab;

        public static final int bg_text = 0x7f0800ac;

        public static final int bg_text_gray = 0x7f0800ad;

        public static final int bg_text_l = 0x7f0800ae;

        public static final int bg_tire_5_last = 0x7f0800af;

        public static final int bg_tire_5_last_exception = 0x7f0800b0;

        public static final int bg_tire_5_last_fail = 0x7f0800b1;

        public static final int bg_tire_5_last_select = 0x7f0800b2;

        public static final int bg_tire_5_last_success = 0x7f0800b3;

        public static final int bg_tire_5_left = 0x7f0800b4;

        public static final int bg_tire_5_left_exception = 0x7f0800b5;

        public static final int bg_tire_5_left_fail = 0x7f0800b6;

        public static final int bg_tire_5_left_select = 0x7f0800b7;

        public static final int bg_tire_5_left_success = 0x7f0800b8;

        public static final int bg_tire_5_right = 0x7f0800b9;

        public static final int bg_tire_5_right_exception = 0x7f0800ba;

        public static final int bg_tire_5_right_fail = 0x7f0800bb;

        public static final int bg_tire_5_right_select = 0x7f0800bc;

        public static final int bg_tire_5_right_success = 0x7f0800bd;

        public static final int bg_tire_fail = 0x7f0800be;

        public static final int bg_tire_position_left = 0x7f0800bf;

        public static final int bg_tire_position_right = 0x7f0800c0;

        public static final int bg_tire_success = 0x7f0800c1;

        public static final int bg_unit_choose_item_alone = 0x7f0800c2;

        public static final int bg_unit_choose_item_bottom = 0x7f0800c3;

        public static final int bg_unit_choose_item_middle = 0x7f0800c4;

        public static final int bg_unit_choose_item_top = 0x7f0800c5;

        public static final int bg_vehicle_4 = 0x7f0800c6;

        public static final int bg_vehicle_5 = 0x7f0800c7;

        public static final int bg_vehicle_6 = 0x7f0800c8;

        public static final int bg_vehicle_first_letter = 0x7f0800c9;

        public static final int ble_search_bg = 0x7f0800ca;

        public static final int checkbox_red_cheched = 0x7f0800d3;

        public static final int checkbox_red_normal = 0x7f0800d4;

        public static final int color_letter_guide_text = 0x7f0800d5;

        public static final int common_bg_bottom = 0x7f0800d6;

        public static final int common_bg_top = 0x7f0800d7;

        public static final int common_btn = 0x7f0800d8;

        public static final int common_dialog_bg = 0x7f0800d9;

        public static final int common_dialog_bg_white = 0x7f0800da;

        public static final int common_done_white = 0x7f0800db;

        public static final int common_error_white = 0x7f0800dc;

        public static final int common_item_bg = 0x7f0800dd;

        public static final int common_item_bg_l = 0x7f0800de;

        public static final int common_item_bg_press = 0x7f0800df;

        public static final int common_rect_bg = 0x7f0800e0;

        public static final int connect_bg = 0x7f0800e1;

        public static final int cursor = 0x7f0800e2;

        public static final int divider = 0x7f0800ed;

        public static final int edittext_bg_selected_theme_color = 0x7f0800ee;

        public static final int edittext_bg_selector_theme_color = 0x7f0800ef;

        public static final int edittext_bg_unselected_theme_color = 0x7f0800f0;

        public static final int gradient_shape = 0x7f0800f4;

        public static final int grid_item_background = 0x7f0800f5;

        public static final int ic_activate_hint = 0x7f0800f6;

        public static final int ic_activate_hint_usb = 0x7f0800f7;

        public static final int ic_ai = 0x7f0800f8;

        public static final int ic_arrow = 0x7f0800f9;

        public static final int ic_background = 0x7f0800fb;

        public static final int ic_boot_version = 0x7f0800fc;

        public static final int ic_close = 0x7f080105;

        public static final int ic_common_back = 0x7f080106;

        public static final int ic_connected = 0x7f080107;

        public static final int ic_download = 0x7f080108;

        public static final int ic_guide_1 = 0x7f080109;

        public static final int ic_info = 0x7f08010a;

        public static final int ic_launcher = 0x7f08010c;

        public static final int ic_launcher_background = 0x7f08010d;

        public static final int ic_launcher_foreground = 0x7f08010e;

        public static final int ic_list_car = 0x7f08010f;

        public static final int ic_list_oe = 0x7f080110;

        public static final int ic_local_document = 0x7f080111;

        public static final int ic_login = 0x7f080112;

        public static final int ic_main_academy = 0x7f080116;

        public static final int ic_main_btn_ai = 0x7f080117;

        public static final int ic_main_btn_ai_blue = 0x7f080118;

        public static final int ic_main_btn_mall = 0x7f080119;

        public static final int ic_main_choose_area = 0x7f08011a;

        public static final int ic_main_choose_car = 0x7f08011b;

        public static final int ic_main_choose_history = 0x7f08011c;

        public static final int ic_main_choose_oe = 0x7f08011d;

        public static final int ic_main_choose_report = 0x7f08011e;

        public static final int ic_not_connected = 0x7f080123;

        public static final int ic_online_browsing = 0x7f080124;

        public static final int ic_programme_loading = 0x7f080125;

        public static final int ic_send = 0x7f080127;

        public static final int ic_set_about = 0x7f080128;

        public static final int ic_set_boot_version = 0x7f080129;

        public static final int ic_set_factory = 0x7f08012a;

        public static final int ic_set_help = 0x7f08012b;

        public static final int ic_set_language = 0x7f08012c;

        public static final int ic_set_unit_choose = 0x7f08012d;

        public static final int ic_set_version = 0x7f08012e;

        public static final int ic_setting = 0x7f08012f;

        public static final int ic_settings = 0x7f080130;

        public static final int ic_theme_dark = 0x7f080131;

        public static final int ic_theme_light = 0x7f080132;

        public static final int icon_disconnect = 0x7f080133;

        public static final int icon_tire_last_select = 0x7f080134;

        public static final int icon_tire_last_unselect = 0x7f080135;

        public static final int icon_tire_left_select = 0x7f080136;

        public static final int icon_tire_left_unselect = 0x7f080137;

        public static final int icon_tire_right_select = 0x7f080138;

        public static final int icon_tire_right_unselect = 0x7f080139;

        public static final int img_data_empty = 0x7f08013a;

        public static final int img_delete = 0x7f08013b;

        public static final int img_logo = 0x7f08013c;

        public static final int img_sensor = 0x7f08013d;

        public static final int img_update = 0x7f08013e;

        public static final int item_ble_bg = 0x7f080141;

        public static final int item_car_bg = 0x7f080142;

        public static final int item_car_bg_press = 0x7f080143;

        public static final int letter_bg = 0x7f080144;

        public static final int letter_bg_selected = 0x7f080145;

        public static final int line = 0x7f080146;

        public static final int loading_icon = 0x7f080147;

        public static final int m_297_100 = 0x7f080153;

        public static final int main_circle_bg = 0x7f080154;

        public static final int progressbar_download = 0x7f08019a;

        public static final int progressbarbg = 0x7f08019b;

        public static final int rectangle_bg = 0x7f0801da;

        public static final int report_circle_line = 0x7f0801db;

        public static final int report_line = 0x7f0801dc;

        public static final int report_seal = 0x7f0801dd;

        public static final int report_subtitle_left = 0x7f0801de;

        public static final int report_subtitle_right = 0x7f0801df;

        public static final int report_top_icon = 0x7f0801e0;

        public static final int select_checkbox_red = 0x7f0801e1;

        public static final int selector_checkbox = 0x7f0801e2;

        public static final int selector_checkbox_checked = 0x7f0801e3;

        public static final int selector_common_item_bg = 0x7f0801e4;

        public static final int selector_item_car_bg = 0x7f0801e5;

        public static final int selector_selected = 0x7f0801e6;

        public static final int selector_unselected = 0x7f0801e7;

        public static final int shape_08dp_stoke_shallow_gray_15dp = 0x7f0801e8;

        public static final int shape_ai_test_bg = 0x7f0801e9;

        public static final int shape_button_bg = 0x7f0801ea;

        public static final int shape_chat_receive_bg = 0x7f0801eb;

        public static final int shape_common_bg_20dp = 0x7f0801ec;

        public static final int shape_common_bg_radius20 = 0x7f0801ed;

        public static final int shape_shallow_gray_top_radius15 = 0x7f0801ee;

        public static final int shape_theme_color50_radius99 = 0x7f0801ef;

        public static final int shape_theme_color_20_15dp = 0x7f0801f0;

        public static final int shape_theme_color_20_99dp_bg = 0x7f0801f1;

        public static final int shape_theme_color_20dp = 0x7f0801f2;

        public static final int shape_theme_color_50_10dp_bg = 0x7f0801f3;

        public static final int shape_theme_color_50_12dp_bg = 0x7f0801f4;

        public static final int shape_theme_color_50_20dp_bg = 0x7f0801f5;

        public static final int shape_theme_color_50_bottom15dp = 0x7f0801f6;

        public static final int shape_theme_color_75_10dp_bg = 0x7f0801f7;

        public static final int share_img_delete = 0x7f0801f8;

        public static final int svg_arrow_right = 0x7f0801f9;

        public static final int svg_black_back = 0x7f0801fa;

        public static final int svg_checked = 0x7f0801fb;

        public static final int svg_clear = 0x7f0801fc;

        public static final int svg_exception = 0x7f0801fd;

        public static final int svg_exit_black = 0x7f0801fe;

        public static final int svg_header_oe = 0x7f0801ff;

        public static final int svg_input_clear = 0x7f080200;

        public static final int svg_logout = 0x7f080201;

        public static final int svg_menu_black = 0x7f080202;

        public static final int svg_modify_password = 0x7f080203;

        public static final int svg_oe_tab_icon_select = 0x7f080204;

        public static final int svg_oe_tab_icon_unselect = 0x7f080205;

        public static final int svg_right_white = 0x7f080206;

        public static final int svg_search = 0x7f080207;

        public static final int svg_select = 0x7f080208;

        public static final int svg_set_help = 0x7f080209;

        public static final int svg_set_tab_icon_select = 0x7f08020a;

        public static final int svg_set_tab_icon_unselect = 0x7f08020b;

        public static final int svg_set_update = 0x7f08020c;

        public static final int svg_shop_tab_icon_select = 0x7f08020d;

        public static final int svg_shop_tab_icon_unselect = 0x7f08020e;

        public static final int svg_tab_selected = 0x7f08020f;

        public static final int svg_tab_unselected = 0x7f080210;

        public static final int svg_tpms_tab_icon_select = 0x7f080211;

        public static final int svg_tpms_tab_icon_unselect = 0x7f080212;

        public static final int svg_unchecked = 0x7f080213;

        public static final int svg_unselect = 0x7f080214;

        public static final int svg_update = 0x7f080215;

        public static final int svg_wait = 0x7f080216;

        public static final int svg_white_back = 0x7f080217;

        public static final int tab_bg = 0x7f080218;

        public static final int tab_bg_s = 0x7f080219;

        public static final int tab_selected_bg = 0x7f08021a;

        public static final int tab_unselected_bg = 0x7f08021b;

        public static final int theme_color_edittext_bg = 0x7f08021d;

        public static final int toast_error_bg = 0x7f08021e;

        public static final int toast_error_ic = 0x7f08021f;

        public static final int tpms_car_bg = 0x7f080222;

        public static final int tpms_car_bg_five = 0x7f080223;

        public static final int tpms_car_bg_six = 0x7f080224;

        public static final int tpms_gun_img = 0x7f080225;

        public static final int tpms_gun_img_fix = 0x7f080226;

        public static final int tpms_gun_img_half = 0x7f080227;

        public static final int tpms_gun_img_s = 0x7f080228;

        public static final int tpms_keyboard_bg = 0x7f080229;

        public static final int tpms_keyboard_bg_l = 0x7f08022a;

        public static final int tpms_loading_anim = 0x7f08022b;

        public static final int tpms_program_hint = 0x7f08022c;

        public static final int tpms_program_hint_usb = 0x7f08022d;

        public static final int tpms_programming = 0x7f08022e;

        public static final int tpms_programming1 = 0x7f08022f;

        public static final int tpms_programming2 = 0x7f080230;

        public static final int tpms_programming3 = 0x7f080231;

        public static final int tpms_programming4 = 0x7f080232;

        public static final int tpms_programming5 = 0x7f080233;

        public static final int tpms_programming6 = 0x7f080234;

        public static final int tpms_splash1 = 0x7f080235;

        public static final int tpms_splash10 = 0x7f080236;

        public static final int tpms_splash11 = 0x7f080237;

        public static final int tpms_splash12 = 0x7f080238;

        public static final int tpms_splash13 = 0x7f080239;

        public static final int tpms_splash14 = 0x7f08023a;

        public static final int tpms_splash15 = 0x7f08023b;

        public static final int tpms_splash16 = 0x7f08023c;

        public static final int tpms_splash17 = 0x7f08023d;

        public static final int tpms_splash18 = 0x7f08023e;

        public static final int tpms_splash19 = 0x7f08023f;

        public static final int tpms_splash2 = 0x7f080240;

        public static final int tpms_splash20 = 0x7f080241;

        public static final int tpms_splash21 = 0x7f080242;

        public static final int tpms_splash22 = 0x7f080243;

        public static final int tpms_splash23 = 0x7f080244;

        public static final int tpms_splash24 = 0x7f080245;

        public static final int tpms_splash25 = 0x7f080246;

        public static final int tpms_splash26 = 0x7f080247;

        public static final int tpms_splash27 = 0x7f080248;

        public static final int tpms_splash28 = 0x7f080249;

        public static final int tpms_splash29 = 0x7f08024a;

        public static final int tpms_splash3 = 0x7f08024b;

        public static final int tpms_splash30 = 0x7f08024c;

        public static final int tpms_splash31 = 0x7f08024d;

        public static final int tpms_splash32 = 0x7f08024e;

        public static final int tpms_splash33 = 0x7f08024f;

        public static final int tpms_splash4 = 0x7f080250;

        public static final int tpms_splash5 = 0x7f080251;

        public static final int tpms_splash6 = 0x7f080252;

        public static final int tpms_splash7 = 0x7f080253;

        public static final int tpms_splash8 = 0x7f080254;

        public static final int tpms_splash9 = 0x7f080255;

        public static final int tpms_splash_anim = 0x7f080256;

        public static final int tpms_splash_bg = 0x7f080257;

        public static final int tpms_table_bottom = 0x7f080258;

        public static final int tpms_table_bottom_unselected = 0x7f080259;

        public static final int tpms_table_top = 0x7f08025a;

        public static final int tpms_tire_bg = 0x7f08025b;

        public static final int tpms_tire_selected = 0x7f08025c;

        public static final int tpms_tire_selected2 = 0x7f08025d;

        public static final int tpms_tire_st_bg = 0x7f08025e;

        public static final int tpms_tire_unselected = 0x7f08025f;

        public static final int tpms_tire_unselected2 = 0x7f080260;
    }
    public static final class id {
        private id() { }

        public static final int base_loading_dialog_progress = 0x7f090070;

        public static final int base_loading_dialog_result_img = 0x7f090071;

        public static final int base_loading_dialog_text = 0x7f090072;

        public static final int contentInjectView = 0x7f0900c5;

        public static final int content_layout = 0x7f0900c7;

        public static final int content_tv = 0x7f0900c8;

        public static final int desc_layout = 0x7f0900df;

        public static final int empty_view = 0x7f0900ff;

        public static final int iv = 0x7f090189;

        public static final int iv_close = 0x7f090197;

        public static final int layout_content = 0x7f0901b1;

        public static final int layout_root = 0x7f0901b7;

        public static final int layout_title = 0x7f0901bc;

        public static final int left_icon = 0x7f0901c4;

        public static final int message = 0x7f090207;

        public static final int no_btn = 0x7f09023e;

        public static final int right_icon = 0x7f090288;

        public static final int rl_content = 0x7f09028c;

        public static final int tab = 0x7f0902fd;

        public static final int titleBar = 0x7f090327;

        public static final int titleIvBack = 0x7f090329;

        public static final int titleIvExit = 0x7f09032a;

        public static final int titleIvMenu = 0x7f09032b;

        public static final int title_bar = 0x7f09032c;

        public static final int title_text = 0x7f090330;

        public static final int title_tv = 0x7f090331;

        public static final int toolbar_root = 0x7f090334;

        public static final int tvTitle = 0x7f090354;

        public static final int tv_cancel = 0x7f09035a;

        public static final int tv_confirm = 0x7f09035e;

        public static final int tv_msg = 0x7f090385;

        public static final int tv_title = 0x7f0903a9;

        public static final int yes_btn = 0x7f0903e2;
    }
    public static final class layout {
        private layout() { }

        public static final int activity_root = 0x7f0c002d;

        public static final int base_activity_loading_dialog = 0x7f0c0035;

        public static final int dialog_image_preview = 0x7f0c004c;

        public static final int empty_view = 0x7f0c0052;

        public static final int layout_common_dialog = 0x7f0c0082;

        public static final int layout_common_title_bar = 0x7f0c0083;

        public static final int layout_custom_dialog = 0x7f0c0084;

        public static final int layout_title_bar = 0x7f0c0086;

        public static final int theme_color_dialog_layout = 0x7f0c00ed;

        public static final int toast_error = 0x7f0c00ef;

        public static final int toast_textview = 0x7f0c00f0;
    }
    public static final class mipmap {
        private mipmap() { }

        public static final int arrow_down_black = 0x7f0f0000;

        public static final int arrow_up_black = 0x7f0f0001;

        public static final int ic_launcher = 0x7f0f0002;

        public static final int ic_launcher_foreground = 0x7f0f0003;

        public static final int ic_launcher_round = 0x7f0f0004;

        public static final int report_top = 0x7f0f0005;

        public static final int search = 0x7f0f0006;

        public static final int share_bluetooth = 0x7f0f0007;

        public static final int share_mail = 0x7f0f0008;

        public static final int share_weixin = 0x7f0f0009;
    }
    public static final class raw {
        private raw() { }

        public static final int cour = 0x7f120000;

        public static final int droidsansfallback = 0x7f120001;
    }
    public static final class string {
        private string() { }

        public static final int FL = 0x7f130000;

        public static final int FR = 0x7f130001;

        public static final int German = 0x7f130002;

        public static final int NEW = 0x7f130003;

        public static final int OE = 0x7f130004;

        public static final int Portuguese = 0x7f130005;

        public static final int RL = 0x7f130006;

        public static final int RL_I = 0x7f130007;

        public static final int RL_O = 0x7f130008;

        public static final int RR = 0x7f130009;

        public static final int RR_I = 0x7f13000a;

        public static final int RR_O = 0x7f13000b;

        public static final int Russian = 0x7f13000c;

        public static final int SP = 0x7f13000d;

        public static final int about = 0x7f130029;

        public static final int about_copy = 0x7f13002a;

        public static final int academy_local_document = 0x7f13002b;

        public static final int academy_online_browsing = 0x7f13002c;

        public static final int academy_operation_skills = 0x7f13002d;

        public static final int academy_repair_documention = 0x7f13002e;

        public static final int academy_title = 0x7f13002f;

        public static final int activate = 0x7f130030;

        public static final int activate_fail = 0x7f130031;

        public static final int activate_hint = 0x7f130032;

        public static final int activate_success = 0x7f130033;

        public static final int address = 0x7f130034;

        public static final int address_empty = 0x7f130035;

        public static final int ai_btn = 0x7f130036;

        public static final int ai_btn_desc = 0x7f130037;

        public static final int all = 0x7f130038;

        public static final int all2 = 0x7f130039;

        public static final int all_oe = 0x7f13003a;

        public static final int american = 0x7f13003b;

        public static final int apk_format = 0x7f13003d;

        public static final int app_name = 0x7f13003e;

        public static final int app_update = 0x7f13003f;

        public static final int app_update_download_tips = 0x7f130040;

        public static final int app_update_tips = 0x7f130041;

        public static final int app_update_version_tips = 0x7f130042;

        public static final int app_version = 0x7f130043;

        public static final int arabic = 0x7f130045;

        public static final int area_ap = 0x7f130046;

        public static final int area_china = 0x7f130047;

        public static final int area_eu = 0x7f130048;

        public static final int area_set = 0x7f130049;

        public static final int area_us = 0x7f13004a;

        public static final int asia_pacific = 0x7f13004b;

        public static final int auto_create = 0x7f13004c;

        public static final int avatar = 0x7f13004d;

        public static final int bar = 0x7f13004e;

        public static final int battery = 0x7f13004f;

        public static final int bleMacFormat = 0x7f130050;

        public static final int bleNameFormat = 0x7f130051;

        public static final int ble_write_fail = 0x7f130052;

        public static final int ble_write_timeout = 0x7f130053;

        public static final int blue_tooth_has_disconnected = 0x7f130054;

        public static final int cancel = 0x7f130066;

        public static final int centigrade = 0x7f130067;

        public static final int chat_ai_name = 0x7f13006b;

        public static final int check_update = 0x7f13006c;

        public static final int checking_update = 0x7f13006d;

        public static final int china = 0x7f13006e;

        public static final int china_hk = 0x7f13006f;

        public static final int choose_area_tips = 0x7f130070;

        public static final int choose_brand = 0x7f130071;

        public static final int choose_car_area = 0x7f130072;

        public static final int choose_car_area_desc = 0x7f130073;

        public static final int choose_model = 0x7f130074;

        public static final int choose_oe = 0x7f130075;

        public static final int choose_series = 0x7f130076;

        public static final int choose_vehicle = 0x7f130077;

        public static final int choose_vendor = 0x7f130078;

        public static final int choose_year = 0x7f130079;

        public static final int common = 0x7f13007e;

        public static final int confirm = 0x7f130080;

        public static final int connect = 0x7f130081;

        public static final int connected = 0x7f130082;

        public static final int copy_create = 0x7f130083;

        public static final int copy_fail = 0x7f130084;

        public static final int countdown_get_verify_code = 0x7f130085;

        public static final int crash_hint = 0x7f130086;

        public static final int current_create_id = 0x7f130087;

        public static final int decimal = 0x7f130088;

        public static final int delete_confirm = 0x7f13008a;

        public static final int device_search = 0x7f13008b;

        public static final int device_un_connected = 0x7f13008c;

        public static final int disclaimer_content = 0x7f13008d;

        public static final int disclaimer_title = 0x7f13008e;

        public static final int disconnect_ask = 0x7f13008f;

        public static final int done = 0x7f130090;

        public static final int download = 0x7f130091;

        public static final int download_url_error = 0x7f130092;

        public static final int downloaded_and_install = 0x7f130093;

        public static final int downloading = 0x7f130094;

        public static final int downloading_apk_please_wait = 0x7f130095;

        public static final int downloading_hint = 0x7f130096;

        public static final int email = 0x7f130097;

        public static final int email_empty = 0x7f130098;

        public static final int email_hint = 0x7f130099;

        public static final int entering_boot_mode = 0x7f13009a;

        public static final int entering_boot_to_run = 0x7f13009b;

        public static final int erasing_flash = 0x7f13009c;

        public static final int europe = 0x7f13009f;

        public static final int exit_need_one_more = 0x7f1300a0;

        public static final int exiting_boot_mode = 0x7f1300a1;

        public static final int fahrenheit = 0x7f1300a5;

        public static final int fail = 0x7f1300a6;

        public static final int feedback_fail = 0x7f1300a7;

        public static final int feedback_fail_hint = 0x7f1300a8;

        public static final int feedback_hint = 0x7f1300a9;

        public static final int feedback_success = 0x7f1300aa;

        public static final int feedback_tips = 0x7f1300ab;

        public static final int file_save_error = 0x7f1300ac;

        public static final int find_password_hint = 0x7f1300ad;

        public static final int firmware_download = 0x7f1300ae;

        public static final int firmware_update = 0x7f1300af;

        public static final int firmware_update_file_not_exist = 0x7f1300b0;

        public static final int firmware_version = 0x7f1300b1;

        public static final int forget_password = 0x7f1300b2;

        public static final int franch = 0x7f1300b3;

        public static final int full_select = 0x7f1300b4;

        public static final int get_firmware_version_fail = 0x7f1300b6;

        public static final int get_phone_fail = 0x7f1300b7;

        public static final int get_verify_code = 0x7f1300b8;

        public static final int go = 0x7f1300b9;

        public static final int golo_detial_title_car = 0x7f1300ba;

        public static final int goto_connect = 0x7f1300bf;

        public static final int guide_activate_msg = 0x7f1300c0;

        public static final int guide_oe_msg = 0x7f1300c1;

        public static final int guide_programme_msg = 0x7f1300c2;

        public static final int guide_tpms_msg = 0x7f1300c3;

        public static final int have_un_permission = 0x7f1300c4;

        public static final int hello_ = 0x7f1300c5;

        public static final int hello_blank_fragment = 0x7f1300c6;

        public static final int help = 0x7f1300c7;

        public static final int hexadecimal = 0x7f1300c8;

        public static final int history_report = 0x7f1300ca;

        public static final int history_report_desc = 0x7f1300cb;

        public static final int hotline = 0x7f1300cc;

        public static final int http_error_certificate_error = 0x7f1300cd;

        public static final int http_error_link_close = 0x7f1300ce;

        public static final int http_error_link_fail = 0x7f1300cf;

        public static final int http_error_link_timeout = 0x7f1300d0;

        public static final int http_error_non_data = 0x7f1300d1;

        public static final int http_error_parameter_error = 0x7f1300d2;

        public static final int http_error_title = 0x7f1300d3;

        public static final int http_error_unable_to_connect_to_server = 0x7f1300d4;

        public static final int http_error_unknown = 0x7f1300d5;

        public static final int i_known = 0x7f1300d6;

        public static final int id = 0x7f1300d8;

        public static final int input_8_sensor_id = 0x7f1300db;

        public static final int input_chat_hint = 0x7f1300dc;

        public static final int input_correct_code = 0x7f1300dd;

        public static final int input_correct_email = 0x7f1300de;

        public static final int input_correct_name = 0x7f1300df;

        public static final int input_correct_password = 0x7f1300e0;

        public static final int input_correct_phone = 0x7f1300e1;

        public static final int input_id = 0x7f1300e2;

        public static final int input_name_please = 0x7f1300e3;

        public static final int input_old_password = 0x7f1300e4;

        public static final int input_password_please = 0x7f1300e5;

        public static final int input_phone_please = 0x7f1300e6;

        public static final int input_verify_code_please = 0x7f1300e7;

        public static final int install = 0x7f1300e8;

        public static final int is_programming_please_wait = 0x7f1300e9;

        public static final int is_waiting_activate_result = 0x7f1300ea;

        public static final int italiano = 0x7f1300eb;

        public static final int japanese = 0x7f1300ed;

        public static final int korea = 0x7f1300ee;

        public static final int kpa = 0x7f1300ef;

        public static final int launch = 0x7f1300f0;

        public static final int load = 0x7f1300f2;

        public static final int loading = 0x7f1300f3;

        public static final int locale_set = 0x7f1300f4;

        public static final int logging_in = 0x7f1300f5;

        public static final int login = 0x7f1300f6;

        public static final int login_hint = 0x7f1300f7;

        public static final int logout = 0x7f1300f8;

        public static final int logout_account = 0x7f1300f9;

        public static final int logout_hint = 0x7f1300fa;

        public static final int low_power = 0x7f1300fb;

        public static final int lower_computer_connect = 0x7f1300fc;

        public static final int lower_computer_connect_error = 0x7f1300fd;

        public static final int lower_computer_verify = 0x7f1300fe;

        public static final int lower_computer_verify_error = 0x7f1300ff;

        public static final int mall = 0x7f13010b;

        public static final int mall_desc = 0x7f13010c;

        public static final int manual_create = 0x7f13010d;

        public static final int modify_password = 0x7f130124;

        public static final int modify_password_success = 0x7f130125;

        public static final int must_selected_tips = 0x7f130164;

        public static final int my_report = 0x7f130165;

        public static final int myreport = 0x7f130166;

        public static final int na = 0x7f130167;

        public static final int name_empty = 0x7f130168;

        public static final int need_activate = 0x7f13016c;

        public static final int need_to_manually_enable_the_following_permissions = 0x7f13016d;

        public static final int net_error = 0x7f13016e;

        public static final int network_error = 0x7f13016f;

        public static final int network_io_error = 0x7f130170;

        public static final int network_parse_error = 0x7f130171;

        public static final int network_syntax_error = 0x7f130172;

        public static final int network_timeout = 0x7f130173;

        public static final int network_unknown_error = 0x7f130174;

        public static final int new_id = 0x7f130175;

        public static final int new_password = 0x7f130176;

        public static final int new_password_can_not_same_as_old = 0x7f130177;

        public static final int next_step = 0x7f130178;

        public static final int no_activate_file_match = 0x7f130179;

        public static final int no_connect = 0x7f13017a;

        public static final int no_data_yet = 0x7f13017b;

        public static final int no_email_app = 0x7f13017c;

        public static final int no_file_match = 0x7f13017d;

        public static final int normal = 0x7f13017e;

        public static final int not_remind_next_time = 0x7f13017f;

        public static final int now_version__ = 0x7f130181;

        public static final int now_version_is_best_now = 0x7f130182;

        public static final int oe_query = 0x7f130183;

        public static final int oe_query_desc = 0x7f130184;

        public static final int official_url = 0x7f130186;

        public static final int official_website = 0x7f130187;

        public static final int old_id = 0x7f130188;

        public static final int old_password_error = 0x7f130189;

        public static final int only_selected_tips = 0x7f13018b;

        public static final int open_ai_tag_hello = 0x7f13018c;

        public static final int password = 0x7f13018e;

        public static final int password_not_same = 0x7f13018f;

        public static final int password_reseted = 0x7f130190;

        public static final int phone = 0x7f13019d;

        public static final int phone_empty = 0x7f13019e;

        public static final int phone_hint = 0x7f13019f;

        public static final int phone_is_registered = 0x7f1301a0;

        public static final int please_choose_model = 0x7f1301a5;

        public static final int please_granted_ble_permission = 0x7f1301a6;

        public static final int please_reconnect_blue_tooth = 0x7f1301a7;

        public static final int please_retry = 0x7f1301a8;

        public static final int polish = 0x7f1301a9;

        public static final int pressure = 0x7f1301aa;

        public static final int printer_title_shop_address = 0x7f1301ab;

        public static final int printer_title_shop_name = 0x7f1301ac;

        public static final int printer_title_shop_phone = 0x7f1301ad;

        public static final int printer_title_shop_time = 0x7f1301ae;

        public static final int privacy_protection_policy = 0x7f1301af;

        public static final int program_fail = 0x7f1301b0;

        public static final int program_fail_cannot_find_file = 0x7f1301b1;

        public static final int program_fail_cannot_find_sensor = 0x7f1301b2;

        public static final int program_fail_erase_flash_area = 0x7f1301b3;

        public static final int program_fail_exit_boot = 0x7f1301b4;

        public static final int program_fail_find_more_sensor = 0x7f1301b5;

        public static final int program_fail_in_boot = 0x7f1301b6;

        public static final int program_fail_in_boot_run = 0x7f1301b7;

        public static final int program_fail_upgrade_flash_area = 0x7f1301b8;

        public static final int programme = 0x7f1301b9;

        public static final int programme_fail = 0x7f1301ba;

        public static final int programme_hint = 0x7f1301bb;

        public static final int programme_success = 0x7f1301bc;

        public static final int programme_wait = 0x7f1301bd;

        public static final int programming_and_activation = 0x7f1301be;

        public static final int psi = 0x7f13020c;

        public static final int re_apply_for_permission = 0x7f13020d;

        public static final int refresh_finish = 0x7f13020e;

        public static final int register = 0x7f13020f;

        public static final int register_hint = 0x7f130210;

        public static final int register_now = 0x7f130211;

        public static final int register_success = 0x7f130212;

        public static final int repair_shop_address = 0x7f130213;

        public static final int repair_shop_address_hint = 0x7f130214;

        public static final int repair_shop_information = 0x7f130215;

        public static final int repair_shop_name = 0x7f130216;

        public static final int repair_shop_name_hint = 0x7f130217;

        public static final int repair_shop_tel = 0x7f130218;

        public static final int repair_shop_tel_hint = 0x7f130219;

        public static final int report = 0x7f13021a;

        public static final int report_delete = 0x7f13021b;

        public static final int report_detail = 0x7f13021c;

        public static final int report_detial_title_car = 0x7f13021d;

        public static final int report_feedback = 0x7f13021e;

        public static final int report_from = 0x7f13021f;

        public static final int report_offer = 0x7f130220;

        public static final int report_share = 0x7f130221;

        public static final int report_test_info = 0x7f130222;

        public static final int report_title = 0x7f130223;

        public static final int requesting = 0x7f130224;

        public static final int retrieve_password = 0x7f130225;

        public static final int save = 0x7f130226;

        public static final int saved = 0x7f130227;

        public static final int scan = 0x7f130228;

        public static final int scanning = 0x7f130229;

        public static final int search___ = 0x7f13022a;

        public static final int search_format_mac = 0x7f13022b;

        public static final int search_format_sn = 0x7f13022c;

        public static final int search_vehicle = 0x7f13022e;

        public static final int searching_sensor = 0x7f130230;

        public static final int select_language = 0x7f130233;

        public static final int send = 0x7f130235;

        public static final int sending_verify_code = 0x7f130236;

        public static final int sensor_componentnum = 0x7f130237;

        public static final int sensor_frequency = 0x7f130238;

        public static final int sensor_id = 0x7f130239;

        public static final int sensor_id_max = 0x7f13023a;

        public static final int sensor_id_not_arrow_0 = 0x7f13023b;

        public static final int sensor_id_not_arrow_greater_s = 0x7f13023c;

        public static final int sensor_id_not_arrow_null = 0x7f13023d;

        public static final int sensor_id_repeated = 0x7f13023e;

        public static final int sensor_printnumber = 0x7f13023f;

        public static final int sensor_supplier = 0x7f130240;

        public static final int sensor_torque_value = 0x7f130241;

        public static final int service_agreement = 0x7f130242;

        public static final int service_hotline = 0x7f130243;

        public static final int set_new_password = 0x7f130244;

        public static final int set_new_password_again = 0x7f130245;

        public static final int setting = 0x7f130246;

        public static final int shop = 0x7f130247;

        public static final int shop_empty = 0x7f130248;

        public static final int shop_hint = 0x7f130249;

        public static final int shop_name = 0x7f13024a;

        public static final int software_package_version = 0x7f13024d;

        public static final int spanish = 0x7f13024e;

        public static final int start_programme = 0x7f130260;

        public static final int start_scan = 0x7f130261;

        public static final int success = 0x7f130263;

        public static final int support_model_query = 0x7f130264;

        public static final int tag_error = 0x7f130266;

        public static final int tel_empty = 0x7f130267;

        public static final int temperature = 0x7f130268;

        public static final int tip = 0x7f13026a;

        public static final int tips = 0x7f13026b;

        public static final int tire_pressure = 0x7f13026c;

        public static final int title_programming = 0x7f13026d;

        public static final int tpms_battery = 0x7f13026e;

        public static final int tpms_fail = 0x7f13026f;

        public static final int tpms_frequency = 0x7f130270;

        public static final int tpms_info = 0x7f130271;

        public static final int tpms_learn = 0x7f130272;

        public static final int tpms_learn_progress = 0x7f130273;

        public static final int tpms_manufacturer = 0x7f130274;

        public static final int tpms_new_id = 0x7f130275;

        public static final int tpms_old_id = 0x7f130276;

        public static final int tpms_partNumber = 0x7f130277;

        public static final int tpms_pressure = 0x7f130278;

        public static final int tpms_sensorNumber = 0x7f130279;

        public static final int tpms_success = 0x7f13027a;

        public static final int tpms_temperature = 0x7f13027b;

        public static final int unit_set = 0x7f130286;

        public static final int unknown_error = 0x7f130287;

        public static final int update = 0x7f130288;

        public static final int update_center = 0x7f13028a;

        public static final int update_fail = 0x7f13028b;

        public static final int update_firmware_check_fail = 0x7f13028c;

        public static final int update_firmware_content_fail = 0x7f13028d;

        public static final int update_firmware_download_fail = 0x7f13028e;

        public static final int update_firmware_fail = 0x7f13028f;

        public static final int update_firmware_file_sending = 0x7f130290;

        public static final int update_firmware_info_sending = 0x7f130291;

        public static final int update_firmware_ing = 0x7f130292;

        public static final int update_firmware_ing_error = 0x7f130293;

        public static final int update_firmware_md5_error = 0x7f130294;

        public static final int update_firmware_mode_fail = 0x7f130295;

        public static final int update_firmware_mode_get = 0x7f130296;

        public static final int update_firmware_mode_get_error = 0x7f130297;

        public static final int update_firmware_mode_switch_error = 0x7f130298;

        public static final int update_firmware_name_fail = 0x7f130299;

        public static final int update_firmware_send_file_info_error = 0x7f13029a;

        public static final int update_firmware_switch_mode = 0x7f13029b;

        public static final int update_now = 0x7f13029c;

        public static final int update_success = 0x7f13029e;

        public static final int uploading_feedback_info = 0x7f1302a0;

        public static final int usb_connected = 0x7f1302a1;

        public static final int usb_data_exception = 0x7f1302a2;

        public static final int usb_data_file_not_found = 0x7f1302a3;

        public static final int usb_data_timeout = 0x7f1302a4;

        public static final int usb_data_write_fail = 0x7f1302a5;

        public static final int usb_disconnected = 0x7f1302a6;

        public static final int usb_no_authorization = 0x7f1302a7;

        public static final int usb_no_recognized = 0x7f1302a8;

        public static final int usb_switch = 0x7f1302a9;

        public static final int user_guide = 0x7f1302aa;

        public static final int user_info = 0x7f1302ab;

        public static final int user_name = 0x7f1302ac;

        public static final int user_name_hint = 0x7f1302ad;

        public static final int vehicle_brand = 0x7f1302ae;

        public static final int vehicle_choose_desc = 0x7f1302af;

        public static final int vehicle_component = 0x7f1302b0;

        public static final int vehicle_model = 0x7f1302b1;

        public static final int vehicle_series = 0x7f1302b2;

        public static final int vehicle_year = 0x7f1302b3;

        public static final int verify_code = 0x7f1302b4;

        public static final int version_info = 0x7f1302b5;

        public static final int welcome_text = 0x7f1302b6;

        public static final int write_read = 0x7f1302b7;

        public static final int you_have_denied_permission = 0x7f1302b8;
    }
    public static final class style {
        private style() { }

        public static final int AnimTop = 0x7f140003;

        public static final int ButtonTextTheme = 0x7f140122;

        public static final int EditTextTheme = 0x7f14012b;

        public static final int LoadingTheme = 0x7f14012c;

        public static final int ProgressBar_Download = 0x7f140157;

        public static final int SubTextTheme = 0x7f14019f;

        public static final int TextTheme = 0x7f14021d;

        public static final int Theme_Tpms = 0x7f140285;

        public static final int baseDialog = 0x7f140469;

        public static final int dialog = 0x7f14046a;
    }
    public static final class styleable {
        private styleable() { }

        public static final int[] BlurLayout = {0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080};

        public static final int BlurLayout_blk_alpha = 0;

        public static final int BlurLayout_blk_blurRadius = 1;

        public static final int BlurLayout_blk_cornerRadius = 2;

        public static final int BlurLayout_blk_downscaleFactor = 3;

        public static final int BlurLayout_blk_fps = 4;

        public static final int[] ScrollTextView = {0x7f040135};

        public static final int ScrollTextView_conten = 0;

        public static final int[] SemicircleView = {0x7f04007a, 0x7f0403b3, 0x7f0403db, 0x7f04041c, 0x7f040497, 0x7f04049a, 0x7f04056f, 0x7f040570, 0x7f040571};

        public static final int SemicircleView_bgArcColor = 0;

        public static final int SemicircleView_percentTextSize = 1;

        public static final int SemicircleView_radius = 2;

        public static final int SemicircleView_showImg = 3;

        public static final int SemicircleView_strokeWidth = 4;

        public static final int SemicircleView_subPercentTextSize = 5;

        public static final int SemicircleView_usedArcColor = 6;

        public static final int SemicircleView_usedPercentTextSize = 7;

        public static final int SemicircleView_usedTextSize = 8;
    }
    public static final class xml {
        private xml() { }

        public static final int backup_rules = 0x7f160000;

        public static final int data_extraction_rules = 0x7f160001;

        public static final int file_paths = 0x7f160002;

        public static final int network_security_config = 0x7f160003;

        public static final int provider_paths = 0x7f160004;
    }
}
