package com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet;

/**
 * Teacher registration condition step for the cndn values NewSignUpConditionActivity routes
 * here: the same password step as ConditionThree; the server decides by cndn (sent as type)
 * whether it creates the account or, for a number already registered, checks the password.
 */
public class ConditionOne extends ConditionThree {
}
