package selling;

/** Where SellingManager sends its results; each gets one String. */
public interface ISelling {
    void itemBuyed(String item);

    void subscribeBuyed(String offer);

    void premiumBuyed(String offer);

    void subscribed(String value);

    void deactivateSub(String value);

    void setSubPrices(String prices);

    void setPrices(String prices);

    void setPremiumPrices(String prices);
}
