/*
 * A CoordinatorLayout behavior that fades a white background in behind a TabLayout as a sibling
 * header moves. Any TextView sibling counts as a dependency. On each change, alpha is 255 times
 * the dependency's Y over a range fixed at twice the tab's bottom, capped at 255.
 */
package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 描述：可让TabLayout跟随HeaderVIew渐现
 */
public class TransferHeaderBehavior extends CoordinatorLayout.Behavior<TabLayout> {
    // 滚动的距离
    private int scrollRange = 0;

    public TransferHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //--------------------------- 以下为重要方法 ----------------------------
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TabLayout child, View dependency) {
        return dependency instanceof TextView;
    }

    /**
     * Dependent 它所"依靠"的头布局,前者跟随后者
     * 当布局发生变化的时候执行
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TabLayout child, View dependency) {
        if (scrollRange == 0){
            // Example: a tab bottom of 120 fixes the range at 240. A dependency Y of 60 gives
            // percent 0.25 and alpha 63; any Y of 240 or more gives full white.
            scrollRange = child.getBottom() * 2;
        }

        // 移动距离/总长度 >= 1 ?就是被隐藏就显示完全
        float percent = dependency.getY()/scrollRange;
        if (percent>=1){
            percent = 1;
        }

        // 0-255取中间的值
        float alpha = 255 * percent;

        // 颜色处理，还是给个白色
        child.setBackgroundColor(Color.argb((int) alpha,255,255,255));

        // Returning true tells CoordinatorLayout that the child's appearance changed.
        return true;
    }
}
