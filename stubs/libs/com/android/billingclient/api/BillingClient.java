package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (com.android.billingclient:billing 8.x): Google's billing service cannot
 * be had here. It answers unpaid: it connects, lists the products asked for that the store's catalogue holds (see
 * {@link Catalogue}), holds no purchases and closes every purchase sheet without payment (see {@link PlayAccount}).
 * Answers come on the main thread, as Play's do. Only the members the app calls are here.
 */
public class BillingClient {

    /** Product types. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Response codes, with Play's values. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * The context is ignored; Play's client binds to the billing service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No effect here: this client never reports pending purchases or loses its connection, so
         * this and enableAutoServiceReconnection change nothing.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK after one post to the main thread; unlike Play's, the connection
        // cannot fail, and onBillingServiceDisconnected is never called.
        main.post(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connected = false;
    }

    public boolean isReady() {
        return connected;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        main.post(() -> {
            List<ProductDetails> list = new ArrayList<>();
            if (connected) {
                for (QueryProductDetailsParams.Product p : params.products) {
                    Catalogue.Product listed = Catalogue.STORE.find(p.productId, p.productType);
                    if (listed != null) list.add(new ProductDetails(listed, p.productType));
                }
            }
            responseListener.onProductDetailsResponse(status(), new QueryProductDetailsResult(list));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        main.post(() -> {
            List<Purchase> list = connected ? new ArrayList<>(PlayAccount.held(params.productType)) : new ArrayList<>();
            responseListener.onQueryPurchasesResponse(status(), list);
        });
    }

    /** Opens the purchase sheet; what the buyer does arrives later through the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) return status();
        // Activity and params are ignored: unlike Play, which opens a sheet for the chosen
        // product, every launch gets the answer of the account's current sheet.
        PlayAccount.PurchaseSheet sheet = PlayAccount.sheet;
        main.post(() -> sheet.answer(listener));
        return status();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> {
            Purchase held = connected ? PlayAccount.find(params.purchaseToken) : null;
            if (held != null) PlayAccount.held(ProductType.INAPP).remove(held);
            responseListener.onConsumeResponse(owned(held), params.purchaseToken);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> {
            Purchase held = connected ? PlayAccount.find(params.purchaseToken) : null;
            if (held != null) PlayAccount.acknowledge(held);
            responseListener.onAcknowledgePurchaseResponse(owned(held));
        });
    }

    private BillingResult status() {
        return connected ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected to the billing service");
    }

    private BillingResult owned(Purchase held) {
        if (!connected) return status();
        return held != null ? status() : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "The account does not own this purchase");
    }
}
