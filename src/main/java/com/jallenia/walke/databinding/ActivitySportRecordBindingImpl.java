/*
 * Wraps the sport record screen's inflated layout so callers get typed view references without
 * lookups. The public constructor runs mapBindings over the root, which fills an array of views by
 * slot. The private constructor casts these slots, hands eight of them to the base binding and
 * type-checks the rest. It then tags the root and marks the binding dirty. No variables or
 * observable fields are bound, so a rebind only clears mDirtyFlags, which starts with every bit
 * set and is later set to 1, then 0.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;
import com.jallenia.walke.view.weight.LineChartView;

public class ActivitySportRecordBindingImpl extends ActivitySportRecordBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed here because it
     * holds the root, so numbering starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tvTitle1, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.tvSteps, 5);
        sViewsWithIds.put(R.id.tv_today_step_course, 6);
        sViewsWithIds.put(R.id.tv_today_hour, 7);
        sViewsWithIds.put(R.id.tv_today_min, 8);
        sViewsWithIds.put(R.id.tv_today_step_power, 9);
        sViewsWithIds.put(R.id.ll_step_data, 10);
        sViewsWithIds.put(R.id.rl_data_detail, 11);
        sViewsWithIds.put(R.id.scroll_chart_main, 12);
        sViewsWithIds.put(R.id.ll_ad_content, 13);
        sViewsWithIds.put(R.id.tv_rule, 14);
    }

    public ActivitySportRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The slot count is one past the highest index: ids fill 1 to 14, and with the root that
        // makes 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivitySportRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments are positional and must follow the base constructor's parameter order; a
        // view whose layout type differs from its cast, for example slot 12 not being a
        // LineChartView, throws ClassCastException here.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (LineChartView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            );
        // views the base binding does not keep are still type-checked
        ImageView ivBg = (ImageView) bindings[4];
        LinearLayout llAdContent = (LinearLayout) bindings[13];
        LinearLayout llStepData = (LinearLayout) bindings[10];
        RelativeLayout rlDataDetail = (RelativeLayout) bindings[11];
        RelativeLayout rlTop = (RelativeLayout) bindings[1];
        TextView tvTitle1 = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, so this call can store this binding on the root,
        // where DataBindingUtil can find it from the view.
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags, and invalidateAll narrows
        // that to 1 and asks for a rebind.
        invalidateAll();
    }

    /**
     * Only the lowest bit is set because there are no variables whose own bits would need marking.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the base class can schedule executeBindings without holding
        // this object's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading the flags under the same lock that invalidateAll and executeBindings use keeps
        // the check consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is stored or checked, yet true is always returned, so any id is reported as
     * accepted.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to any view; the only effect of a rebind is that hasPendingBindings turns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
