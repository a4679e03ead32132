/*
 * Shows a two-pane filter picker with a left list of group headers and a right two-column grid of
 * salary and distance options, allowing at most one option per group. The options are built in
 * code and pre-selected from the comma-joined names stored under "filter_item". They are then
 * flattened into one section list shared by the right adapter and the click handlers. Each option
 * tap rewrites the stored names, count and JSON. Scrolling the grid moves the left highlight, and
 * tapping a header scrolls the grid to it. The save button only posts a sticky event and closes
 * the activity.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.work.adapter.LeftAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.RightAdapter;
import com.brideza.mydagong.mywork.home.work.bean.CategoryEntity;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;
import com.brideza.mydagong.mywork.home.work.bean.CurrentSelectFilter;
import com.brideza.mydagong.mywork.home.work.presenter.CategoryFragmentPresenter;
import com.brideza.mydagong.mywork.home.work.view.CategoryFragmentView;
import com.brideza.mydagong.mywork.ui.decoration.GridSectionAverageGapItemDecoration;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc  :  左右联动菜单栏
 * </pre>
 */
public class FilterFragment extends BaseMvpFragment<CategoryFragmentView, CategoryFragmentPresenter> implements CategoryFragmentView {
    @BindView(R.id.recyclerview_primary)
    public RecyclerView mRecyclerviewPrimary;
    @BindView(R.id.recyclerview_secondary)
    public RecyclerView mRecyclerviewSecondary;
    @BindView(R.id.tv_save)
    public TextView    mTvSave;

    private int     workType           = 0;
    /**
     * Set while a header tap drives a smooth scroll of the grid, so onScrolled does not recompute
     * the left highlight mid-scroll; cleared when the scroll goes idle or 500 ms after the
     * scroller stops.
     */
    private boolean mIsFromClick       = false;
    /**
     * Refilled by getFilterData on each call; mData holds this same instance, so the right adapter
     * and the click handlers all work on one set of sections.
     */
    List<CategorySection> list = new ArrayList<>();
    ArrayList<CategorySelect> selectCategoryData = new ArrayList<>();
    ArrayList<Integer> tempCategoryIdsSelect = new ArrayList<>();
    UserRes  userBean;
    WorkTypeListRes filterBean;
    GridLayoutManager   gridLayoutManager;
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;

    /**
     * Selected options in list order, rebuilt by getSelectFilter; the right click handler reads
     * only its size.
     */
    ArrayList<CurrentSelectFilter> currentSelectFilters = new ArrayList<>();

    List<CategorySection> mData;

    /**
     * Stays null when nothing was stored, which is why every read of it sits behind the emptiness
     * check on the stored text.
     */
    List<String> filterItems;

