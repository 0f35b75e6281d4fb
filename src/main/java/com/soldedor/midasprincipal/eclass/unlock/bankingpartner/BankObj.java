package com.soldedor.midasprincipal.eclass.unlock.bankingpartner;

/**
 * Gson model of one banking partner (getBankPartners): the bank and the account to pay into.
 */
public class BankObj {
    private String bankname;
    private String accountname;
    private String accountno;
    private String branch;

    public String getBankname() {
        return bankname;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getBranch() {
        return branch;
    }
}
