package com.android.billingclient.api;

/** Stand-in for the billing library's product details: id, type and one-time offer (or null). */
public class k {

    private final String productId;
    final String type;
    private final b_2 offer;

    k(String productId, String type, b_2 offer) {
        this.productId = productId;
        this.type = type;
        this.offer = offer;
    }

    public String c() {
        return productId;
    }

    public b_2 a() {
        return offer;
    }

    /** The one-time offer: formatted price and offer token. */
    public static class b_2 {

        private final String formattedPrice;
        private final String offerToken;

        b_2(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }

        public String a() {
            return formattedPrice;
        }

        public String b() {
            return offerToken;
        }
    }
}
