// Stand-in for Umeng's one-key login SDK (com.umeng.umverify): a custom view added to the login
// page; the stand-in shows no page, so it is only kept.
package com.umeng.umverify.view;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {
    public int rootViewId;
    public UMCustomInterface customInterface;

    public static class Builder {
        private final UMAuthRegisterViewConfig config = new UMAuthRegisterViewConfig();

        public Builder setRootViewId(int rootViewId) {
            config.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            config.customInterface = customInterface;
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return config;
        }
    }
}
