// Stand-in for the OCR engine's SDK (see TStatus): the kinds of card or document it reads.
package com.idcard;

public enum TengineID {
    TUNCERTAIN, TIDCARD2, TIDCARDBACK, TIDBANK, TIDLPR, TIDJSZCARD, TIDXSZCARD, TIDTICKET,
    TIDSSCCARD, TIDPASSPORT, TIDBIZLIC, TIDEEPHK
}
