// Stand-in for the OCR engine's SDK (see TStatus): the engine's calls. Screens pass an engine to
// each other in an Intent, so it is Serializable.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public interface TRECAPI extends Serializable {
    TStatus TR_StartUP(Context context, String key);

    TStatus TR_SetSupportEngine(TengineID engineId);

    TStatus TR_SetParam(TParam param, int value);

    TStatus TR_LoadMemBitMap(Bitmap bitmap);

    TStatus TR_RECOCR();

    TStatus TR_FreeImage();

    TengineID TR_GetCardType();

    String TR_GetOCRStringBuf();

    byte[] TR_GetHeadImgBuf();

    int TR_GetHeadImgBufSize();

    TStatus TR_ClearUP();
}
