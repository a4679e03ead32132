/*
 * Field annotation kept at runtime, giving a view id and whether to add a click listener.
 */
package frame.havery.com.ui.viewbind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
	int id();

	/** click 是否添加点击事件 */
	boolean click() default false;
}
