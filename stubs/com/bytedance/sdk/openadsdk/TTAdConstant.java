// Stand-in for the Pangle ad SDK class TTAdConstant, written for this project's callers.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** The ad opens an app download when clicked. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
