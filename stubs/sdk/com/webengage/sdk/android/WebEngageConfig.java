// Stand-in for the WebEngage Android SDK's configuration (not served by the Maven registry).
package com.webengage.sdk.android;

public final class WebEngageConfig {
    private final String webEngageKey;
    private final int pushSmallIcon;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
        this.pushSmallIcon = builder.pushSmallIcon;
    }

    public static final class Builder {
        private String webEngageKey;
        private int pushSmallIcon;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setPushSmallIcon(int pushSmallIcon) {
            this.pushSmallIcon = pushSmallIcon;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
