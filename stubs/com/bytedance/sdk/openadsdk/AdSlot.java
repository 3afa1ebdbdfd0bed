// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what to load.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    private final boolean supportDeepLink;
    private final TTAdLoadType adLoadType;
    /** The id of the last ad loaded for this slot; set by the loader. */
    String adId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        supportDeepLink = builder.supportDeepLink;
        adLoadType = builder.adLoadType;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
