package com.ralterix.android.tools.netlib;

import android.view.View;

import com.ralterix.android.tools.base.BaseLibActivity;

/**
 * Type 0 casts the activity to NetWorkLibActivity, so a mismatched pair throws ClassCastException
 * when clicked; every other type closes the screen.
 */
public final class NetworkActivityClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int type;

    public final BaseLibActivity activity;

    public NetworkActivityClickListener(BaseLibActivity baseLibActivity, int type) {
        this.type = type;
        this.activity = baseLibActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NetWorkLibActivity.onButtonClick((NetWorkLibActivity) this.activity, view);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
