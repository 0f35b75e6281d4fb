// Stand-in for the eSewa SDK com.esewa.android.sdk.payment (vendor aar, no Maven coordinates):
// the merchant configuration (client id, secret key, environment) handed to the payment screen.
package com.esewa.android.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class ESewaConfiguration implements Parcelable {

    public static final String ENVIRONMENT_TEST = "TEST";
    public static final String ENVIRONMENT_PRODUCTION = "LIVE";

    private String clientId;
    private String secretKey;
    private String environment = ENVIRONMENT_TEST;

    public ESewaConfiguration() {
    }

    protected ESewaConfiguration(Parcel in) {
        clientId = in.readString();
        secretKey = in.readString();
        environment = in.readString();
    }

    public ESewaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ESewaConfiguration secretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ESewaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEnvironment() {
        return environment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(secretKey);
        dest.writeString(environment);
    }

    public static final Creator<ESewaConfiguration> CREATOR = new Creator<ESewaConfiguration>() {
        @Override
        public ESewaConfiguration createFromParcel(Parcel in) {
            return new ESewaConfiguration(in);
        }

        @Override
        public ESewaConfiguration[] newArray(int size) {
            return new ESewaConfiguration[size];
        }
    };
}
