/* Stand-in for the AdMob SDK's AdRequest (not served here): an empty request built by its Builder. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
