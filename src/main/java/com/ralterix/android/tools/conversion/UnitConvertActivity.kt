/*
 * Converts a number typed into one field into every other unit of the same group as the user
 * types, for three groups: length, temperature and time. initView binds all EditText fields with
 * findViewById, shows the panel picked by the "type" extra and then calls initData, which attaches
 * one TextWatcher per field. Each watcher acts only while its own field has focus, so the setText
 * calls it makes on sibling fields fire their watchers without any of them writing back. Length
 * and time results come from bigDecimalMath, which multiplies or divides by a factor written as a
 * decimal string. Temperature results mostly come from double arithmetic rounded half up to two
 * decimals. The companion starters launch the screen with the type code and title that initView
 * reads.
 */
package com.ralterix.android.tools.conversion

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * The view model type is the plain BaseViewModel and no model state is kept; the whole screen
 * state is the text held in the EditText fields declared below, which stay null until initView
 * assigns them.
 */
class UnitConvertActivity : BaseLibActivity<BaseViewModel<*>?>() {

    // 乘
    @JvmField
    val MU = "multiply"

    // 除
    @JvmField
    val DI = "divide"

    /**
     * Returns numberOne combined with numberTwo, both parsed by the BigDecimal(String)
     * constructor, where operation selects multiply (MU) or divide (DI). The strings are compared
     * by value, so any other text, null included, falls to the last branch. Every branch ends by
     * rebuilding the value from toPlainString(), so the BigDecimal handed back has no negative
     * scale and its toString(), which the watchers put on screen, prints plain digits.
     */
    fun bigDecimalMath(numberOne: String?, numberTwo: String?, operation: String?): BigDecimal? {
        return if (operation == MU) {
            val bigDecimalOne = BigDecimal(numberOne).multiply(BigDecimal(numberTwo))
            // The product is cut, not rounded, to four decimals: 2.5 × 0.03333 = 0.083325 becomes
            // 0.0833.
            val bigDecimal =
                bigDecimalOne.setScale(4, RoundingMode.DOWN)
            // A zero result is replaced by 0 with scale 0 so it prints as 0 rather than 0.0000.
            // Any other value drops trailing zeros, and since stripTrailingZeros can leave a
            // negative scale (2500000.0000 becomes 2.5E+6), the detour through toPlainString and
            // the String constructor turns it back into 2500000.
            BigDecimal(
                (if (bigDecimal.signum() == 0) BigDecimal(
                    BigInteger.ZERO,
                    0
                ) else bigDecimal.stripTrailingZeros()).toPlainString()
            )
        } else if (operation == DI) {
            // 结果过长时只保留一位小数
            if (BigDecimal(numberOne).divide(
                    BigDecimal(numberTwo), 1, RoundingMode.DOWN
                ).toString().length > 7
            ) {
                // Reached when the one-decimal, rounded-down quotient needs more than seven
                // characters, point and sign included, and then recomputed rounded up. For example
                // 100000000 / 60 gives 1666666.6, nine characters, so the result becomes
                // 1666666.7.
                val bigDecimal = BigDecimal(numberOne).divide(
                    BigDecimal(
                        numberTwo
                    ), 1, RoundingMode.UP
                )
                // Trailing zeros are handled as in the multiply branch, so 12345678 / 1 gives
                // 12345678.0 on both passes and is shown as 12345678.
                BigDecimal(
                    (if (bigDecimal.signum() == 0) BigDecimal(
                        BigInteger.ZERO,
                        0
                    ) else bigDecimal.stripTrailingZeros()).toPlainString()
                )
            } else {
                // Short quotients are recomputed to four decimals, cut rather than rounded: 10 / 7
                // gives 1.4285, and 1 / 1000000 gives 0.0000, which the zero check below turns
                // into 0. Because a scale is passed, endless decimals such as 10 / 7 do not throw.
                // The length test is made on the one-decimal form, so 999999 / 10, which is
                // 99999.9 with exactly seven characters, still comes here and yields 99999.9.
                val bigDecimal =
                    BigDecimal(numberOne).divide(BigDecimal(numberTwo), 4, RoundingMode.DOWN)
                BigDecimal(
                    (if (bigDecimal.signum() == 0) BigDecimal(
                        BigInteger.ZERO,
                        0
                    ) else bigDecimal.stripTrailingZeros()).toPlainString()
                )
            }
        } else {
            // Reached only for an operation other than MU or DI, and none of the calls in this
            // class passes one. BigDecimal(0.00) is zero with scale 0, so it prints as 0.
            BigDecimal(0.00)
        }
    }


