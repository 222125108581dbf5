/*
 * Holds three text views of the device details screen as final fields, each set once by a subclass
 * that looked it up by id in the inflated layout.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the device details screen.
 */
public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTestResult;

    @NonNull
    public final TextView tvDownloadSpeed;

    @NonNull
    public final TextView tvUploadSpeed;

    protected ActivityDeviceDetailsBinding(Object _bindingComponent, View _root,
            TextView tvTestResult,
            TextView tvDownloadSpeed,
            TextView tvUploadSpeed) {
        // Zero observable fields are tracked, so only invalidation triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.tvTestResult = tvTestResult;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvUploadSpeed = tvUploadSpeed;
    }
}
