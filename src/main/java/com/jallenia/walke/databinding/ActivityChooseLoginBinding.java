/*
 * Holds four views of the login choice screen as final fields. A subclass finds each by id in the
 * inflated layout and sets it once.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the login choice screen.
 */
public abstract class ActivityChooseLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView agreementCheck;

    /**
     * The parameters arrive in the order the subclass reads its slots 1 to 4.
     */
    protected ActivityChooseLoginBinding(Object _bindingComponent, View _root,
            ImageView ivBack,
            TextView tvAgreement,
            ImageView ivChoose,
            ImageView agreementCheck) {
        // No observable fields are tracked, so only explicit invalidation causes a rebind.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.tvAgreement = tvAgreement;
        this.ivChoose = ivChoose;
        this.agreementCheck = agreementCheck;
    }
}
