// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the settings handed to init.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appName;

    private TTAdConfig(Builder builder) {
        appName = builder.appName;
    }

    public String getAppName() {
        return appName;
    }

    public static final class Builder {
        private String appName;

        /**
         * This stub drops the app id and every setting below; only appName is kept, while the
         * SDK's config keeps each of them.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
