/*
 * Holds six views that the subclass passes in: an EditText and two TextViews for the IP, then the
 * same trio for the mobile number. The screen can use them directly instead of finding them by id.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the IP and phone number lookup screen.
 */
public abstract class ActivityIpBinding extends ViewDataBinding {
    @NonNull
    public final EditText etIp;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvLocation;

    protected ActivityIpBinding(Object _bindingComponent, View _root,
            EditText etIp,
            TextView tvIp,
            TextView tvAddress,
            EditText etMobile,
            TextView tvMobile,
            TextView tvLocation) {
        // The trailing 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange in the subclass has nothing to handle.
        super(_bindingComponent, _root, 0);
        this.etIp = etIp;
        this.tvIp = tvIp;
        this.tvAddress = tvAddress;
        this.etMobile = etMobile;
        this.tvMobile = tvMobile;
        this.tvLocation = tvLocation;
    }
}
