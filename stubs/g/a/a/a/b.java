// Shim for the obfuscated name g.a.a.a.b of AspectJ's Conversions (aspectjrt is served): boxing
// and unboxing of woven arguments, handed on to Conversions.
package g.a.a.a;

import org.aspectj.runtime.internal.Conversions;

public final class b {
    private b() {
    }

    /** longObject */
    public static Object a(long value) {
        return Conversions.longObject(value);
    }

    /** booleanObject */
    public static Object a(boolean value) {
        return Conversions.booleanObject(value);
    }

    /** intObject */
    public static Object a(int value) {
        return Conversions.intObject(value);
    }

    /** booleanValue */
    public static boolean a(Object value) {
        return Conversions.booleanValue(value);
    }

    /** intValue */
    public static int b(Object value) {
        return Conversions.intValue(value);
    }

    /** longValue */
    public static long c(Object value) {
        return Conversions.longValue(value);
    }
}
