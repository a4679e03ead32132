// Shim for the obfuscated RxJava 1 name rx.b_2 (in no served artifact): a Subscriber of any event.
package rx;

public abstract class b_2 extends Subscriber<Object> {
}
