// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene (the SDK can't be had): only the
// members this tree calls. It holds the request's slot id, size, count and reward extras.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private int width;
    private int height;
    private int adNum;
    private Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.width = builder.width;
        this.height = builder.height;
        this.adNum = builder.adNum;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** How many ads the request asks for: at least one. */
    int count() {
        return Math.max(adNum, 1);
    }

    public static class Builder {
        private final long posId;
        private int width;
        private int height;
        private int adNum;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
