package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's flow parameters: the stand-in's flow is paid or not by a test's own call alone. */
public class f_2 {

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {

        public a_2 b(List<b_2> products) {
            return this;
        }

        public f_2 a() {
            return new f_2();
        }
    }

    public static class b_2 {

        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {

            public a_2 c(k productDetails) {
                return this;
            }

            public a_2 b(String offerToken) {
                return this;
            }

            public b_2 a() {
                return new b_2();
            }
        }
    }
}
