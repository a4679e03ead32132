/*
 * A base SpringView.DragHandler that returns 0 for the limit, maximum and spring heights; a
 * subclass adds the remaining callbacks.
 */
package e.d.a.a.footer;

import android.view.View;

import com.common.app.base.commonwidget.SpringView;

public abstract class SpringDefaultAdapter implements SpringView.DragHandler {
    @Override
    public int getDragLimitHeight(View header) {
        return 0;
    }

    @Override
    public int getDragMaxHeight(View header) {
        return 0;
    }

    @Override
    public int getDragSpringHeight(View footer) {
        return 0;
    }
}
