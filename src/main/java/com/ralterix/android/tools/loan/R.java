package com.ralterix.android.tools.loan;

/**
 * Aggregated resource constants for the current split/module.
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static final int colorPrimary = 2131099750;
        public static final int color_loan_item_bg = 2131099800;


        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_shape_tools_top = 2131231374;
        public static final int ic_tool_loan = 2131231733;
        public static final int icon_right = 2131232125;
        public static final int lc_bg = 2131232542;
        public static final int shape_eee_6 = 2131232741;
        public static final int shape_f7f8f9_10 = 2131232742;
        public static final int shape_f9_10_left = 2131232743;
        public static final int shape_f9_10_right_stroke = 2131232744;
        public static final int shape_fbb81c_20 = 2131232745;
        public static final int shape_loan_dialog_confirm = 2131232773;
        public static final int shape_tool_loan = 2131232808;
        public static final int tab_ind = 2131232847;


        private drawable() {
        }
    }

    public static final class id {
        public static final int iv_right = 2131296907;
        public static final int iv_right2 = 2131296908;
        public static final int iv_right3 = 2131296909;
        public static final int la_tv5 = 2131297634;
        public static final int la_tv6 = 2131297635;
        public static final int la_view = 2131297636;
        public static final int lc_cl = 2131297666;
        public static final int lc_tv1 = 2131297667;
        public static final int lc_tv2 = 2131297668;
        public static final int lc_tv3 = 2131297669;
        public static final int lc_tv4 = 2131297670;
        public static final int lc_tv5 = 2131297671;
        public static final int lc_tv6 = 2131297672;
        public static final int lc_tv7 = 2131297673;
        public static final int lc_view = 2131297674;
        public static final int ll_lr1 = 2131297744;
        public static final int must_back_any = 2131297927;
        public static final int must_back_iv = 2131297928;
        public static final int must_bg_any = 2131297934;
        public static final int must_dialog_cancle_any = 2131298036;
        public static final int must_dialog_confirm_any = 2131298038;
        public static final int must_dialog_title_tv = 2131298042;
        public static final int must_il_bg_any = 2131298107;
        public static final int must_il_str1_tv = 2131298108;
        public static final int must_il_str2_tv = 2131298109;
        public static final int must_il_str3_tv = 2131298110;
        public static final int must_il_str4_tv = 2131298111;
        public static final int must_il_str5_tv = 2131298112;
        public static final int must_interest_tv = 2131298116;
        public static final int must_la1_any = 2131298154;
        public static final int must_la2_any = 2131298155;
        public static final int must_la3_any = 2131298156;
        public static final int must_la4_any = 2131298157;
        public static final int must_la_bus_num_et = 2131298158;
        public static final int must_la_bus_rate_et = 2131298159;
        public static final int must_la_fund_num_et = 2131298160;
        public static final int must_la_fund_rate_et = 2131298161;
        public static final int must_la_loan_year_et = 2131298162;
        public static final int must_la_rate_any = 2131298163;
        public static final int must_la_start_any = 2131298164;
        public static final int must_la_tab = 2131298165;
        public static final int must_lc_all_return_tv = 2131298175;
        public static final int must_lc_bus_any = 2131298176;
        public static final int must_lc_bus_num_tv = 2131298177;
        public static final int must_lc_bus_rate_tv = 2131298178;
        public static final int must_lc_bus_year_tv = 2131298179;
        public static final int must_lc_fund_any = 2131298180;
        public static final int must_lc_fund_num_tv = 2131298181;
        public static final int must_lc_fund_rate_tv = 2131298182;
        public static final int must_lc_fund_year_tv = 2131298183;
        public static final int must_lc_interest_tv = 2131298184;
        public static final int must_lc_month_return_tv = 2131298185;
        public static final int must_lc_rv = 2131298186;
        public static final int must_lc_tab = 2131298187;
        public static final int must_lc_tips_tv = 2131298188;
        public static final int must_loan_all_tv = 2131298194;
        public static final int must_loan_every_month_tv = 2131298195;
        public static final int must_loan_interest_all_tv = 2131298196;
        public static final int must_loan_num_et = 2131298197;
        public static final int must_lr_rv = 2131298200;
        public static final int must_number_tv = 2131298243;
        public static final int must_principal_tv = 2131298282;
        public static final int must_recycler_view = 2131298304;
        public static final int must_start_loan_any = 2131298363;
        public static final int must_str1_tv = 2131298370;
        public static final int must_str2_tv = 2131298371;
        public static final int must_str3_tv = 2131298372;
        public static final int must_title_tv = 2131298412;
        public static final int must_tool_loan_rate_title_tv = 2131298415;
        public static final int must_tool_loan_rate_tv = 2131298416;
        public static final int must_tool_loan_time_title_tv = 2131298417;
        public static final int must_tool_loan_time_tv = 2131298418;
        public static final int must_tool_loan_type_title_tv = 2131298419;
        public static final int must_tool_loan_type_tv = 2131298420;
        public static final int must_total_tv = 2131298425;
        public static final int must_wheel_view = 2131298463;
        public static final int rl_top = 2131298646;
        public static final int tv_title = 2131302219;


        private id() {
        }
    }

    public static final class layout {
        public static final int activity_loan = 2131492930;
        public static final int activity_loan_count = 2131492931;
        public static final int activity_loan_rate = 2131492932;
        public static final int activity_loan_result = 2131492933;
        public static final int dialog_loan_type = 2131493079;
        public static final int fragment_loan = 2131493278;
        public static final int item_frag_loan = 2131493324;
        public static final int item_loan = 2131493333;
        public static final int item_rate = 2131493349;


        private layout() {
        }
    }

    public static final class string {
        public static final int lc_tips1 = 2131820766;


        private string() {
        }
    }

    public static final class style {
        public static final int NewADDialogStyle = 2131886436;


        private style() {
        }
    }
}
