// Stand-in for the one-key login SDK's result listener (obfuscated name e.c.a.d.b): a code and a
// JSON result; see e.c.a.a.
package e.c.a.d;

public interface b {
    void a(int code, String result);
}
