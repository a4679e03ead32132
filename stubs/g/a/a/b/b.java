// Shim for the obfuscated name g.a.a.b.b of AspectJ's reflect Factory (aspectjrt is served): the
// join-point factory of woven classes; each call hands on to Factory.
package g.a.a.b;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class b {
    private final Factory factory;

    public b(String filename, Class<?> lexicalClass) {
        factory = new Factory(filename, lexicalClass);
    }

    /** makeSJP */
    public JoinPoint.StaticPart a(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    /** makeMethodSig */
    public MethodSignature a(String modifiers, String name, String declaringType, String paramTypes,
                             String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    /** makeJP with one argument */
    public static JoinPoint a(JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return Factory.makeJP(staticPart, self, target, arg);
    }

    /** makeJP with an argument array */
    public static JoinPoint a(JoinPoint.StaticPart staticPart, Object self, Object target, Object[] args) {
        return Factory.makeJP(staticPart, self, target, args);
    }
}
