package com.common.app.base.picturepicker.helper;

/**
 * Settings of the picture picker for the whole app: the folder where taken and cropped pictures
 * are written.
 */
public class PickerGlobalConfig {
    private final String path;

    private PickerGlobalConfig(Builder builder) {
        path = builder.path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private String path;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public PickerGlobalConfig build() {
            return new PickerGlobalConfig(this);
        }
    }
}
