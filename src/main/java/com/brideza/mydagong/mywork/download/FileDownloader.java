/*
 * Downloads a URL to a file through Retrofit and RxJava, reporting progress and the outcome to a
 * DownloadListener. The OkHttp client carries a DownloadInterceptor, so progress events fire while
 * writeToFile reads the body. download calls onStart at once, reads the content length on an io
 * thread into the shared totalLength, then writes the stream on a computation thread. Only after
 * that does the subscriber receive the already consumed stream on the main thread. Completion and
 * write failures reach the listener, while request failures reach only the subscriber.
 */
package com.brideza.mydagong.mywork.download;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileDownloader {

    private Retrofit retrofit;
    private DownloadListener listener;
    /**
     * Set from the body's content length before writing begins; OkHttp reports -1 when the length
     * is unknown. writeToFile reads it to judge success.
     */
    private long totalLength;
    /**
     * Retrofit requires baseUrl to end with '/'. An absolute URL given to download overrides it.
     * Only the connect timeout is set here; read and write timeouts keep OkHttp's defaults.
     */
    public FileDownloader(String baseUrl, DownloadListener downloadListener) {
        // 获取retrofit的实例
        listener=downloadListener;
        DownloadInterceptor downloadInterceptor = new DownloadInterceptor(downloadListener);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(downloadInterceptor);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    /**
     * A new service proxy is created per call. Nothing runs until subscribe, and onStart fires
     * synchronously before that on the calling thread.
     */
    public void download(@NonNull String downloadUrl, String saveFilePath, Subscriber<InputStream> subscriber) {
        listener.onStart();
        retrofit.create(DownloadService2.class)
                .downloadFile(downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())      // 设置在io线程取消订阅
                .map(new Func1<ResponseBody,InputStream >(){
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        totalLength=responseBody.contentLength();
                        listener.onTotalLength(totalLength);
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> writeToFile(inputStream, saveFilePath)) //一直写入文件，直到发送onComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Replaces any existing file. Success requires the final file size to equal the content
     * length when it is known; otherwise onError gets an empty message.
     */
    private void writeToFile(InputStream inputStream, String saveFilePath){
        File file = new File(saveFilePath);
        if (file.exists()) {
            file.delete();
        }

        boolean failed = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A 16-byte buffer means many small read calls, each of which also triggers a progress
            // callback through ProgressResponseBody.
            byte[] readByte = new byte[16];
            //读取到的字节数
            int bytesRead;
            while ((bytesRead = inputStream.read(readByte)) != -1) {
                fos.write(readByte, 0, bytesRead);
            }
            fos.flush();
        } catch (Exception e) {
            failed = true;
            listener.onError("宝宝，网络可能不通，等会再试试吧~");
        } finally {
            // Skipped after an exception so the listener receives exactly one outcome callback per
            // write.
            if(!failed){
                if(totalLength<0||file.length()==totalLength){
                    listener.onFinished(file);
                }else{
                    listener.onError("");
                }
            }
            // Both streams are closed in finally so they are released even when reading or writing
            // throws; close errors are only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
