// Shim for Luban's compression callback under its obfuscated name (a.a.a.d): start, one
// compressed file, failure. Luban is not served; c hands on to the stand-in in top.zibin.luban.
package a.a.a;

import java.io.File;

public interface d {
    void a();

    void a(File file);

    void a(Throwable e);
}
