/*
 * Binds the countdown fragment's layout, a ShapeLinearLayout root with three date and day TextView
 * pairs. The six TextViews are only type-checked, and the base binding receives a local field
 * count of 0 and no views. Construction ends by tagging the root and marking the binding dirty,
 * and executeBindings only clears that flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.cscm.union.R;

public class FragmentCountdownBindingImpl extends FragmentCountdownBinding  {

    /**
     * Date and day ids alternate, so date n sits in slot 2n−1 and day n in slot 2n; for example,
     * date 2 is slot 3 and day 2 is slot 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_countdown_date1_tv, 1);
        sViewsWithIds.put(R.id.must_countdown_day1_tv, 2);
        sViewsWithIds.put(R.id.must_countdown_date2_tv, 3);
        sViewsWithIds.put(R.id.must_countdown_day2_tv, 4);
        sViewsWithIds.put(R.id.must_countdown_date3_tv, 5);
        sViewsWithIds.put(R.id.must_countdown_day3_tv, 6);
    }

    public FragmentCountdownBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots from ids plus the root at slot 0 gives 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 matches the base class's constructor, which takes only the local field count
        // and no views.
        super(bindingComponent, root, 0);
        // views the base binding does not keep are still type-checked
        TextView countdownDate1 = (TextView) bindings[1];
        // These casts are grouped by kind rather than by slot, so the slot numbers here read 1, 3,
        // 5 and then 2, 4, 6.
        TextView countdownDate2 = (TextView) bindings[3];
        TextView countdownDate3 = (TextView) bindings[5];
        TextView countdownDay1 = (TextView) bindings[2];
        TextView countdownDay2 = (TextView) bindings[4];
        TextView countdownDay3 = (TextView) bindings[6];
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // Slot 0 is cast to ShapeLinearLayout just above, so the root must be that class in the
        // layout or construction fails.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No dates or day counts are written here; the rebind only clears mDirtyFlags.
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
