package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (see BillingClient). The stand-in has no catalogue: a product is
 * named by its id and carries no price and no offer (a subscription has an empty offer list), so the app keeps
 * its own server's prices and finds no subscription offer to buy.
 */
public final class ProductDetails {
    private final String productId, productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType) ? Collections.emptyList() : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        private OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId, offerId, offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice, billingPeriod;
        private final int recurrenceMode;

        private PricingPhase(String formattedPrice, String billingPeriod, int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
            this.recurrenceMode = recurrenceMode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
