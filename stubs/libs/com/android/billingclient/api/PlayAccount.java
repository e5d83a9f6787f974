package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in only, not a class of Play Billing: the Play account the billing stand-in answers for. It holds no
 * purchase and no subscription, and its purchase sheet is closed without paying (USER_CANCELED and no purchases,
 * what Play answers when the buyer leaves the sheet). Nothing in the app refers to this class; only a test may
 * give the account purchases or a sheet of its own.
 */
public final class PlayAccount {
    private PlayAccount() {}

    /** The purchase sheet: answers a launched billing flow through the client's PurchasesUpdatedListener. */
    public interface PurchaseSheet {
        void answer(PurchasesUpdatedListener listener);
    }

    /** The buyer leaves the sheet without paying. */
    public static final PurchaseSheet LEFT_UNPAID = listener -> listener.onPurchasesUpdated(
            BillingResult.of(BillingClient.BillingResponseCode.USER_CANCELED, "The user canceled the purchase"), null);

    public static volatile PurchaseSheet sheet = LEFT_UNPAID;

    /** One-time products and subscriptions the account holds: none. */
    public static final List<Purchase> inApp = new CopyOnWriteArrayList<>(), subs = new CopyOnWriteArrayList<>();

    static List<Purchase> held(String productType) {
        return BillingClient.ProductType.SUBS.equals(productType) ? subs : inApp;
    }

    static Purchase find(String token) {
        for (List<Purchase> list : List.of(inApp, subs))
            for (Purchase p : list) if (p.getPurchaseToken().equals(token)) return p;
        return null;
    }

    static void acknowledge(Purchase p) {
        for (List<Purchase> list : List.of(inApp, subs)) {
            int i = list.indexOf(p);
            if (i >= 0) list.set(i, p.acknowledged());
        }
    }
}
