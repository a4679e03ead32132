// Stand-in for GalleryFinal (not served): the options of one pick. This stand-in neither edits,
// crops nor rotates; it keeps those flags for the callers that read them.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    private final boolean enableCamera;
    private final boolean enableEdit;
    private final boolean enableCrop;
    private final boolean enableRotate;
    private final boolean cropSquare;
    private final boolean forceCrop;
    private final boolean enablePreview;
    private final int mutiSelectMaxSize;
    private final ArrayList<String> selected;

    private FunctionConfig(Builder b) {
        enableCamera = b.enableCamera;
        enableEdit = b.enableEdit;
        enableCrop = b.enableCrop;
        enableRotate = b.enableRotate;
        cropSquare = b.cropSquare;
        forceCrop = b.forceCrop;
        enablePreview = b.enablePreview;
        mutiSelectMaxSize = b.mutiSelectMaxSize;
        selected = b.selected;
    }

    public boolean isCamera() {
        return enableCamera;
    }

    public boolean isEditPhoto() {
        return enableEdit;
    }

    public boolean isCrop() {
        return enableCrop;
    }

    public boolean isRotate() {
        return enableRotate;
    }

    public boolean isCropSquare() {
        return cropSquare;
    }

    public boolean isForceCrop() {
        return forceCrop;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public int getMaxSize() {
        return mutiSelectMaxSize;
    }

    /** Paths already chosen before this pick. */
    public ArrayList<String> getSelectedList() {
        return selected;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean enableRotate;
        private boolean cropSquare;
        private boolean forceCrop;
        private boolean enablePreview;
        private int mutiSelectMaxSize = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            forceCrop = force;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public Builder setMutiSelectMaxSize(int max) {
            mutiSelectMaxSize = max;
            return this;
        }

        public Builder setSelected(List<String> paths) {
            selected = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