    /**
     * The position travels in the arguments Bundle so it survives re-creation of the fragment;
     * onCreate reads it back with 0 as default.
     */
    public static FilterFragment newInstance(int position) {
        FilterFragment fragment = new FilterFragment();
        Bundle         args     = new Bundle();
        args.putInt("workType", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workType = getArguments().getInt("workType", 0);
        }
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void initialize() {
        userBean = UserSpUtils.getUserBean(getActivity());
        // Order matters: mData must be filled before either adapter is built, and initListener
        // uses leftAdapter, rightAdapter and gridLayoutManager, which the two init calls create.
        mData = getFilterData();
        // Writes the restored selection straight back to preferences, so the stored count, names
        // and JSON match the list even before any tap.
        getSelectFilter(mData);
        initLeftCategory();
        initRightCategory();
        initListener();
    }

    private void getSelectFilter(List<CategorySection> mData) {
        currentSelectFilters.clear();

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).t != null && mData.get(i).t.isSelect()) {
                currentSelectFilters.add(new CurrentSelectFilter(mData.get(i).t.getId(), i, mData.get(i).t.getName(), mData.get(i).t.getTips()));
            }
        }
        // Options whose name contains "不限" are not counted: salary "8000以上" with distance "不限"
        // stores "1", and two "不限" choices store an empty string rather than "0".
        long count = Stream.of(currentSelectFilters).filter(filter -> !filter.getName().contains("不限")).count();
        SharedPreferencesUtils.saveString(getActivity(), "filter_count", count == 0 ? "" : count + "");

        // Names are joined in list order with a trailing comma that substring drops, e.g.
        // "6000-8000,3公里内"; initFilterData relies on this order when it reads the salary name
        // first.
        String itemstr = "";
        for (int i = 0; i < currentSelectFilters.size(); i++) {
            itemstr = itemstr + currentSelectFilters.get(i).getName() + ",";
        }

        SharedPreferencesUtils.saveString(getActivity(), "filter_item", itemstr.substring(0, itemstr.length() - 1));

        CommonSpUtils.saveSelectFilterItems(getActivity(), GsonUtils.jsonBeanToString(currentSelectFilters));
    }

    private void initFilterData() {
        String filter_item = SharedPreferencesUtils.getString(getActivity(), "filter_item", "");

        if (!TextUtils.isEmpty(filter_item))
            filterItems = Arrays.asList(filter_item.split(","));


        // Both groups are rebuilt from scratch on every call, each starting with its "不限" option
        // selected until the stored names override it.
        filterBean = new WorkTypeListRes();
        List<WorkTypeListRes.RecordListDTO> recordList = new ArrayList<>();
        WorkTypeListRes.RecordListDTO xzBean = new WorkTypeListRes.RecordListDTO(1, "薪资");
        List<WorkTypeListRes.RecordListDTO.ProfessionalsDTO> xzSubBean = new ArrayList<>();
        // tips carry the range as "min,max" text, e.g. "6000,8000" for 6000-8000; a max of 0 leaves
        // the top open. ids identify an item regardless of its place in the list.
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(1, "不限", "0,0", true));
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(3, "8000以上", "8000,0", false));
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(2, "6000-8000", "6000,8000", false));
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(4, "4000-6000", "4000,6000", false));
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(5, "3000-4000", "3000,4000", false));
        xzSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(6, "3000以下", "1,3000", false));
        xzBean.setProfessionals(xzSubBean);
        // Salary is the first group, so its option is matched only against the first stored name;
        // an unmatched name leaves no salary option selected.
        if (!TextUtils.isEmpty(filter_item)) {
            for (WorkTypeListRes.RecordListDTO.ProfessionalsDTO xzItem : xzSubBean) {
                if (xzItem.getProfessional_name().equals(filterItems.get(0))) {
                    xzItem.setSelected(true);
                } else {
                    xzItem.setSelected(false);
                }
            }
        }
        recordList.add(xzBean);

        WorkTypeListRes.RecordListDTO jlBean = new WorkTypeListRes.RecordListDTO(2, "距离");
        List<WorkTypeListRes.RecordListDTO.ProfessionalsDTO> jlSubBean = new ArrayList<>();
        jlSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(10, "不限", "0", true));
        jlSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(11, "1公里内", "1000", false));
        jlSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(12, "3公里内", "3000", false));
        jlSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(13, "5公里内", "5000", false));
        jlSubBean.add(new WorkTypeListRes.RecordListDTO.ProfessionalsDTO(14, "10公里内", "10000", false));
        jlBean.setProfessionals(jlSubBean);
        if (!TextUtils.isEmpty(filter_item)) {
            for (WorkTypeListRes.RecordListDTO.ProfessionalsDTO jlItem : jlSubBean) {
                // Each stored name rewrites the option's flag in turn, so only the last name
                // decides: with "6000-8000,3公里内" the 3公里内 option ends selected and 不限 is cleared.
                for (int i = 0; i < filterItems.size(); i++) {
                    if (jlItem.getProfessional_name().equals(filterItems.get(i))) {
                        jlItem.setSelected(true);
                    } else {
                        jlItem.setSelected(false);
                    }
                }

            }
        }

        recordList.add(jlBean);
        filterBean.setRecordList(recordList);
    }

    private void initListener() {
        mRecyclerviewSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A user scroll runs changePosition on every scroll step; a click-driven scroll
                // skips it so the tapped header stays highlighted.
                if (mIsFromClick) {
                    return;
                }
                changePosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching idle ends a click-driven scroll, so later user scrolls update the left
                // list again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mIsFromClick) {
                        mIsFromClick = false;
                    }
                }
                if (!mRecyclerviewSecondary.canScrollVertically(-1)) {
                    mRecyclerviewSecondary.canScrollVertically(1);
                }
            }

            /**
             * 滚动过程中左侧同步改变
             */
            private void changePosition() {
                // A header row keeps its left-list index in getGroupPostion and an option row
                // keeps it in its entity's getParPosition. With rows 0–12 laid out as in
                // getFilterData, first visible row 8 is a distance option, so index 1 gets
                // highlighted.
                int position = gridLayoutManager.findFirstVisibleItemPosition();
                int tagPosition;
                if (mData.get(position).t == null) {
                    tagPosition = mData.get(position).getGroupPostion();
                } else {
                    tagPosition = mData.get(position).t.getParPosition();
                }
                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                int lastTagPosition;
                if (mData.get(lastVisibleItemPosition).t == null) {
                    lastTagPosition = mData.get(lastVisibleItemPosition).getGroupPostion();
                } else {
                    lastTagPosition = mData.get(lastVisibleItemPosition).t.getParPosition();
                }
                // Rebinds the left list only when the group actually changes, not on every scroll
                // step.
                if (leftAdapter.mCheckedPosition != tagPosition) {
                    leftAdapter.mCheckedPosition = tagPosition;
                    leftAdapter.notifyDataSetChanged();
                    mRecyclerviewPrimary.scrollToPosition(leftAdapter.mCheckedPosition);
                }
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.mCheckedPosition = position;
                //1、获取当前一级选项content的位置
                int tagPosition = Stream.of(mData).filter(f -> f.getGroupPostion() == position).collect(Collectors.toList()).get(0).getParPosition();
                //2、更新当前一级选项item状态，刷新adapter
                leftAdapter.notifyDataSetChanged();
                //3、记录本次更新事件由左侧点击触发
                mIsFromClick = true;
                //4、滚动右侧列表到指定位置
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity()) {
                    @Override
                    protected void onStop() {
                        super.onStop();
                        new Handler().postDelayed(() -> mIsFromClick = false, 500);// 500ms后获取下一次滚动
                    }

                    @Override
                    protected int getHorizontalSnapPreference() {
                        // SNAP_TO_START puts the target header at the top of the grid instead of
                        // merely bringing it into view.
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                // tagPosition is the header's flat index: tapping distance at left position 1
                // finds the header whose group position is 1 and scrolls to row 7.
                linearSmoothScroller.setTargetPosition(tagPosition);
                gridLayoutManager.startSmoothScroll(linearSmoothScroller);
            }
        });
        // Acts as a radio group: every option in the tapped option's group is cleared before the
        // tapped one is set. The clearing repeats once per current selection, so with no current
        // selection nothing is cleared. Tapping a header changes no flags but still re-saves.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mData.size(); i++) {
                for (int j = 0; j < currentSelectFilters.size(); j++) {
                    if (mData.get(position).t != null && mData.get(i).t != null && mData.get(i).getGroupPostion() == mData.get(position).t.getParPosition()) { //此处清除同一个父选项下的所有选中状态
                        mData.get(i).t.setSelect(false);
                    }
                }
            }
            if (mData.get(position).t != null) {
                mData.get(position).t.setSelect(true);
            }
            // Preferences are written on every tap; the save button does not write them itself.
            getSelectFilter(mData);
            rightAdapter.setNewData(mData);
        });
    }

    private void initRightCategory() {
        // gridLayoutManager also feeds changePosition its first and last visible positions.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerviewSecondary.setLayoutManager(gridLayoutManager);
        mRecyclerviewSecondary.addItemDecoration(new GridSectionAverageGapItemDecoration(6, 8, 10, 10));
        rightAdapter = new RightAdapter(R.layout.adapter_category_sub_head, R.layout.adapter_category_sub_content, mData);
        mRecyclerviewSecondary.setAdapter(rightAdapter);
    }

    private void initLeftCategory() {
        // Only header sections are kept, so left positions 0 and 1 are the group indexes the other
        // handlers compare against.
        List<CategorySection> leftData = Stream.of(mData).filter(f -> f.t == null).collect(Collectors.toList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerviewPrimary.setLayoutManager(linearLayoutManager);
        leftAdapter = new LeftAdapter(leftData);
        mRecyclerviewPrimary.setAdapter(leftAdapter);
    }

    /**
     * Flattens each group as its header followed by its options, with i as the running flat index:
     * salary header 0, its six options 1–6, distance header 7, options 8–12. Headers are built
     * with group index j and flat index i, and options with j and their own flat index.
     */
    public List<CategorySection> getFilterData() {
        initFilterData();
        int saveParPosition;
        int i = 0;//total position of parents and children in the list
        list.clear();
        for (int j = 0; j < filterBean.getRecordList().size(); j++) {
            saveParPosition = j;
            list.add(new CategorySection(true, filterBean.getRecordList().get(j).getIndustry_name(), true, saveParPosition, i));
            i++;
            for (int k = 0; k < filterBean.getRecordList().get(j).getProfessionals().size(); k++) {
                // The two branches differ only in the select flag, copied from isSelected.
                if (filterBean.getRecordList().get(j).getProfessionals().get(k).isSelected()) {
                    list.add(new CategorySection(saveParPosition, new CategoryEntity(filterBean.getRecordList().get(j).getProfessionals().get(k).getProfessional_id(), filterBean.getRecordList().get(j).getProfessionals().get(k).getProfessional_name(), filterBean.getRecordList().get(j).getProfessionals().get(k).getTips(), true, saveParPosition, i)));
                } else {
                    list.add(new CategorySection(saveParPosition, new CategoryEntity(filterBean.getRecordList().get(j).getProfessionals().get(k).getProfessional_id(), filterBean.getRecordList().get(j).getProfessionals().get(k).getProfessional_name(), filterBean.getRecordList().get(j).getProfessionals().get(k).getTips(), false, saveParPosition, i)));

                }
                i++;
            }
        }
        return list;
    }

    @Override
    public CategoryFragmentPresenter createPresenter() {
        return new CategoryFragmentPresenter();
    }

    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected void fetchData() {
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * Presenter callbacks are empty; nothing in this fragment asks the presenter for work.
     */
    @Override
    public void saveSuccess(PersonalInfoRes personalInfoRes) {

    }

    @Override
    public void showFaild(String message) {

    }

    @OnClick(R.id.tv_save)
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Posted sticky so a subscriber registered after this activity finishes still
                // receives event code 2000; the selection itself was already stored on each option
                // tap.
                EventBus.getDefault().postSticky(new EventBusMessageWrap(2000));
                getActivity().finish();
                break;
        }
    }
}
