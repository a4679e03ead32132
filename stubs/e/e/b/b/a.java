// Stand-in for the FlycoDialog library (obfuscated e.e.b.*, not served): a dialog button's click
// callback. It is the same single action as app.menu.listener.ActionCallback.
package e.e.b.b;

import app.menu.listener.ActionCallback;

public interface a extends ActionCallback {
}
