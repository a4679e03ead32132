// Stand-in for the Luban image compressor (obfuscated f.a.a.*, not served): the callback of a
// compression of one file.
package f.a.a;

import java.io.File;

public interface d_2 {
    void onStart();

    /** The compressed file. */
    void a(File file);

    void onError(Throwable e);
}
