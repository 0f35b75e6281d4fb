/*
 * Holds the server's answer to a started purchase. The transaction and business codes are at the
 * top level, and the nested Paycred holds the wallet settings and login for the merchant account.
 */
package com.soldedor.midasprincipal.subjectpackage;

/**
 * Gson model of a started purchase (confirmSubscription): its transaction code, the NTC business
 * code and the wallet's merchant credentials.
 */
public class PackageObj {
    private String txncode;
    private String busicode;
    /**
     * A nested object in the JSON. It is null if the answer has no paycred key.
     */
    private Paycred paycred;

    public String getTxncode() {
        return txncode;
    }

    public String getBusicode() {
        return busicode;
    }

    public Paycred getPaycred() {
        return paycred;
    }

    /**
     * Holds only the strings as received: environment, merchant code and name, module, and API
     * user and password. Nothing here checks or changes them.
     */
    public static class Paycred {
        private String env;
        private String merchantcode;
        private String merchantname;
        private String module;
        private String apiuser;
        private String password;

        public String getEnv() {
            return env;
        }

        public String getMerchantcode() {
            return merchantcode;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public String getModule() {
            return module;
        }

        public String getApiuser() {
            return apiuser;
        }

        public String getPassword() {
            return password;
        }
    }
}
