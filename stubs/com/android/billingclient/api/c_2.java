package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the billing library's client (the billing service is not rebuilt here). Its store catalog is empty
 * until a test's own call lists a product; a flow answers unpaid (cancelled by the user) unless a test's own call
 * marked the next one paid; a test's own call can drop the connection. Purchases and reconnects arrive on the main
 * looper, as the service's answers would.
 */
public class c_2 {

    private static final String TAG = "BillingClient";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, k> catalog = new LinkedHashMap<>();
    private final Map<String, Purchase> owned = new LinkedHashMap<>();
    private final n purchasesListener;
    private final boolean reconnect;
    private e_2 setupListener;
    private boolean connected;
    private boolean payNext;

    private c_2(n purchasesListener, boolean reconnect) {
        this.purchasesListener = purchasesListener;
        this.reconnect = reconnect;
    }

    public static a_2 e(Context context) {
        return new a_2();
    }

    /** A test's own call: lists a one-time product; with a null price it has no one-time offer. */
    public void list(String productId, String price) {
        catalog.put(productId, new k(productId, "inapp", price == null ? null : new k.b_2(price, "offer-" + productId)));
    }

    /** A test's own call: the next flow is paid. */
    public void payNext() {
        payNext = true;
    }

    /** A test's own call: the connection drops, and the setup listener is told. */
    public void drop() {
        connected = false;
        setupListener.b();
    }

    public void h(e_2 listener) {
        setupListener = listener;
        connected = true;
        listener.a(result());
    }

    public boolean c() {
        return connected;
    }

    public void f(o params, l listener) {
        call(() -> {
            List<k> found = new ArrayList<>();
            for (o.b_2 product : params.products) {
                k details = catalog.get(product.productId);
                if (connected && details != null && details.type.equals(product.type)) {
                    found.add(details);
                }
            }
            listener.a(result(), new p(found));
        });
    }

    public g_2 d(Activity activity, f_2 params) {
        g_2 result = result();
        if (result.c() == 0 && payNext) {
            String token = UUID.randomUUID().toString();
            Purchase purchase = new Purchase("GPA." + token, 1, token);
            owned.put(token, purchase);
            handler.post(() -> purchasesListener.a(result, Collections.singletonList(purchase)));
        } else if (result.c() == 0) {
            handler.post(() -> purchasesListener.a(new g_2(1, "User canceled"), null));
        }
        payNext = false;
        return result;
    }

    public void g(q params, n listener) {
        call(() -> listener.a(result(), new ArrayList<>(owned.values())));
    }

    public void a(a params, b listener) {
        call(() -> listener.a(act("acknowledged", params.purchaseToken)));
    }

    public void b(h_2 params, i listener) {
        call(() -> {
            g_2 result = act("consumed", params.purchaseToken);
            if (result.c() == 0) {
                owned.remove(params.purchaseToken);
            }
            listener.a(result, params.purchaseToken);
        });
    }

    private g_2 act(String action, String purchaseToken) {
        if (!connected) {
            return result();
        }
        if (!owned.containsKey(purchaseToken)) {
            return new g_2(8, "Item not owned");
        }
        Log.i(TAG, action + " " + purchaseToken);
        return result();
    }

    private g_2 result() {
        return connected ? new g_2(0, "OK") : new g_2(-1, "Service disconnected");
    }

    /** Runs a call; made while disconnected with reconnecting on, it connects again first. */
    private void call(Runnable call) {
        if (connected || !reconnect) {
            call.run();
        } else {
            handler.post(() -> {
                h(setupListener);
                call.run();
            });
        }
    }

    public static class a_2 {

        private n purchasesListener;
        private boolean reconnect;

        public a_2 d(n listener) {
            purchasesListener = listener;
            return this;
        }

        public a_2 c(j pendingPurchases) {
            return this;
        }

        public a_2 b() {
            reconnect = true;
            return this;
        }

        public c_2 a() {
            return new c_2(purchasesListener, reconnect);
        }
    }
}
