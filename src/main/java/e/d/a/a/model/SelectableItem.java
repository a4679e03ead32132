/*
 * Generic abstract base that gives its subclasses a public selected flag, which starts false.
 */
package e.d.a.a.model;

public abstract class SelectableItem<T> {
    public boolean selected;
}
