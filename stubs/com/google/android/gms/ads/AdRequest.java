// Stand-in for the Google Mobile Ads class of this name: there is no ad network here.
package com.google.android.gms.ads;

/**
 * A request for one ad. It carries nothing, since no ad network answers it.
 */
public final class AdRequest {

    /** The answer to every load here: the network had no ad to give. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
