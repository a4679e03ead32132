/*
 * Binds each annotated view field of SearchActivity to the view with the matching id under the
 * given root, and sets all of them back to null on unbind. The constructor does every lookup at
 * once through ButterKnife's required-view helpers, so a missing id or a wrong view type makes
 * binding fail at that point. The failure message names the field. unbind works once: target is
 * cleared at its end, and a second call throws IllegalStateException.
 */
package com.brideza.mydagong.mywork.findjob.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

/**
 * Keeps the activity only from construction until unbind; T lets the same binding serve any
 * SearchActivity subtype.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound marker.
     */
    protected T target;

    @UiThread
    public SearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.clearSearchContent = Utils.findRequiredViewAsType(source, R.id.clear_search_content, "field 'clearSearchContent'", ImageView.class);
        target.relaSearch = Utils.findRequiredViewAsType(source, R.id.rela_search, "field 'relaSearch'", RelativeLayout.class);
        target.labIcon = Utils.findRequiredViewAsType(source, R.id.lab_icon, "field 'labIcon'", TextView.class);
        target.linearForLab = Utils.findRequiredViewAsType(source, R.id.linear_for_lab, "field 'linearForLab'", LinearLayout.class);
        target.companyIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'companyIcon'", TextView.class);
        target.linearForCompany = Utils.findRequiredViewAsType(source, R.id.linear_for_company, "field 'linearForCompany'", LinearLayout.class);
        target.linearForHistory = Utils.findRequiredViewAsType(source, R.id.linear_for_history, "field 'linearForHistory'", LinearLayout.class);
        // line, line2 and blackRela are declared as plain View, so they use findRequiredView with
        // no type check or cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.titleSift = Utils.findRequiredViewAsType(source, R.id.title_sift, "field 'titleSift'", TextView.class);
        target.iconSift = Utils.findRequiredViewAsType(source, R.id.icon_sift, "field 'iconSift'", ImageView.class);
        target.linearSift = Utils.findRequiredViewAsType(source, R.id.linear_sift, "field 'linearSift'", LinearLayout.class);
        target.highToLow = Utils.findRequiredViewAsType(source, R.id.high_to_low, "field 'highToLow'", TextView.class);
        target.siftData = Utils.findRequiredViewAsType(source, R.id.sift_data, "field 'siftData'", LinearLayout.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.searchRela = Utils.findRequiredViewAsType(source, R.id.search_rela, "field 'searchRela'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.justSeeWeekMoney = Utils.findRequiredViewAsType(source, R.id.just_see_week_money, "field 'justSeeWeekMoney'", TextView.class);
        target.areaOne = Utils.findRequiredViewAsType(source, R.id.area_one, "field 'areaOne'", TextView.class);
        target.areaTwo = Utils.findRequiredViewAsType(source, R.id.area_two, "field 'areaTwo'", TextView.class);
        target.areaThree = Utils.findRequiredViewAsType(source, R.id.area_three, "field 'areaThree'", TextView.class);
        target.areaFour = Utils.findRequiredViewAsType(source, R.id.area_four, "field 'areaFour'", TextView.class);
        target.areaFive = Utils.findRequiredViewAsType(source, R.id.area_five, "field 'areaFive'", TextView.class);
        target.areaSix = Utils.findRequiredViewAsType(source, R.id.area_six, "field 'areaSix'", TextView.class);
        target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.choseArea = Utils.findRequiredViewAsType(source, R.id.chose_area, "field 'choseArea'", RelativeLayout.class);
        target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", ImageView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
        target.blackRela = Utils.findRequiredView(source, R.id.black_rela, "field 'blackRela'");
        target.showIfEmpty = Utils.findRequiredViewAsType(source, R.id.show_if_empty, "field 'showIfEmpty'", LinearLayout.class);
        target.textGoSerch = Utils.findRequiredViewAsType(source, R.id.text_go_search, "field 'textGoSerch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below act on one reference.
        T target = this.target;
        // A second unbind is rejected here, because the first one ended by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each reference is dropped so the activity keeps no view objects; after this, any
        // activity code that reads these fields gets null.
        target.searchEdit = null;
        target.clearSearchContent = null;
        target.relaSearch = null;
        target.labIcon = null;
        target.linearForLab = null;
        target.companyIcon = null;
        target.linearForCompany = null;
        target.linearForHistory = null;
        target.line = null;
        target.titleSift = null;
        target.iconSift = null;
        target.linearSift = null;
        target.highToLow = null;
        target.siftData = null;
        target.searchList = null;
        target.back = null;
        target.searchRela = null;
        target.line2 = null;
        target.justSeeWeekMoney = null;
        target.areaOne = null;
        target.areaTwo = null;
        target.areaThree = null;
        target.areaFour = null;
        target.areaFive = null;
        target.areaSix = null;
        target.reset = null;
        target.confirm = null;
        target.choseArea = null;
        target.clearHistory = null;
        target.view1 = null;
        target.blackRela = null;
        target.showIfEmpty = null;
        target.textGoSerch = null;

        // Marks this binding as used up, which the check at the top of unbind relies on.
        this.target = null;
    }
}
