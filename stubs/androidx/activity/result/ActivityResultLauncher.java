package androidx.activity.result;

/**
 * Stand-in for androidx.activity 1.2's result launcher, which the pinned androidx.activity 1.0.0
 * lacks; PictureSelector 3.11 names it in an overload of forResult that the app does not call.
 */
public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
