/*
 * Callback with no arguments and no result, invoked through run.
 */
package app.menu.listener;

public interface ActionCallback {
    void run();
}
