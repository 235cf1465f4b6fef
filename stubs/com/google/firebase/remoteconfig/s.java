package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's settings: the stand-in server is fetched at every call, whatever the interval. */
public class s {

    public static class b_2 {

        public b_2 d(long minimumFetchIntervalInSeconds) {
            return this;
        }

        public s c() {
            return new s();
        }
    }
}
