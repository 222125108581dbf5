package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.cscm.union.R;
import com.jallenia.walke.view.weight.MyTextView;

/**
 * Binding for the lucky layout. Its views come in through the constructor, and it tracks only one
 * dirty bit.
 */
public class FragmentLuckyBindingImpl extends FragmentLuckyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2. Slots 0 and 1 are not tied to ids in this table, and no constructor
        // here reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_luck_view, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.iv_rule, 6);
        sViewsWithIds.put(R.id.tv_luck_people, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_progress, 10);
        sViewsWithIds.put(R.id.tv_duihuan, 11);
        sViewsWithIds.put(R.id.ll_ad_content, 12);
    }

    public FragmentLuckyBindingImpl(Object bindingComponent, View root, LayoutLuckViewBinding luckView, ImageView ivBg,
            LinearLayout llBottom, ScrollView scrollView, TextView tvDes, ShapeTextView tvDuihuan,
            MyTextView tvLuckPeople, TextView tvProgress) {
        // Arguments go to FragmentLuckyBinding in the order of its fields, from luckView first to
        // tvProgress last.
        super(bindingComponent, root, luckView, ivBg, llBottom, scrollView, tvDes, tvDuihuan, tvLuckPeople, tvProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a pending rebind until executeBindings clears it.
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
        // Every id is reported as set, though the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
