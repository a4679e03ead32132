// Stand-in for the OCR engine's SDK (see TStatus). The real engine is a native library under a
// time-limited licence that has run out: TR_StartUP answers TR_TIME_OUT ("引擎过期"), as the
// real one does, and an engine that was not started reads nothing.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

public class TRECAPIPImpl implements TRECAPI {
    private boolean started;
    private TengineID engineId = TengineID.TUNCERTAIN;
    private Bitmap image;

    @Override
    public TStatus TR_StartUP(Context context, String key) {
        started = false;
        return TStatus.TR_TIME_OUT;
    }

    @Override
    public TStatus TR_SetSupportEngine(TengineID engineId) {
        if (!started) {
            return TStatus.TR_NOT_INIT;
        }
        this.engineId = engineId;
        return TStatus.TR_OK;
    }

    @Override
    public TStatus TR_SetParam(TParam param, int value) {
        return started ? TStatus.TR_OK : TStatus.TR_NOT_INIT;
    }

    @Override
    public TStatus TR_LoadMemBitMap(Bitmap bitmap) {
        if (!started) {
            return TStatus.TR_NOT_INIT;
        }
        image = bitmap;
        return bitmap == null ? TStatus.TR_FAIL : TStatus.TR_OK;
    }

    @Override
    public TStatus TR_RECOCR() {
        return started && image != null ? TStatus.TR_FAIL : TStatus.TR_NOT_INIT;
    }

    @Override
    public TStatus TR_FreeImage() {
        image = null;
        return TStatus.TR_OK;
    }

    @Override
    public TengineID TR_GetCardType() {
        return started ? engineId : TengineID.TUNCERTAIN;
    }

    @Override
    public String TR_GetOCRStringBuf() {
        return "";
    }

    @Override
    public byte[] TR_GetHeadImgBuf() {
        return new byte[0];
    }

    @Override
    public int TR_GetHeadImgBufSize() {
        return 0;
    }

    @Override
    public TStatus TR_ClearUP() {
        started = false;
        image = null;
        return TStatus.TR_OK;
    }
}
