// Stand-in for Singular attribution's ad revenue record (an attribution service, not served).
package com.singular.sdk;

public class SingularAdData {
    public final String network;
    public final String currency;
    public final double revenue;

    public SingularAdData(String network, String currency, double revenue) {
        this.network = network;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public String toString() { return network + " " + revenue + " " + currency; }
}
