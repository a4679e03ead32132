// Shim for the obfuscated name g.a.a.a.a of AspectJ's AroundClosure (aspectjrt is served): the
// closures the weaver generated extend it; each call hands on to AroundClosure.
package g.a.a.a;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public abstract class a extends AroundClosure {
    /** The closure's state (AroundClosure.state). */
    protected Object[] a;

    public a(Object[] state) {
        super(state);
        this.a = state;
    }

    /** run */
    public abstract Object a(Object[] args) throws Throwable;

    @Override
    public Object run(Object[] args) throws Throwable {
        return a(args);
    }

    /** linkClosureAndJoinPoint */
    public ProceedingJoinPoint a(int flags) {
        return linkClosureAndJoinPoint(flags);
    }
}
