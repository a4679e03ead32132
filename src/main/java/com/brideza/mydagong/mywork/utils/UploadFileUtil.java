package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import com.brideza.mydagong.mywork.BuildConfig;
import com.brideza.mydagong.mywork.oss.BatchUploadCallback;
import com.brideza.mydagong.mywork.oss.OssUploadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads picked files to the public OSS bucket (folder "feedback") one after another and answers
 * with the stored objects' keys; a failed batch answers with no keys.
 */
public class UploadFileUtil {
    private final Context context;

    private UploadFileUtil(Context context) {
        this.context = context;
    }

    public static UploadFileUtil getInstance(Context context) {
        return new UploadFileUtil(context);
    }

    public void uploadFiles(ArrayList<String> filesPath, UploadFileLisenter lisenter) {
        OssUploadHelper.getInstance(context).uploadOSSFileList(BuildConfig.BUCKETNAME_PUBLIC, "feedback", filesPath,
                new BatchUploadCallback<List<String>>() {
                    @Override
                    public void onResponse(int code, String msg, List<String> data) {
                        lisenter.finish(code == OssUploadHelper.CODE_OSS_OK && data != null ? data : new ArrayList<>());
                    }
                });
    }

    public interface UploadFileLisenter {
        void finish(List<String> keys);
    }
}
