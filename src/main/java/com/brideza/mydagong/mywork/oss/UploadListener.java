/*
 * Receives an upload's outcome; OssUploader reports either code 0 with a null message and a list
 * of keys or URLs, or code 500 with a message and a null object.
 */
package com.brideza.mydagong.mywork.oss;

public interface UploadListener {
    void onResult(int code, String msg, Object obj);
}
