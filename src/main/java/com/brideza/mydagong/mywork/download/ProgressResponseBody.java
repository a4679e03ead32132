/*
 * Wraps a ResponseBody so each read from its source reports cumulative bytes and a percentage to
 * the listener. Type and length are delegated to the wrapped body, and only source is intercepted.
 */
package com.brideza.mydagong.mywork.download;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private DownloadListener downloadListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener downloadListener) {
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and reused, so the byte counter is not reset when
        // source is called again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }


    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which must not be added to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long contentLength = responseBody.contentLength();
                // Integer percent rounded down: 250 of 1000 bytes gives 25. An unknown length of
                // -1, or zero, yields 0 so there is no division by zero.
                int percent = contentLength > 0 ? (int) (totalBytesRead * 100 / contentLength) : 0;
                Log.d("download", "read: " + percent);
                // The final end-of-stream read is not reported, so the last progress event is the
                // one for the last bytes received.
                if (downloadListener != null && bytesRead != -1)
                    downloadListener.onProgress(contentLength,percent,totalBytesRead);
                return bytesRead;
            }
        };
    }
}
