// Stand-in for the iMePay SDK com.swifttechnology.imepaysdk (vendor aar, no Maven coordinates):
// the payment environment.
package com.swifttechnology.imepaysdk;

public enum ENVIRONMENT {
    TEST, LIVE
}
