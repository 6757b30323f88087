// Stand-in for the UXCam SDK's start configuration: the app key.
package com.uxcam.datamodel;

public class UXConfig {
    public final String appKey;

    private UXConfig(Builder builder) {
        this.appKey = builder.appKey;
    }

    public static class Builder {
        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
