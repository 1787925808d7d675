// Stand-in for UMP's ConsentRequestParameters (user-messaging-platform, not served).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final String consentSyncId;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentSyncId = builder.consentSyncId;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;
        private String consentSyncId;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setConsentSyncId(String id) {
            this.consentSyncId = id;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
