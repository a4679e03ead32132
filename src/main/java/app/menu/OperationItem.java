/*
 * Pairs a menu operation's name with a resource id.
 */
package app.menu;

public class OperationItem {
    public String name;
    public int resId;

    public OperationItem(String operName, int resId) {
        this.name = operName;
        this.resId = resId;
    }
}
