package com.ralterix.android.tools.formula;

/**
 * Aggregated resource constants for the current split/module.
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static final int color_math_formula_divider = 2131099801;
        public static final int color_physics_formula_divider = 2131099802;


        private color() {
        }
    }

    public static final class id {
        public static final int must_back_any = 2131297927;
        public static final int must_chemistry_rv = 2131297955;
        public static final int must_formula_name_tv = 2131298079;
        public static final int must_hide_formula_tv = 2131298090;
        public static final int must_hide_notes_tv = 2131298091;
        public static final int must_maths_rv = 2131298211;
        public static final int must_maths_son_rv = 2131298212;
        public static final int must_physics_rv = 2131298267;
        public static final int rl_top = 2131298646;
        public static final int tv_formula_name = 2131299030;
        public static final int tv_hide_formula = 2131299051;
        public static final int tv_hide_notes = 2131299052;
        public static final int tv_title = 2131302219;


        private id() {
        }
    }

    public static final class layout {
        public static final int activity_chemistry_formula_query = 2131492898;
        public static final int activity_maths_formula_query = 2131492940;
        public static final int activity_physics_formula_query = 2131492949;
        public static final int item_chemistry_formula = 2131493313;
        public static final int item_maths_formula = 2131493338;
        public static final int item_maths_son = 2131493339;
        public static final int item_physics_formula = 2131493344;


        private layout() {
        }
    }
}
