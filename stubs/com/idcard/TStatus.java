// Stand-in for the ID-card/bank-card OCR engine's SDK (a proprietary native library that can't be
// had): the status codes of its calls.
package com.idcard;

public enum TStatus {
    TR_OK, TR_FAIL, TR_TIME_OUT, TR_NOT_INIT
}
