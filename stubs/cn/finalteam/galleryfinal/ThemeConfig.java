// Stand-in for GalleryFinal (not served): the picker's colours and icons.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    private final int titleBarTextColor;
    private final int titleBarBgColor;
    private final int iconBack;
    private final int iconCamera;
    private final int iconRotate;

    private ThemeConfig(Builder b) {
        titleBarTextColor = b.titleBarTextColor;
        titleBarBgColor = b.titleBarBgColor;
        iconBack = b.iconBack;
        iconCamera = b.iconCamera;
        iconRotate = b.iconRotate;
    }

    public int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public int getIconBack() {
        return iconBack;
    }

    public int getIconCamera() {
        return iconCamera;
    }

    public int getIconRotate() {
        return iconRotate;
    }

    public static class Builder {
        private int titleBarTextColor = 0xFFFFFFFF;
        private int titleBarBgColor = 0xFF3F51B5;
        /**
         * Icons left unset stay 0 in this stub, while GalleryFinal's builder starts them at its
         * own drawables.
         */
        private int iconBack;
        private int iconCamera;
        private int iconRotate;

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setIconBack(int res) {
            iconBack = res;
            return this;
        }

        public Builder setIconCamera(int res) {
            iconCamera = res;
            return this;
        }

        public Builder setIconRotate(int res) {
            iconRotate = res;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
