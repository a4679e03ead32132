// Stand-in for the Luban image compressor (obfuscated f.a.a.*, not served): the callback of a
// compression of several files.
package f.a.a;

import java.io.File;
import java.util.List;

public interface e_2 {
    void onStart();

    /** The compressed files, in the order they were given. */
    void a(List<File> files);

    void onError(Throwable e);
}
