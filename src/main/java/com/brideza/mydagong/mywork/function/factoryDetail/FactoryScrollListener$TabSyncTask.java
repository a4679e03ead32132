/*
 * Runs when posted on the tab layout after scrolling stops. It maps FactoryScrollListener's last
 * scroll offset onto tabs 0 to 3 by comparing it with the top and bottom edges of three section
 * views and the top of the list container.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.util.Log;

import com.brideza.mydagong.mywork.R;

class FactoryScrollListener$TabSyncTask implements Runnable {

    final FactoryScrollListener scrollListener;

    FactoryScrollListener$TabSyncTask(FactoryScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    // Selects the tab whose section contains the current scroll position.
    @Override
    public void run() {
        if (this.scrollListener.scrollY == 0) {
            this.scrollListener.activity.tabLayout.selectTab(0);
        }
        if (this.scrollListener.scrollY == 0) {
            this.scrollListener.activity.tabLayout.selectTab(0);
        }
        Log.e("jdoe", "onScrollStateChanged: " + this.scrollListener.scrollY, null);
        // The checks run in order with no else, so the last one that matches wins: an offset
        // inside hire_rl that is also past the list container's top ends on tab 3. The bounds are
        // strict, so an offset equal to an edge matches none of these section checks.
        if (this.scrollListener.scrollY > this.scrollListener.activity.findViewById(R.id.ent_base).getTop() && this.scrollListener.scrollY < this.scrollListener.activity.findViewById(R.id.ent_base).getBottom()) {
            this.scrollListener.activity.tabLayout.selectTab(0);
        }
        if (this.scrollListener.scrollY > this.scrollListener.activity.findViewById(R.id.ent_post).getTop() && this.scrollListener.scrollY < this.scrollListener.activity.findViewById(R.id.ent_post).getBottom()) {
            this.scrollListener.activity.tabLayout.selectTab(1);
        }
        if (this.scrollListener.scrollY > this.scrollListener.activity.findViewById(R.id.hire_rl).getTop() && this.scrollListener.scrollY < this.scrollListener.activity.findViewById(R.id.hire_rl).getBottom()) {
            this.scrollListener.activity.tabLayout.selectTab(2);
        }
        if (this.scrollListener.scrollY > this.scrollListener.activity.listContainer.getTop()) {
            this.scrollListener.activity.tabLayout.selectTab(3);
        }
    }
}
