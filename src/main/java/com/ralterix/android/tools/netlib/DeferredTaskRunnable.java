package com.ralterix.android.tools.netlib;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Type 0 needs a RemoveObstaclesActivity target and an ArrayList payload. Any other type needs a
 * String target and a Violation payload for FragmentStrictMode.a, or the cast throws in run.
 */
public final class DeferredTaskRunnable implements Runnable {

    // Selects which task run executes.
    public final int type;

    public final Object target;

    public final Serializable payload;

    public DeferredTaskRunnable(Object target, Serializable serializable, int type) {
        this.type = type;
        this.target = target;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RemoveObstaclesActivity.requestTestSpeedResult(
                        (RemoveObstaclesActivity) this.target, (ArrayList) this.payload);
                return;
            default:
                FragmentStrictMode.a((String) this.target, (Violation) this.payload);
                return;
        }
    }
}
