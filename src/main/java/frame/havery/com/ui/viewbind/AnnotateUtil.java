package frame.havery.com.ui.viewbind;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with {@link BindView} from a view tree; with click = true the view's
 * clicks go to the target, which then is a View.OnClickListener.
 */
public class AnnotateUtil {

    public static void initBindView(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) {
                    continue;
                }
                View view = root.findViewById(bind.id());
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (bind.click() && view != null) {
                    view.setOnClickListener((View.OnClickListener) target);
                }
            }
        }
    }
}
