package com.soldedor.midasprincipal.offlineeclass.truefalse;

import com.soldedor.midasprincipal.eclass.questionandanswer.QAObject;

/**
 * Gson model of one stored true/false question; the same fields as QAObject (answer "y"/"n").
 */
public class TFObject extends QAObject {
}
