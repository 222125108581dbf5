/*
 * Routes a click to one of two static handlers, picked by the type code fixed at construction, and
 * passes on the stored callback together with the clicked view.
 */
package com.ralterix.android.tools.loan;

import android.view.KeyEvent;
import android.view.View;

import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity;

public final class LoanResultClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int type;
    public final KeyEvent.Callback callback;

    /**
     * The argument order is callback first, then type.
     */
    public LoanResultClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException on click if callback is not a
                // LoanResultLibActivity.
                LoanResultLibActivity.onButtonClick((LoanResultLibActivity) this.callback, view);
                return;
            default:
                // Every non-zero type treats callback as a View for
                // PasswordGenerationActivity.handleClick.
                PasswordGenerationActivity.handleClick((View) this.callback, view);
                return;
        }
    }
}
