// Stand-in for Luban (top.zibin.luban; the served fork has other callbacks): compresses one
// picture through the f.a.a compressor and reports to an OnCompressListener.
package top.zibin.luban;

import android.content.Context;

import java.io.File;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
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
