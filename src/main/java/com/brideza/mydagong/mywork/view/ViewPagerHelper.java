/*
 * Turns ViewPager scroll events into a per-page transition callback. It registers itself on a
 * pager and passes selection and state changes straight through. For each scroll it works out
 * which page is coming in, which is going out, and how far the move has gone. Direction comes from
 * comparing position plus offset with the previous value, kept in lastPositionSum.
 */
package com.brideza.mydagong.mywork.view;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper implements ViewPager.OnPageChangeListener {
    private double lastPositionSum;
    private PageChangeListener pageScrollListener;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //实际页面位置
        float currentPositionOffsetSum = position + positionOffset;

        boolean leftToRight = true;
        //判断是- | -->
        if (lastPositionSum <= currentPositionOffsetSum) {
            leftToRight = true;
        } else {
            leftToRight = false;
        }

        if (currentPositionOffsetSum == lastPositionSum) {
            return;
        }

        int leftPosition;
        int rightPosition;
        float percent;


        // Here leftPosition is the page coming in. From page 0 to 1 at offset 0.3 it is 1, with
        // rightPosition 0 and percent 0.3. On landing (position 1, offset 0), percent becomes 1.
        if (leftToRight) {  // - | - >
            //从左划向右为什么要offset将其消除？是因为左划向右刚好能碰到一个整数位置，
            //这样设置后我们想要页面都改变
            if(positionOffset == 0F) {
                leftPosition = position;
            }else {
                leftPosition = position + 1;
            }

            rightPosition = leftPosition -1;
            percent =  (positionOffset == 0F ? 1F : positionOffset);
        } else {  // <= |-

            // Moving back from page 1 to 0 at offset 0.7 gives leftPosition 0, rightPosition 1 and
            // percent 0.3, rising to 1 as the offset reaches 0.
            leftPosition = position;
            rightPosition = leftPosition + 1;//从右划向左最多只能到0.99,到不了整数
            //而我们想要的是从右向左上一个页面变小
            //0--1递增，1--0递减
            percent = 1F - positionOffset;
        }
        if (pageScrollListener != null) {
            //响应PageChangeListener回调，处理滑动事件
            pageScrollListener.onPageScrolled(leftPosition,rightPosition,percent);
        }
        lastPositionSum = currentPositionOffsetSum;
    }
    @Override
    public void onPageSelected(int position) {
        if (pageScrollListener != null){
            pageScrollListener.onPageSelected(position);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageScrollListener != null) {
            pageScrollListener.onPageScrollStateChanged(state);
        }
    }
    //暴露接口注册scrollListener
    public void setPageScrollListener(ViewPager viewPager,PageChangeListener pageScrollListener) {
        // Each call adds this helper to the pager again, so calling it twice for one pager
        // delivers every event twice.
        this.pageScrollListener = pageScrollListener;
        //注册onPageChangeListener到ViewPager上
        viewPager.addOnPageChangeListener(this);
    }

}
