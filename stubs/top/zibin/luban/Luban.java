// Stand-in for Luban (top.zibin.luban; the served fork has other callbacks): compresses each
// picture in turn through the AdvancedLuban stand-in and reports each to an OnCompressListener.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses each picture in turn; the listener hears of each one. */
        public void launch() {
            // In this stub each callback goes straight to the listener with no null check, whereas
            // Luban's own message handler returns early when no compress listener has been set.
            for (String path : paths) {
                me.shaohui.advancedluban.Luban.compress(context, new File(path))
                        .launch(new me.shaohui.advancedluban.OnCompressListener() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
            }
        }
    }
}
