// Shim for Luban's builder under its obfuscated name (a.a.a.c): with(context).load(path or
// paths).setCompressListener(d).launch(), handing each picture on to top.zibin.luban.Luban.
package a.a.a;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class c {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private d listener;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public c a(String path) {
        paths.add(path);
        return this;
    }

    public c a(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public c a(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    public c a(d listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses each picture in turn; the listener hears of each one. */
    public void a() {
        for (String path : paths) {
            Luban.with(context).load(path).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    listener.a();
                }

                @Override
                public void onSuccess(File file) {
                    listener.a(file);
                }

                @Override
                public void onError(Throwable e) {
                    listener.a(e);
                }
            }).launch();
        }
    }
}
