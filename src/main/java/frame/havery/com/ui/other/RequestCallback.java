/*
 * Result callback for a request: it receives the typed result on success, or an error message on
 * failure.
 */
package frame.havery.com.ui.other;

public interface RequestCallback<T> {
    void requestSuccess(T result);

    void requestError(String msg);
}
