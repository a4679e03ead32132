// Stand-in for Luban (top.zibin.luban; the served fork has other callbacks): compresses each
// picture in turn through the f.a.a compressor and reports each to an OnCompressListener.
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
            for (String path : paths) {
                f.a.a.a.a(context, new File(path)).a(new f.a.a.d_2() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void a(File file) {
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