    // 长度
    private var must_mm_et: EditText? = null
    /**
     * Like the field above, each length field is null until initView looks it up. All access goes
     * through ?., so an id absent from the layout leaves its field null and every conversion into
     * it is skipped without a crash.
     */
    private var must_m_et: EditText? = null
    private var must_km_et: EditText? = null
    private var must_dm_et: EditText? = null
    private var must_cm_et: EditText? = null
    private var must_lkm_et: EditText? = null
    private var must_c_et: EditText? = null
    private var must_f_et: EditText? = null
    private var must_l_et: EditText? = null

    // 温度
    private var must_ssd_et: EditText? = null
    /**
     * Temperature fields are written only by temperature watchers, and time fields only by time
     * watchers, so an edit never crosses from one group to another.
     */
    private var must_hsd_et: EditText? = null
    private var must_ksd_et: EditText? = null
    private var must_lsd_et: EditText? = null
    private var must_lsds_et: EditText? = null

    // 时间
    private var must_time_s_et: EditText? = null
    /**
     * The time fields are assigned in initView before initData attaches the watchers, so they are
     * already set whenever a watcher runs.
     */
    private var must_time_m_et: EditText? = null
    private var must_time_h_et: EditText? = null
    private var must_time_t_et: EditText? = null
    private var must_time_z_et: EditText? = null
    private var must_time_n_et: EditText? = null
    private var must_time_hm_et: EditText? = null
    private var must_time_wm_et: EditText? = null
    private var must_time_pm_et: EditText? = null

