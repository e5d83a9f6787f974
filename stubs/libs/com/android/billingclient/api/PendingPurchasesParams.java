package com.android.billingclient.api;

/** Stand-in for Play Billing's PendingPurchasesParams (see BillingClient); the stand-in never has pending purchases. */
public final class PendingPurchasesParams {
    private PendingPurchasesParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            return this;
        }

        public Builder enablePrepaidPlans() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
