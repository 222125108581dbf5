package com.ralterix.android.tools.loan;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ralterix.android.tools.redenvelope.RewardDialogUtils;

/**
 * Any type other than 0 goes to RewardDialogUtils. Type 0 needs target to be a LoanFragment and
 * callback an EditText; otherwise callback must be a Dialog, or the cast throws on click.
 */
public final class LoanActionClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int type;

    public final Object target;
    public final KeyEvent.Callback callback;

    /**
     * Callback comes before target here, unlike the field order.
     */
    public LoanActionClickListener(int type, KeyEvent.Callback callback, Object target) {
        this.type = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoanFragment.onInputClick((LoanFragment) this.target, (EditText) this.callback, view);
                return;
            default:
                RewardDialogUtils.onDialogButtonClick(this.target, (Dialog) this.callback, view);
                return;
        }
    }
}
