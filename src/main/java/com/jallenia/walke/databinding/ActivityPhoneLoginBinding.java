/*
 * Holds five views of the phone login screen, passed in by the subclass. These are the ImageViews
 * ivLoginWx and ivAgree, the LinearLayout llAgree, and the TextViews tvAgreement and tvAgreeTip.
 * The screen can reach them without finding them by id.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone login screen.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLoginWx;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAgreeTip;

    /**
     * The order matters, because the subclass fills these parameters from array slots 1 to 5 in
     * this sequence.
     */
    protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root,
            ImageView ivLoginWx,
            LinearLayout llAgree,
            ImageView ivAgree,
            TextView tvAgreement,
            TextView tvAgreeTip) {
        super(_bindingComponent, _root, 0);
        this.ivLoginWx = ivLoginWx;
        this.llAgree = llAgree;
        this.ivAgree = ivAgree;
        this.tvAgreement = tvAgreement;
        this.tvAgreeTip = tvAgreeTip;
    }
}
