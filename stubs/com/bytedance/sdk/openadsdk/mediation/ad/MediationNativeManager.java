/*
 * Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by a
 * public registry: only the members the app calls. Ads load at once as plain placeholders marked "广告".
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Placeholder ads are express ads worth nothing: ecpm "0" from the network "placeholder". */
public final class MediationNativeManager {
    public boolean isExpress() {
        return true;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return new MediationAdEcpmInfo("placeholder", "0");
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo("placeholder", "0");
    }
}
