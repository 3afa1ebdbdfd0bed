// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what to load.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    /** The id of the last ad loaded for this slot; set by the loader. */
    String adId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdId() {
        return adId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Dropped in this stub, as is the load type; the SDK's AdSlot keeps both.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
