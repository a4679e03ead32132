// Stand-in for the OCR engine's SDK (see TStatus): the parameters it takes.
package com.idcard;

public enum TParam {
    T_SET_RECMODE
}