    /**
     * Attaches a TextWatcher to every field of the three groups, whichever panel is visible. Each
     * watcher follows one pattern: it returns unless its own field has focus. For text isNumeric
     * accepts, it writes into each sibling the input multiplied or divided by a fixed factor;
     * otherwise it writes 0 into all siblings. Must run after the fields are bound, because a
     * watcher added through ?. on a still-null field is silently dropped.
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        // 毫米
        must_mm_et?.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does work; the other two callbacks of every watcher in this
            // method are empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // afterTextChanged fires for setText as well as for typing. So when another
                // watcher writes into this field, the call arrives here with focus elsewhere and
                // returns at once. That focus test is what stops the fields from rewriting each
                // other in an endless loop.
                if (null != must_mm_et && !must_mm_et!!.hasFocus()) {
                    return
                }
                // An empty field, a lone minus sign or any text that String.toFloatOrNull rejects
                // goes to the else branch, which shows 0 in every sibling.
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Worked example for input 2500: must_m_et gets 2500 / 1000 = 2.5, must_km_et
                    // and must_lkm_et get 0.0025, must_dm_et gets 25 and must_cm_et gets 250.
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                    // Division keeps at most four decimals, so inputs under 100 show 0 in the two
                    // fields divided by 1000000: 99 / 1000000 is cut to 0.0000 and printed as 0,
                    // while 100 gives 0.0001.
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "100",
                            DI
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            DI
                        ).toString()
                    )
                    // Every length watcher gives must_lkm_et the same factor and operation it
                    // gives must_km_et, or copies one into the other with factor 1, so after any
                    // length edit the two fields read the same.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            DI
                        ).toString()
                    )
                    // The next three targets are products cut to four decimals, each factor ten
                    // times the one before: 2500 gives 75 in must_c_et, 750 in must_f_et and 7500
                    // in must_l_et.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "0.03",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "0.3",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "3",
                            MU
                        ).toString()
                    )
                } else {
                    // The zeros are plain strings. The edited field itself keeps what was typed,
                    // such as an empty string or a lone minus sign, and the next valid keystroke
                    // recomputes every sibling from scratch.
                    must_m_et?.setText("0")
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 米
        must_m_et?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Same focus guard: when the millimetre watcher writes into must_m_et, this
                // watcher returns here and does not write the millimetre field back.
                if (null != must_m_et && !must_m_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1.25 gives 1250 in must_mm_et, 12.5 in must_dm_et and 125 in
                    // must_cm_et; each product is cut to four decimals before trailing zeros are
                    // dropped.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                    // 1.25 / 1000 is 0.00125, whose one-decimal form 0.0 is short, so the
                    // four-decimal cut applies and 0.0012 is shown, with the final 5 dropped
                    // rather than rounded.
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            MU
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "100",
                            MU
                        ).toString()
                    )
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                    // These factors are the millimetre watcher's 0.03, 0.3 and 3 scaled by 1000,
                    // so 1.25 here gives 37.5, 375 and 3750.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "300",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "3000",
                            MU
                        ).toString()
                    )
                } else {
                    // Every sibling is zeroed; must_m_et itself is not written, since it still
                    // holds what the user is typing.
                    must_mm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 公里
        must_km_et?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_km_et && !must_km_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Large products show in full: 2.5 gives 2500000 in must_mm_et, because
                    // bigDecimalMath rebuilds the stripped value from its plain string instead of
                    // leaving 2.5E+6.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "10000",
                            MU
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "100000",
                            MU
                        ).toString()
                    )
                    // Multiplying by 1 still goes through the four-decimal cut and zero trimming,
                    // so 2.50 appears in must_lkm_et as 2.5 and 1.23456 as 1.2345.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "1",
                            MU
                        ).toString()
                    )
                    // For input 2.5 the three products below give 75000, 750000 and 7500000.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "30000",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "300000",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "3000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 分米
        must_dm_et?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_dm_et && !must_dm_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 7 gives 700 in must_mm_et, 0.7 in must_m_et and 70 in must_cm_et.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "100",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            DI
                        ).toString()
                    )
                    // 7 / 10000 is 0.0007 and still fits in four decimals, but 0.5 / 10000 =
                    // 0.00005 does not, so it shows as 0.
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "10000",
                            DI
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            MU
                        ).toString()
                    )
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "10000",
                            DI
                        ).toString()
                    )
                    // For input 7 the three products below give 21, 210 and 2100.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "3",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "300",
                            MU
                        ).toString()
                    )
                } else {
                    // The edited must_dm_et is left out of the reset, as in the other watchers.
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_km_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 厘米
        must_cm_et?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_cm_et && !must_cm_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 15 gives 150 in must_mm_et, 0.15 in must_m_et and, further down, 1.5
                    // in must_dm_et.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "100",
                            DI
                        ).toString()
                    )
                    // 15 / 100000 = 0.00015 is cut to 0.0001, so the two fields divided by 100000
                    // change only once for every 10 units of this input.
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "100000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            DI
                        ).toString()
                    )
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "100000",
                            DI
                        ).toString()
                    )
                    // For input 15 the three products below give 4.5, 45 and 450.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "0.3",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "3",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_km_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 与公里同比例的长度单位
        must_lkm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_lkm_et && !must_lkm_et!!.hasFocus()) {
                    return
                }
                // Each factor below matches the must_km_et watcher's, so an edit here fills the
                // siblings exactly as the same number typed into must_km_et would.
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "10000",
                            MU
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "100000",
                            MU
                        ).toString()
                    )
                    // The copy into must_km_et is cut to four decimals, so 0.123456 typed here
                    // shows there as 0.1234.
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "1",
                            MU
                        ).toString()
                    )
                    // For input 1 the three products below give 30000, 300000 and 3000000.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "30000",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "300000",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "3000000",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 寸
        must_c_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_c_et && !must_c_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 3 gives 3 × 33.33 = 99.99 in must_mm_et. Round trips are not exact:
                    // 100 typed into must_mm_et shows 3 in must_c_et, and 3 typed back shows 99.99
                    // here.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "33.33",
                            MU
                        ).toString()
                    )
                    // 3 / 30 = 0.1. Most sibling values in this watcher are quotients, each cut to
                    // four decimals.
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "3",
                            DI
                        ).toString()
                    )
                    // Dividing by 0.3 is exact only for multiples of 0.3: 3 gives 10, while 1
                    // gives 3.3333 after the four-decimal cut.
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "0.3",
                            DI
                        ).toString()
                    )
                    // 3 / 30000 = 0.0001, so inputs below 3 show 0 in must_lkm_et and must_km_et.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "30000",
                            DI
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "30000",
                            DI
                        ).toString()
                    )
                    // Input 3 gives 30 in must_f_et and 300 in must_l_et.
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            MU
                        ).toString()
                    )
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "100",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_f_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 分
        must_f_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Focus guard again; the f, c and l watchers write each other through factors 10
                // and 100, so without this return an edit would echo back through them.
                if (null != must_f_et && !must_f_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 30 gives 30 × 3.333 = 99.99 in must_mm_et and 30 / 300 = 0.1 in
                    // must_m_et.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "3.333",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "300",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            DI
                        ).toString()
                    )
                    // Input 30 gives 30 / 3 = 10 in must_cm_et and, further down, 30 / 10 = 3 in
                    // must_c_et.
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "3",
                            DI
                        ).toString()
                    )
                    // Divided by 300000, any input below 30 shows 0 in must_lkm_et and must_km_et,
                    // since the quotient falls under 0.0001.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "300000",
                            DI
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "300000",
                            DI
                        ).toString()
                    )
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            DI
                        ).toString()
                    )
                    // Input 30 gives 300 in must_l_et.
                    must_l_et?.setText(
                        bigDecimalMath(
                            text, "10",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_l_et?.setText("0")
                }
            }
        })

        // 厘
        must_l_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_l_et && !must_l_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 300 gives 300 × 0.3333 = 99.99 in must_mm_et and 300 / 3000 = 0.1 in
                    // must_m_et.
                    must_mm_et?.setText(
                        bigDecimalMath(
                            text, "0.3333",
                            MU
                        ).toString()
                    )
                    must_m_et?.setText(
                        bigDecimalMath(
                            text, "3000",
                            DI
                        ).toString()
                    )
                    must_dm_et?.setText(
                        bigDecimalMath(
                            text, "300",
                            DI
                        ).toString()
                    )
                    must_cm_et?.setText(
                        bigDecimalMath(
                            text, "30",
                            DI
                        ).toString()
                    )
                    // Inputs below 300 show 0 in the two fields divided by 3000000.
                    must_lkm_et?.setText(
                        bigDecimalMath(
                            text, "3000000",
                            DI
                        ).toString()
                    )
                    must_km_et?.setText(
                        bigDecimalMath(
                            text, "3000000",
                            DI
                        ).toString()
                    )
                    // Input 300 gives 3 in must_c_et and 30 in must_f_et.
                    must_c_et?.setText(
                        bigDecimalMath(
                            text, "0.01",
                            MU
                        ).toString()
                    )
                    must_f_et?.setText(
                        bigDecimalMath(
                            text, "0.1",
                            MU
                        ).toString()
                    )
                } else {
                    must_mm_et?.setText("0")
                    must_m_et?.setText("0")
                    must_dm_et?.setText("0")
                    must_cm_et?.setText("0")
                    must_lkm_et?.setText("0")
                    must_km_et?.setText("0")
                    must_c_et?.setText("0")
                    must_f_et?.setText("0")
                }
            }
        })

        /*温度*/
        // 摄氏度
        must_ssd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The guard matters here as in the length group: without it, an edit here would
                // set must_hsd_et, whose watcher would write this field back, rounded, while the
                // user is still typing in it.
                if (null != must_ssd_et && !must_ssd_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    // Unlike the length and time watchers, text here is a Double. Most results are
                    // built with the BigDecimal(double) constructor, which takes the exact binary
                    // value, so the setScale that follows does the visible rounding.
                    val text = editable.toString().toDouble()
                    // The fraction is kept. For example, 25 gives (25 − 1) × 1.8 + 33.8 = 77.0,
                    // printed as 77, and 25.5 gives 77.9.
                    must_hsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 1.8 + 33.8
                        ).setScale(2, RoundingMode.HALF_UP).let {
                            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        }.toPlainString()
                    )
                    // setScale rounds half up at the second decimal, so a binary residue of the
                    // double (373.1499…) still shows as 373.15. This value is not stripped, so
                    // trailing zeros stay visible.
                    must_ksd_et?.setText(
                        BigDecimal(
                            (text - 1) + 274.15
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // This target keeps a single decimal, rounded half up, and is not
                    // stripped.
                    must_lsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 1.8 + 493.47
                        ).setScale(1, RoundingMode.HALF_UP).toString()
                    )
                    // text.toString() hands bigDecimalMath the Double's own string, such as 25.0,
                    // or 1.0E7 for ten million, which the BigDecimal constructor also parses.
                    // Input 25 gives 25.0 × 0.8 = 20.
                    must_lsds_et?.setText(
                        bigDecimalMath(
                            text.toString(), "0.8",
                            MU
                        ).toString()
                    )
                } else {
                    // A non-numeric entry zeroes the four other temperature fields.
                    must_hsd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })

        // 华氏度
        must_hsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_hsd_et && !must_hsd_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    // text is narrowed to Float in each of the four expressions below. Float minus
                    // the Int 1 stays Float, and the Double literals 1.8, 2.25 or the added
                    // constant widen the rest to Double.
                    val text = editable.toString().toDouble()
                    // Input is narrowed to Float, which keeps the fraction but holds only about
                    // seven significant digits. For example, 77 gives (77 − 1) / 1.8 − 17.22,
                    // which is about 25.00 after rounding half up to two decimals.
                    must_ssd_et?.setText(
                        BigDecimal(
                            (text.toFloat() - 1) / 1.8 + -17.22
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // For 77, 76 / 1.8 + 255.93 is about 298.152, shown as 298.15. These four
                    // results keep their two decimals, so a value such as 298.10 keeps its final
                    // zero.
                    must_ksd_et?.setText(
                        BigDecimal(
                            (text.toFloat() - 1) / 1.8 + 255.93
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // The factor here is 1, so the result is the input plus 459.67 in all: 77
                    // gives 536.67.
                    must_lsd_et?.setText(
                        BigDecimal(
                            1 * (text.toFloat() - 1) + 460.67
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // For 77, 76 / 2.25 − 13.78 is about 19.998, shown as 20.00.
                    must_lsds_et?.setText(
                        BigDecimal(
                            (text.toFloat() - 1) / 2.25
                                    + -13.78
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                } else {
                    // Non-numeric input zeroes the other four fields.
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })

        // 开尔文度
        must_ksd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_ksd_et && !must_ksd_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    // Rounding happens before trimming in each result below, so the let blocks
                    // always see a value with two decimals.
                    val text = editable.toString().toDouble()
                    // The fraction is kept, as in the fields above. The four results here are
                    // stripped of trailing zeros after rounding half up to two decimals.
                    must_ssd_et?.setText(
                        BigDecimal(
                            (text - 1) + -272.15
                        ).setScale(2, RoundingMode.HALF_UP).let {
                            // For 298.15, 297.15 − 272.15 is 25 up to a binary residue, rounded to
                            // 25.00 and shown as 25. For 273.15 the result rounds to 0.00, and the
                            // signum test prints it as 0.
                            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        }.toPlainString()
                    )
                    // (t − 1) × 1.8 + 1.8 equals 1.8 × t, so 298.15 gives 536.67.
                    must_lsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 1.8 + 1.8
                        ).setScale(2, RoundingMode.HALF_UP).let {
                            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        }.toPlainString()
                    )
                    // The same product minus 459.67 in total: 298.15 gives 77.
                    must_hsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 1.8 + -457.87
                        ).setScale(2, RoundingMode.HALF_UP).let {
                            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        }.toPlainString()
                    )
                    // This is 0.8 × t − 218.52 in total: 298.15 gives 20.
                    must_lsds_et?.setText(
                        BigDecimal(
                            (text - 1) * 0.8 + -217.72
                        ).setScale(2, RoundingMode.HALF_UP).let {
                            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        }.toPlainString()
                    )
                } else {
                    // Non-numeric input zeroes the other four fields.
                    must_ssd_et?.setText("0")
                    must_lsd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })

        // 兰氏温度单位(°R)
        must_lsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_lsd_et && !must_lsd_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    // For input 536.67 the first target below gets 535.67 / 1.8 − 272.59 ≈
                    // 25.0044, shown as 25.00.
                    val text = editable.toString().toDouble()
                    // The fraction is kept. Results keep their two-decimal trailing zeros.
                    must_ssd_et?.setText(
                        BigDecimal(
                            (text - 1) / 1.8 + -272.59
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // 535.67 / 1.8 + 0.56 ≈ 298.1544, shown as 298.15.
                    must_ksd_et?.setText(
                        BigDecimal(
                            (text - 1) / 1.8 + 0.56
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // The input minus 459.67 in total: 536.67 gives 77.00.
                    must_hsd_et?.setText(
                        BigDecimal(
                            (text - 1) + -458.67
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // 535.67 / 2.25 − 218.08 ≈ 19.9956, shown as 20.00.
                    must_lsds_et?.setText(
                        BigDecimal(
                            (text - 1) / 2.25 + -218.08
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                } else {
                    // Non-numeric input zeroes the other four fields.
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsds_et?.setText("0")
                }
            }
        })

        // 列氏度
        must_lsds_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_lsds_et && !must_lsds_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString().toDouble()
                    // The first target keeps the fraction through bigDecimalMath. For example, 20
                    // gives 20.0 × 1.25 = 25. The other three keep it as well.
                    must_ssd_et?.setText(
                        bigDecimalMath(
                            text.toString(), "1.25",
                            MU
                        ).toString()
                    )
                    // For example, 20 gives (20 − 1) × 1.25 + 274.4 = 298.15 before rounding half up to
                    // two decimals.
                    must_ksd_et?.setText(
                        BigDecimal(
                            (text - 1) * 1.25 + 274.4
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // This is 2.25 × t + 32 in total: 20 gives 19 × 2.25 + 34.25 = 77.00.
                    must_hsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 2.25 + 34.25
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                    // This is 2.25 × t + 491.67 in total: 20 gives 42.75 + 493.92 = 536.67.
                    must_lsd_et?.setText(
                        BigDecimal(
                            (text - 1) * 2.25 + 493.92
                        ).setScale(2, RoundingMode.HALF_UP).toString()
                    )
                } else {
                    // Non-numeric input zeroes the other four fields.
                    must_ssd_et?.setText("0")
                    must_ksd_et?.setText("0")
                    must_hsd_et?.setText("0")
                    must_lsd_et?.setText("0")
                }
            }
        })

        /*时间*/

        // 秒
        must_time_s_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each time watcher writes all eight siblings, so this focus test is the only
                // thing keeping a single edit from cascading through the other eight time
                // watchers.
                if (null != must_time_s_et && !must_time_s_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 90 gives 1.5 in must_time_m_et. Large quotients switch to one decimal
                    // rounded up: 100000000 / 60 is 1666666.6 when cut, nine characters, so
                    // 1666666.7 is shown.
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "60",
                            DI
                        ).toString()
                    )
                    // 90 / 3600 = 0.025, kept in full because it fits in four decimals.
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "3600",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "86400",
                            DI
                        ).toString()
                    )
                    // 90 / 604800 ≈ 0.000149 is cut to 0.0001.
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "604800",
                            DI
                        ).toString()
                    )
                    // The divisor equals 365 × 86400; inputs up to 3153 give a quotient below
                    // 0.0001 here and show 0.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "31536000",
                            DI
                        ).toString()
                    )
                    // The three products below grow by a factor of 1000 each: 90 gives 90000,
                    // 90000000 and 90000000000, all printed plainly.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "1000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 分
        must_time_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_m_et && !must_time_m_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1.5 gives 90 in must_time_s_et and 0.025 in must_time_h_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "60",
                            MU
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "60",
                            DI
                        ).toString()
                    )
                    // 1.5 / 1440 ≈ 0.00104 is cut to 0.0010 and trimmed to 0.001.
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "1440",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "10080",
                            DI
                        ).toString()
                    )
                    // 525600 equals 365 × 1440, so this field moves in steps of 0.0001 for every
                    // 52.56 units of input, and smaller inputs show 0.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "525600",
                            DI
                        ).toString()
                    )
                    // Input 1.5 gives 90000 in must_time_hm_et and 90000000 in must_time_wm_et.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "60000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "60000000",
                            MU
                        ).toString()
                    )
                    // For example, 1 × 60000000000 prints as 60000000000, not 6E+10.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "60000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 时
        must_time_h_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_h_et && !must_time_h_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 36 gives 129600 in must_time_s_et and 2160 in must_time_m_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "3600",
                            MU
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "60",
                            MU
                        ).toString()
                    )
                    // 36 / 24 = 1.5.
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "24",
                            DI
                        ).toString()
                    )
                    // 36 / 168 = 0.214285… is cut, not rounded, to 0.2142.
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "168",
                            DI
                        ).toString()
                    )
                    // 36 / 8760 = 0.0041095… is cut to 0.0041.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "8760",
                            DI
                        ).toString()
                    )
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "3600000",
                            MU
                        ).toString()
                    )
                    // Input 36 gives 129600000000 in must_time_wm_et and 129600000000000 in
                    // must_time_pm_et.
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "3600000000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "3600000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 天
        must_time_t_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_t_et && !must_time_t_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 10 gives 864000 in must_time_s_et, 14400 in must_time_m_et and 240 in
                    // must_time_h_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "86400",
                            MU
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "1440",
                            MU
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "24",
                            MU
                        ).toString()
                    )
                    // 10 / 7 = 1.428571… is cut to 1.4285; short quotients are never rounded up.
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "7",
                            DI
                        ).toString()
                    )
                    // 10 / 365 = 0.027397… is cut to 0.0273.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "365",
                            DI
                        ).toString()
                    )
                    // Input 10 gives 864000000, 864000000000 and 864000000000000 in the last three
                    // fields.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "86400000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "86400000000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "86400000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 周
        must_time_z_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_z_et && !must_time_z_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 2 gives 1209600 in must_time_s_et, 20160 in must_time_m_et, 336 in
                    // must_time_h_et and 14 in must_time_t_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "604800",
                            MU
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "10080",
                            MU
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "168",
                            MU
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "7",
                            MU
                        ).toString()
                    )
                    // This field uses 52.14 weeks per year, while the year's day-based factors use
                    // 365 days: 2 / 52.14 = 0.03835… is cut to 0.0383, and 1 typed into
                    // must_time_n_et gives back 52.14 here.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "52.14",
                            DI
                        ).toString()
                    )
                    // Input 2 gives 1209600000, 1209600000000 and 1209600000000000 in the last
                    // three fields.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "604800000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "604800000000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "604800000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 年
        must_time_n_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_n_et && !must_time_n_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1 gives 31536000, that is 365 × 86400, in must_time_s_et; the minute,
                    // hour and day factors below also count 365 days.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "31536000",
                            MU
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "525600",
                            MU
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "8760",
                            MU
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "365",
                            MU
                        ).toString()
                    )
                    // Multiplying by 52.14 gives 52.14 for 1 and 104.28 for 2.
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "52.14",
                            MU
                        ).toString()
                    )
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "31536000000",
                            MU
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "31536000000000",
                            MU
                        ).toString()
                    )
                    // Input 1 gives 31536000000000000, seventeen digits, still printed in full
                    // because bigDecimalMath returns a value rebuilt from its plain string.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "31536000000000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 毫秒
        must_time_hm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_hm_et && !must_time_hm_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1500 gives 1.5 in must_time_s_et and 0.025 in must_time_m_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "60000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "3600000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "86400000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "604800000",
                            DI
                        ).toString()
                    )
                    // Inputs below 3153600 show 0 here, since the quotient stays under 0.0001.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "31536000000",
                            DI
                        ).toString()
                    )
                    // Input 1500 gives 1500000 in must_time_wm_et and 1500000000 in
                    // must_time_pm_et.
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_wm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 微秒
        must_time_wm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_wm_et && !must_time_wm_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1500000 gives 1.5 in must_time_s_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "60000000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "3600000000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "86400000000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "604800000000",
                            DI
                        ).toString()
                    )
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "31536000000000",
                            DI
                        ).toString()
                    )
                    // 1500000 / 1000 gives 1500. A quotient longer than seven characters, such as
                    // 123456789 / 1000 = 123456.7 when cut, is redone rounded up to one decimal,
                    // giving 123456.8.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                    // Multiplying by 1000: 1500000 gives 1500000000 in must_time_pm_et.
                    must_time_pm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            MU
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_pm_et?.setText("0")
                }
            }
        })

        // 纳秒
        must_time_pm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (null != must_time_pm_et && !must_time_pm_et!!.hasFocus()) {
                    return
                }
                if (isNumeric(editable)) {
                    val text = editable.toString()
                    // Input 1500000000 gives 1.5 in must_time_s_et.
                    must_time_s_et?.setText(
                        bigDecimalMath(
                            text, "1000000000",
                            DI
                        ).toString()
                    )
                    must_time_m_et?.setText(
                        bigDecimalMath(
                            text, "60000000000",
                            DI
                        ).toString()
                    )
                    must_time_h_et?.setText(
                        bigDecimalMath(
                            text, "3600000000000",
                            DI
                        ).toString()
                    )
                    must_time_t_et?.setText(
                        bigDecimalMath(
                            text, "86400000000000",
                            DI
                        ).toString()
                    )
                    must_time_z_et?.setText(
                        bigDecimalMath(
                            text, "604800000000000",
                            DI
                        ).toString()
                    )
                    // With a divisor of 31536000000000000, only inputs of 3153600000000 or more
                    // reach 0.0001 here; smaller ones show 0.
                    must_time_n_et?.setText(
                        bigDecimalMath(
                            text, "31536000000000000",
                            DI
                        ).toString()
                    )
                    // 1500000000 / 1000000 gives 1500 in must_time_hm_et, and the division by 1000
                    // below gives 1500000 in must_time_wm_et.
                    must_time_hm_et?.setText(
                        bigDecimalMath(
                            text, "1000000",
                            DI
                        ).toString()
                    )
                    must_time_wm_et?.setText(
                        bigDecimalMath(
                            text, "1000",
                            DI
                        ).toString()
                    )
                } else {
                    // Non-numeric input zeroes all eight siblings.
                    must_time_s_et?.setText("0")
                    must_time_m_et?.setText("0")
                    must_time_h_et?.setText("0")
                    must_time_t_et?.setText("0")
                    must_time_z_et?.setText("0")
                    must_time_n_et?.setText("0")
                    must_time_hm_et?.setText("0")
                    must_time_wm_et?.setText("0")
                }
            }
        })
    }

    /**
     * Returns true only for non-null, non-empty text that String.toFloatOrNull parses. So 12, -3.5
     * and 1e3 pass, while an empty field, a lone minus sign or a lone point fail and make the
     * watchers write zeros.
     */
    private fun isNumeric(editable: Editable?): Boolean {
        val strNum: String? = editable?.toString()
        // The parsed Float serves only as a test and is then discarded; the watchers read the text
        // again as a String or a Double.
        val f: Float? = strNum?.toFloatOrNull()
        return editable != null && editable.toString().isNotEmpty() && f != null
    }

    /**
     * The cast only changes the generic type seen by the compiler, so BaseViewModel's class object
     * fits the declared nullable return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<BaseViewModel<*>?> {
        return BaseViewModel::class.java as Class<BaseViewModel<*>?>
    }

    /**
     * Returns R.layout.activity_unit_convert whatever extras the launching Intent carries.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_unit_convert
    }

    /**
     * Registers no observers; no result on this screen depends on a view model.
     */
    override fun initDataObserver() {}
    /**
     * Binds the views, sets up the status bar, applies the title and the panel choice from the
     * launching Intent, and calls initData last. Calling it last means every field lookup is done
     * before the watchers are attached.
     */
    override fun initView() {
        val must_top_any = findViewById<View>(com.ralterix.android.tools.conversion.R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // titleBar is applied only when the layout has must_top_any. Status-bar settings are
        // collected on the ImmersionBar builder and take effect when init() is called below.
        if (must_top_any != null) {
            immersionBar.titleBar(must_top_any)
        }
        // darkFront comes from BaseLibActivity and decides whether the status bar uses dark text.
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.init()
        // findViewById returns null for an id that this layout does not have; the nullable fields
        // and the ?. calls absorb that.
        must_mm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_mm_et)
        must_m_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_m_et)
        must_km_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_km_et)
        must_dm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_dm_et)
        must_cm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_cm_et)
        must_lkm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_lkm_et)
        must_c_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_c_et)
        must_f_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_f_et)
        must_l_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_l_et)

        must_ssd_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_ssd_et)
        must_hsd_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_hsd_et)
        must_ksd_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_ksd_et)
        must_lsd_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_lsd_et)
        must_lsds_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_lsds_et)

        must_time_s_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_s_et)
        must_time_m_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_m_et)
        must_time_h_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_h_et)
        must_time_t_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_t_et)
        must_time_z_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_z_et)
        must_time_n_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_n_et)
        must_time_hm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_hm_et)
        must_time_wm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_wm_et)
        must_time_pm_et = findViewById(com.ralterix.android.tools.conversion.R.id.must_time_pm_et)
        // The panel code defaults to 0 when the extra is absent, so a plain launch shows the
        // length panel.
        val type = intent.getIntExtra("type", 0)
        // If the "title" extra is absent, title is null and is passed to the TextView as is.
        val title = intent.getStringExtra("title")
        val must_back_any = findViewById<View>(com.ralterix.android.tools.conversion.R.id.must_back_any)
        val must_title_tv = findViewById<TextView>(com.ralterix.android.tools.conversion.R.id.must_title_tv)

        val must_length_any = findViewById<View>(com.ralterix.android.tools.conversion.R.id.must_length_any)
        val must_temperature_any = findViewById<View>(com.ralterix.android.tools.conversion.R.id.must_temperature_any)
        val must_time_any = findViewById<View>(com.ralterix.android.tools.conversion.R.id.must_time_any)

        // 返回
        must_back_any?.setOnClickListener { finish() }
        must_title_tv?.text = title

        // The codes 0, 1 and 2 match those written by startLength, startTemperature and startTime.
        // Only the chosen panel is made visible here; the others keep the visibility the layout
        // gives them, and any other code changes none.
        when (type) {
            0 -> {
                must_length_any?.visibility = View.VISIBLE
            }

            1 -> {
                must_temperature_any?.visibility = View.VISIBLE
            }

            2 -> {
                must_time_any?.visibility = View.VISIBLE
            }

            else -> {}
        }
        // Watchers are attached for all three groups even though only one panel is shown.
        initData()
    }

    /**
     * Starter functions that build the launching Intent. Each writes the same set of extras and
     * differs only in the type code and the default title.
     */
    companion object {
        /**
         * Holds the same text as the "ad_type" key that the starters below write literally.
         */
        private const val AD_TYPE = "ad_type"

        /**
         * 长度转换
         * @param context Context
         * @param layoutResID 布局资源
         * @param ad_type 广告类型
         * @param darkID 是否深色
         * @param title 标题
         */
        fun startLength(
            context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, darkID: Boolean = false, title: String = "长度转换"
        ) {
            // Extras written: layoutResID only when one is given, then ad_type, darkID, title and
            // type. initView reads type and title.
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                // A null layoutResID adds no extra at all, rather than an extra holding null.
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", ad_type)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 0 makes initView show must_length_any.
                putExtra("type", 0)
            }
            // Starts the screen right away with the given Context; nothing is returned to the
            // caller.
            context.startActivity(intent)
        }

        /**
         * 温度转换
         * @param context Context
         * @param layoutResID 布局资源
         * @param ad_type 广告类型
         * @param darkID 是否深色
         * @param title 标题
         */
        fun startTemperature(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            ad_type: Int = 0,
            darkID: Boolean = false,
            title: String = "温度转换"
        ) {
            // Same extras as startLength; only type and the default title differ.
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", ad_type)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 1 makes initView show must_temperature_any.
                putExtra("type", 1)
            }
            context.startActivity(intent)
        }

        /**
         * 时间转换
         * @param context Context
         * @param layoutResID 布局资源
         * @param ad_type 广告类型
         * @param darkID 是否深色
         * @param title 标题
         */
        fun startTime(
            context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, darkID: Boolean = false, title: String = "时间转换"
        ) {
            // Same extras again, with type 2 and its own default title.
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", ad_type)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 2 makes initView show must_time_any.
                putExtra("type", 2)
            }
            context.startActivity(intent)
        }
    }
}
