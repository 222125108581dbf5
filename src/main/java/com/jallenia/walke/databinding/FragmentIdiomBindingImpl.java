/*
 * mapBindings fills 22 slots from the root's tags and the id map. The private constructor picks
 * thirteen of those slots and casts each one to its view type. It forwards them through the public
 * view constructor to FragmentIdiomBinding, then clears the root's tag and schedules a pass. Only
 * the mapBindings path calls invalidateAll, so a binding built straight from views starts with no
 * pending pass. Dirty state is one bit that executeBindings clears without touching any view.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cscm.union.R;

/**
 * Binding for the idiom layout. Its views come from mapBindings, or already resolved through the
 * public view constructor.
 */
public class FragmentIdiomBindingImpl extends FragmentIdiomBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 through 21.
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2, 3, 7, 8, 10, 12 and 14 are filled by mapBindings but never passed to the
        // base. Slot 0, the root, is found by its tag rather than by id.
        sViewsWithIds.put(R.id.iv_voice, 1);
        sViewsWithIds.put(R.id.iv_rule, 2);
        sViewsWithIds.put(R.id.iv_center, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.pb_motion_process, 6);
        sViewsWithIds.put(R.id.iv_gold, 7);
        sViewsWithIds.put(R.id.marginSpacer, 8);
        sViewsWithIds.put(R.id.tv_gold, 9);
        sViewsWithIds.put(R.id.marginBottomSpacer, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.tv_today_num_des, 12);
        sViewsWithIds.put(R.id.tv_today_num, 13);
        sViewsWithIds.put(R.id.tv_correct_num_des, 14);
        sViewsWithIds.put(R.id.tv_correct_num, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.tv_word_1, 17);
        sViewsWithIds.put(R.id.tv_word_2, 18);
        sViewsWithIds.put(R.id.tv_word_3, 19);
        sViewsWithIds.put(R.id.tv_word_4, 20);
        sViewsWithIds.put(R.id.ll_ad_content, 21);
    }

    public FragmentIdiomBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 22 is the top slot, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private FragmentIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-argument example: textView1 is slot 5 (tv_des), textView2 is slot 9 (tv_gold),
        // textView3 is slot 11 (tv_progress), textView4 is slot 13 and textView5 is slot 15.
        // textView6 to textView9 are slots 17 to 20, the four word views. Reordering these would
        // attach base fields to the wrong views.
        this(bindingComponent, root
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[21]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's binding tag is cleared on the line above. setRootTag records this binding on
        // the root view.
        setRootTag(root);
        // mDirtyFlags is still its default 0 here. This call makes it 1 and requests the first
        // pass.
        invalidateAll();
    }

    /**
     * Skips mapBindings, untagging and invalidateAll. Built this way, hasPendingBindings stays
     * false until invalidateAll is called.
     */
    public FragmentIdiomBindingImpl(Object bindingComponent, View root, ImageView imageView, LinearLayout llAdContent,
            ProgressBar pbMotionProcess, RecyclerView recyclerview, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9) {
        // Passes the thirteen views on in the same order the private constructor supplies them.
        super(bindingComponent, root, imageView, llAdContent, pbMotionProcess, recyclerview, textView1, textView2,
                textView3, textView4, textView5, textView6, textView7, textView8, textView9);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base to schedule executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
