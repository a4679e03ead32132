package com.brideza.mydagong.mywork.exception;

import lombok.Data;

/**
 * A crash report: the app's version, the device, and the error message.
 */
@Data
public class ExceptionBean {
    private App app;
    private Devices devices;
    private String errorMsg;

    @Data
    public static class App {
        private String appVersionName;
        private int appVersionCode;
    }

    @Data
    public static class Devices {
        private String buildBrand;
        private String buildBrandModel;
        private String deviceSoftwareVersion;
    }
}
