package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (see BillingClient): a product as the store's catalogue lists it
 * ({@link Catalogue}): a one-time product with its price, or a subscription with one offer per base plan (the base
 * plan's own offer: no offer id, one pricing phase of the plan's price and period, renewing until cancelled).
 */
public final class ProductDetails {
    private final String productId, productType;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(Catalogue.Product listed, String productType) {
        this.productId = listed.productId;
        this.productType = productType;
        boolean subs = BillingClient.ProductType.SUBS.equals(productType);
        oneTime = subs ? null : new OneTimePurchaseOfferDetails(listed.price);
        offers = subs ? new ArrayList<>() : null;
        // Offer tokens are made as productId:basePlanId and prices are the catalogue's strings as
        // written; Play gives opaque tokens and prices formatted for the buyer.
        if (subs) for (Catalogue.BasePlan plan : listed.basePlans)
            offers.add(new SubscriptionOfferDetails(plan.basePlanId, null, productId + ":" + plan.basePlanId,
                    new PricingPhases(List.of(new PricingPhase(plan.price, plan.billingPeriod, 1))))); // 1: INFINITE_RECURRING
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * The product id stands in for the name; Play gives the name set in the Play Console.
     */
    public String getName() {
        return productId;
    }

    /**
     * Always empty here; Play gives the product's description.
     */
    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTime;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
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
