package wendu.dsbridge;

/** Stand-in for DSBridge's answer callback (wendu.dsbridge): the value a page's handler returned. */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
