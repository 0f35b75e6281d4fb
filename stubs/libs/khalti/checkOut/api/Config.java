// Stand-in for Khalti 1.x khalti.checkOut (old JCenter line, not served here): what is being paid for
// (public key, product id/name/url, amount in paisa) and the listener.
package khalti.checkOut.api;

public class Config {

    private final String publicKey;
    private final String productId;
    private final String productName;
    private final String productUrl;
    private final Long amount;
    private final OnCheckOutListener onCheckOutListener;

    public Config(String publicKey, String productId, String productName, String productUrl, Long amount,
                  OnCheckOutListener onCheckOutListener) {
        this.publicKey = publicKey;
        this.productId = productId;
        this.productName = productName;
        this.productUrl = productUrl;
        this.amount = amount;
        this.onCheckOutListener = onCheckOutListener;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public Long getAmount() {
        return amount;
    }

    public OnCheckOutListener getOnCheckOutListener() {
        return onCheckOutListener;
    }
}
