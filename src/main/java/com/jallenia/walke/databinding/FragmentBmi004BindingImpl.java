/*
 * Binds the BMI fragment's layout: a LinearLayout root, a top view, a back ImageView, height and
 * weight EditTexts, a start TextView and a result TextView. Five of these are passed to the base
 * binding in its parameter order, not slot order, and only the back ImageView is left as a cast
 * check. The binding is tagged on the root and marked dirty, and rebinding only clears the flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class FragmentBmi004BindingImpl extends FragmentBmi004Binding  {

    /**
     * Six ids take slots 1 to 6; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.but_back, 2);
        sViewsWithIds.put(R.id.et_height, 3);
        sViewsWithIds.put(R.id.et_weight, 4);
        sViewsWithIds.put(R.id.but_start_bmi, 5);
        sViewsWithIds.put(R.id.tv_bmi_data, 6);
    }

    public FragmentBmi004BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With the highest slot at 6, the array needs 7 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentBmi004BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 5, 3, 4, 1, 6 follows the base constructor's parameters; slot 1 is cast only
        // to View, so state_top may be any view class.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[6]
            );
        // views the base binding does not keep are still type-checked
        ImageView butBack = (ImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Marks the root with this binding so the fragment's view can be mapped back to it.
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

    /**
     * Returns true for any id while storing nothing, since no variable is declared.
     */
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
     * Does not compute a BMI or touch the EditTexts; it only resets the dirty flags.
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
