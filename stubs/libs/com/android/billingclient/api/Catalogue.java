package com.android.billingclient.api;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in only, not a class of Play Billing: the store's catalogue that the billing stand-in answers from, read
 * from catalogue.json beside this class: subscriptions with their base plans (period and price), one-time products
 * with their price.
 */
final class Catalogue {
    static final class Product {
        String productId, price;
        List<BasePlan> basePlans;
    }

    static final class BasePlan {
        String basePlanId, billingPeriod, price;
    }

    List<Product> subs, inapp;

    static final Catalogue STORE = read();

    private static Catalogue read() {
        try (Reader in = new InputStreamReader(Catalogue.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Catalogue.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The product listed under that id and type, or null: Play does not answer for a product it does not list. */
    Product find(String productId, String productType) {
        for (Product p : BillingClient.ProductType.SUBS.equals(productType) ? subs : inapp)
            if (p.productId.equals(productId)) return p;
        return null;
    }
}
