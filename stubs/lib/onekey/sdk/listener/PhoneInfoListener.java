// Stand-in for the one-key login SDK's prefetch listener (see lib.onekey.sdk.OneKeyLoginHelper).
package lib.onekey.sdk.listener;

public interface PhoneInfoListener {
    void onPhoneInfo(int code, String result);
}
