package e.d.a.a.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    
    /**
     * Create animators for specified view.
     *
     * @param target the view which want to animate
     * @return Animators array
     */
    Animator[] createAnimators(View target);
}
