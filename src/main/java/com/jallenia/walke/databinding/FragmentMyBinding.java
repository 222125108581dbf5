/*
 * Abstract holder for the user page's twenty views, stored in final fields that a concrete
 * subclass sets once through the constructor. Several are shape-library or app widget types rather
 * than plain platform views. No observable fields are tracked, so nothing here updates the views
 * by itself.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.CircleImageView;

/**
 * Views of the "my" page.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    /**
     * An app-defined image view type; the layout must declare this class at this ID for the cast
     * into this field to hold.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivMyBanner;

    /**
     * A ShapeLinearLayout, unlike llLogin, which is a plain LinearLayout, so each field's type
     * must match its own layout tag.
     */
    @NonNull
    public final ShapeLinearLayout llNotLogin;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llWithdraw;

    @NonNull
    public final LinearLayout llWi;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvUserName;

    /**
     * ShapeTextView, like tvCopy, rather than a plain TextView like the other text fields here.
     */
    @NonNull
    public final ShapeTextView tvInviteCode;

    @NonNull
    public final TextView tvBeforeTotalIncome;

    @NonNull
    public final TextView tvNowIncome;

    @NonNull
    public final TextView tvBeforeJoinNum;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final ShapeTextView tvCopy;

    @NonNull
    public final LinearLayout llBannerAd;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final LinearLayout llMyFeedback;

    @NonNull
    public final LinearLayout llBanner;

    /**
     * Twenty parameters whose order must match the caller's; neighbouring ones share types, so a
     * swap would compile and bind the wrong view.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root,
            CircleImageView ivHead,
            ImageView ivSetting,
            ImageView ivMyBanner,
            ShapeLinearLayout llNotLogin,
            LinearLayout llLogin,
            LinearLayout llWithdraw,
            LinearLayout llWi,
            LinearLayout ll,
            TextView tvLogin,
            TextView tvUserName,
            ShapeTextView tvInviteCode,
            TextView tvBeforeTotalIncome,
            TextView tvNowIncome,
            TextView tvBeforeJoinNum,
            TextView tvWithdraw,
            ShapeTextView tvCopy,
            LinearLayout llBannerAd,
            TextView tvContact,
            LinearLayout llMyFeedback,
            LinearLayout llBanner) {
        // Zero local fields: no observable objects are watched.
        super(_bindingComponent, _root, 0);
        this.ivHead = ivHead;
        this.ivSetting = ivSetting;
        this.ivMyBanner = ivMyBanner;
        this.llNotLogin = llNotLogin;
        this.llLogin = llLogin;
        this.llWithdraw = llWithdraw;
        this.llWi = llWi;
        this.ll = ll;
        this.tvLogin = tvLogin;
        this.tvUserName = tvUserName;
        this.tvInviteCode = tvInviteCode;
        this.tvBeforeTotalIncome = tvBeforeTotalIncome;
        this.tvNowIncome = tvNowIncome;
        this.tvBeforeJoinNum = tvBeforeJoinNum;
        this.tvWithdraw = tvWithdraw;
        this.tvCopy = tvCopy;
        this.llBannerAd = llBannerAd;
        this.tvContact = tvContact;
        this.llMyFeedback = llMyFeedback;
        this.llBanner = llBanner;
    }
}
