/*
 * Lets the user pick up to four work types from a catalog of industries and their professionals,
 * then saves the picks to the user's profile. The catalog is parsed once in onCreate, the stored
 * ids mark which professionals are selected, and the marked catalog is flattened into mData, a
 * list of industry headers each followed by its professionals. A left list shows the headers, a
 * three-column grid on the right shows mData, and a top grid shows the current picks. Scrolling
 * and clicks keep all three in step through tempCategoryIdsSelect and selectCategoryData.
 * saveSuccess and showFaild are the view callbacks that handle the outcome of a save.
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
import com.cn.zenlenix.utils.ActivityManager;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.mydagong.mywork.home.work.activity.CategoryActivity;
import com.brideza.mydagong.mywork.home.work.adapter.CategoryTopAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.LeftAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.RightAdapter;
import com.brideza.mydagong.mywork.home.work.bean.CategoryEntity;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;
import com.brideza.mydagong.mywork.home.work.presenter.CategoryFragmentPresenter;
import com.brideza.mydagong.mywork.home.work.view.CategoryFragmentView;
import com.brideza.mydagong.mywork.ui.decoration.GridSectionAverageGapItemDecoration;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.pojo.zxzp.req.UpdateUserInfoReq;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by a CategoryActivity: several callbacks cast getActivity() to it to show HUD
 * messages, and any other host throws ClassCastException there.
 */
public class CategoryFragment extends BaseMvpFragment<CategoryFragmentView, CategoryFragmentPresenter>
        implements CategoryFragmentView {
    @BindView(R.id.recyclerview_primary)
    public RecyclerView mRecyclerviewPrimary;
    @BindView(R.id.recyclerview_secondary)
    public RecyclerView mRecyclerviewSecondary;
    @BindView(R.id.recycleTop)
    public RecyclerView mRecycleTop;
    @BindView(R.id.tv_save)
    public TextView mTvSave;
    @BindView(R.id.tv_counttips)
    public TextView mTvCounttips;
    //工种类型上个位面的值
    private int workType = 0;

    /**
     * The value travels in the fragment arguments so it survives re-creation, and onCreate reads
     * it back under the same key, defaulting to 0.
     */
    public static CategoryFragment newInstance(int workType) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("workType", workType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workType = getArguments().getInt("workType", 0);
        }
        // Prefers the catalog JSON cached in SharedPreferences under work_type and falls back to
        // workType.json when that string is null or empty. Every later step reads
        // allWorkTypeItems, so this must run before initialize.
        String workTypes = SharedPreferencesUtils.getString(getActivity(), "work_type", "");
        allWorkTypeItems = GsonUtils.jsonStrToBean(TextUtils.isEmpty(workTypes)
                ? GsonUtils.getJsonStrFormFile(getActivity(), "workType.json") : workTypes, WorkTypeListRes.class);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void initialize() {
        // Order matters: initTopData sets each professional's selected flag, getCategoryData
        // copies those flags into mData, the left and right lists are built from mData, and
        // initListener needs the adapters and gridLayoutManager made by those steps.
        userBean = UserSpUtils.getUserBean(getActivity());
        initTopData(userBean.getProfessionalTypeList());
        getCategoryData();
        initLeftCategory();
        initRightCategory();
        initTopCategory();
        initListener();
    }

    /**
     * Rebuilds selectCategoryData from scratch and sets each professional's selected flag in the
     * catalog to whether its id is in the given list. It walks the catalog industry by industry,
     * so top entries follow catalog order, not the order the ids were picked. A null list becomes
     * a new empty list and clears all flags. The list object itself, not a copy, becomes
     * tempCategoryIdsSelect.
     */
    private ArrayList<CategorySelect> initTopData(ArrayList<Integer> professionalTypeList) {
        selectCategoryData.clear();
        tempCategoryIdsSelect = professionalTypeList == null ? new ArrayList<>() : professionalTypeList;
        for (int i = 0; i < allWorkTypeItems.getRecordList().size(); i++) {
            for (int j = 0; j < allWorkTypeItems.getRecordList().get(i).getProfessionals().size(); j++) {
                if (tempCategoryIdsSelect != null && tempCategoryIdsSelect.size() > 0) {
                    for (int temCount = 0; temCount < tempCategoryIdsSelect.size(); temCount++) {
                        if (tempCategoryIdsSelect.get(temCount)
                                == allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id()) {
                            allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).setSelected(true);
                            CategorySelect select = new CategorySelect(allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_name(), allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id());
                            if (!selectCategoryData.contains(select)) {
                                selectCategoryData.add(select);
                            }
                        }
                    }
                    // Clears the flag of an unpicked professional so flags set by an earlier call
                    // do not linger.
                    if (!tempCategoryIdsSelect.contains(allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id())) {
                        allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).setSelected(false);
                    }
                } else {
                    allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).setSelected(false);
                }
            }
        }
        // Counter text says N selected, at most 4; here N counts top entries, while the right-grid
        // handler writes the number of ids.
        mTvCounttips.setText("已选择" + selectCategoryData.size() + "个，最多能选择4个");
        return selectCategoryData;
    }

    private void initListener() {
        // Keeps the left list in step with the right grid while the user scrolls, except during a
        // scroll started by a left-list click.
        mRecyclerviewSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, later scroll events come from the user again and may move
                // the left selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsFromClick = false;
                }
                if (!mRecyclerviewSecondary.canScrollVertically(-1)) {
                    mRecyclerviewSecondary.canScrollVertically(1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During a click-driven smooth scroll the click has already set the left
                // selection; syncing here would walk it through every industry passed on the way.
                if (mIsFromClick)
                    return;
                changePosition();
            }

            private void changePosition() {
                // Maps the first visible grid item to its industry: a header (t null) gives its
                // group position, a professional gives its entity's parent position. Only a real
                // change redraws the left list and scrolls it so the highlighted header stays
                // visible.
                int firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int mPosition = mData.get(firstItemPosition).t == null ? mData.get(firstItemPosition).getGroupPostion() : mData.get(firstItemPosition).t.getParPosition();
                int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                int mPosition1 = mData.get(lastItemPosition).t == null ? mData.get(lastItemPosition).getGroupPostion() : mData.get(lastItemPosition).t.getParPosition();
                if (leftAdapter.mCheckedPosition != mPosition) {
                    leftAdapter.mCheckedPosition = mPosition;
                    leftAdapter.notifyDataSetChanged();
                    mRecyclerviewPrimary.scrollToPosition(leftAdapter.mCheckedPosition);
                }

            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.mCheckedPosition = position;
                // Takes the first grid entry whose group position equals the clicked index and
                // scrolls to its parent position. getCategoryData passes each item's flat index as
                // the last argument: industries with two and one professionals put the second
                // header at index 3.
                List<CategorySection> categorySectionList = Stream.of(mData)
                        .filter(categorySection -> categorySection.getGroupPostion() == position)
                        .collect(Collectors.toList());
                final int mPosition = categorySectionList.get(0).getParPosition();
                leftAdapter.notifyDataSetChanged();
                // Set before the scroll starts so onScrolled cannot overwrite the clicked
                // selection.
                mIsFromClick = true;
                // SNAP_TO_START brings the target to the top edge of the grid instead of stopping
                // once it is merely visible.
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity()) {
                    @Override
                    protected int getHorizontalSnapPreference() {
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }

                    @Override
                    protected void onStop() {
                        super.onStop();
                        // Clears the flag half a second after the scroller stops, so scroll events
                        // within that window still leave the left selection alone; the idle-state
                        // listener may clear it sooner.
                        new Handler().postDelayed(() -> {
                            mIsFromClick = false;
                        }, 500);
                    }
                };
                linearSmoothScroller.setTargetPosition(mPosition);
                gridLayoutManager.startSmoothScroll(linearSmoothScroller);
            }
        });

        // Toggles a professional: a picked id is unpicked; otherwise it is added unless four are
        // already picked. Clicks on headers do nothing.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mData.get(position).isHeader) {
            } else {
                if (mData.get(position).t != null && tempCategoryIdsSelect.contains(mData.get(position).t.getId())) {
                    // getId() returns an Integer, so this calls remove(Object) and drops that id
                    // value, not the element at that index.
                    tempCategoryIdsSelect.remove(mData.get(position).t.getId());
                    // Changes every entry that carries the same id, not only the clicked one, so
                    // an id listed under several industries toggles everywhere at once.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i) != null && mData.get(i).t != null) {
                            KLog.i(TAG, position, i, mData.get(i).t.getId(), mData.get(position).t.getId());
                            if (mData.get(i).t.getId().intValue() == mData.get(position).t.getId().intValue()) {
                                mData.get(i).t.setSelect(false);
                            }
                        }
                    }
                    // Handing the same mData list back makes the grid redraw the changed flags.
                    rightAdapter.setNewData(mData);
                } else if (mData.get(position).t != null && !tempCategoryIdsSelect.contains(mData.get(position).t.getId())) {
                    //触发技能选择最多选择4个
                    if (tempCategoryIdsSelect.size() == 4) {
                        ((CategoryActivity) getActivity()).showFailedHUD("最多选择4个");
                        return;
                    }
                    // Reached only below four picks, which keeps tempCategoryIdsSelect at four ids
                    // or fewer.
                    tempCategoryIdsSelect.add(mData.get(position).t.getId());
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i) != null && mData.get(i).t != null) {
                            KLog.i(TAG, position, i, mData.get(i).t.getId(), mData.get(position).t.getId());
                            if (mData.get(i).t.getId().intValue() == mData.get(position).t.getId().intValue()) {
                                mData.get(i).t.setSelect(true);
                            }
                        }
                    }
                    rightAdapter.setNewData(mData);
                }
                //刷新顶部数据
                initTopData(tempCategoryIdsSelect);
                // The initTopData call just before this also rewrites the catalog flags, so a
                // later getCategoryData rebuild matches what the grid shows.
                topAdapter.setNewData(selectCategoryData);
                mTvCounttips.setText("已选择" + tempCategoryIdsSelect.size() + "个，最多能选择4个");
            }
        });

        // Removes a pick from the top strip: selectedIdAt turns the strip position into an id,
        // then the catalog flags, mData and both grids are rebuilt from the shorter list. A
        // position past the end gives null, and remove(null) leaves the list unchanged.
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            //触发删除点击事件
            tempCategoryIdsSelect.remove(selectedIdAt(position));
            //刷新顶部和下边的数据
            selectCategoryData = initTopData(tempCategoryIdsSelect);
            // getCategoryData clears and refills the same list object, so mData and the grid's
            // data stay one instance.
            mData = getCategoryData();
            rightAdapter.setNewData(mData);
            topAdapter.setNewData(selectCategoryData);
        });
    }

    /**
     * Returns the id shown at the given position of the top strip, which follows industry order.
     */
    private Integer selectedIdAt(int position) {
        // Recreates the catalog order initTopData gives the top strip, one entry per id: with
        // industries holding [5, 7] and [3] and picks [3, 5], ordered becomes [5, 3], so position
        // 1 yields 3.
        ArrayList<Integer> ordered = new ArrayList<>();
        for (int i = 0; i < allWorkTypeItems.getRecordList().size(); i++) {
            for (int j = 0; j < allWorkTypeItems.getRecordList().get(i).getProfessionals().size(); j++) {
                Integer id = allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id();
                if (tempCategoryIdsSelect.contains(id) && !ordered.contains(id)) {
                    ordered.add(id);
                }
            }
        }
        return position < ordered.size() ? ordered.get(position) : null;
    }

    /**
     * Shared with the scroll listener and the left-click handler, which read visible positions
     * from it and start smooth scrolls through it.
     */
    GridLayoutManager gridLayoutManager;

    private void initRightCategory() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerviewSecondary.setLayoutManager(gridLayoutManager);
        GridSectionAverageGapItemDecoration itemDecoration = new GridSectionAverageGapItemDecoration(6, 8, 10, 10);
        mRecyclerviewSecondary.addItemDecoration(itemDecoration);
        // RightAdapter takes a header layout and a content layout and is handed mData itself.
        rightAdapter = new RightAdapter(R.layout.adapter_category_sub_head, R.layout.adapter_category_sub_content, mData);
        mRecyclerviewSecondary.setAdapter(rightAdapter);
    }

    /**
     * 一级类别
     */
    private void initLeftCategory() {
        // Only headers (t null) go to the left list, so left index i is the i-th industry in
        // catalog order. This filtered list is separate and does not change when getCategoryData
        // refills its list.
        List<CategorySection> categorySectionList = Stream.of(mData).filter(categorySection -> categorySection.t == null)
                .collect(Collectors.toList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerviewPrimary.setLayoutManager(linearLayoutManager);
        leftAdapter = new LeftAdapter(categorySectionList);
        mRecyclerviewPrimary.setAdapter(leftAdapter);
    }

    CategoryTopAdapter topAdapter;

    private void initTopCategory() {
        // The layout manager, decoration and adapter are made once, so repeated calls do not stack
        // decorations; the adapter is attached on every call.
        if (topAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            mRecycleTop.setLayoutManager(manager);
            GridSectionAverageGapItemDecoration itemDecoration = new GridSectionAverageGapItemDecoration(2, 2, 2, 2);
            mRecycleTop.addItemDecoration(itemDecoration);
            topAdapter = new CategoryTopAdapter(selectCategoryData);
        }
        mRecycleTop.setAdapter(topAdapter);
    }

    /**
     * Parsed catalog: recordList holds industries, each with its professionals, whose selected
     * flags initTopData changes in place.
     */
    WorkTypeListRes allWorkTypeItems;

    /**
     * 最终CATEGORDATA
     */
    List<CategorySection> mData;

    /**
     * Flattens the catalog into headers and professionals, copying each professional's selected
     * flag. tempPosition counts every item, headers included: industries with two and one
     * professionals give header 0, entries 1 and 2, header 3, entry 4. The list field is cleared
     * and reused, so every call returns the same instance.
     */
    public List<CategorySection> getCategoryData() {
        list.clear();
        int tempPosition = 0;
        for (int i = 0; i < allWorkTypeItems.getRecordList().size(); i++) {
            list.add(new CategorySection(true, allWorkTypeItems.getRecordList().get(i).getIndustry_name(), true, i, tempPosition));
            tempPosition++;
            for (int j = 0; j < allWorkTypeItems.getRecordList().get(i).getProfessionals().size(); j++) {
                if (allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).isSelected()) {
                    list.add(new CategorySection(new CategoryEntity(allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id(), allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_name(), true, i, tempPosition)));
                } else {
                    list.add(new CategorySection(new CategoryEntity(allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_id(), allWorkTypeItems.getRecordList().get(i).getProfessionals().get(j).getProfessional_name(), false, i, tempPosition)));
                }
                tempPosition++;
            }
        }
        mData = list;
        return mData;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    /**
     * True while a left-click smooth scroll runs; the scroll listener skips its left-list sync
     * then.
     */
    private boolean mIsFromClick = false;
    /**
     * Backing list for getCategoryData, cleared on each rebuild.
     */
    List<CategorySection> list = new ArrayList<>();


    @Override
    public CategoryFragmentPresenter createPresenter() {
        return new CategoryFragmentPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_category;
    }

    @OnClick({R.id.tv_save})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Sends the working ids, which may differ from the stored profile until a save
                // succeeds.
                updateWorkType(tempCategoryIdsSelect);
                break;
        }
    }

    @Override
    public void saveSuccess(PersonalInfoRes personalInfoRes) {
        ((CategoryActivity) getActivity()).showSuccessHUD("操作成功！");
        // A sticky post stays with EventBus, so a subscriber that registers later still receives
        // it. The top entries are then cached as JSON, and one second later
        // ActivityManager.finishButOne is called with MainActivity's simple name.
        EventBus.getDefault().postSticky(new EventBusMessageWrap(2000));
        CommonSpUtils.saveCategorySelect(getActivity(), GsonUtils.jsonBeanToString(selectCategoryData));
        new Handler().postDelayed(() -> {
            ActivityManager.getInstance().finishButOne(MainActivity.class.getSimpleName());
        }, 1 * 1000);
    }

    @Override
    public void showFaild(String errorMessage) {
        ((CategoryActivity) getActivity()).showFailedHUD(errorMessage);
    }

    UserRes userBean;

    //-----------------------------更新工种----------------------------------

    ArrayList<CategorySelect> selectCategoryData = new ArrayList<>();

    /**
     * Working set of picked professional ids, capped at four by the right-grid check; this list is
     * what a save sends.
     */
    ArrayList<Integer> tempCategoryIdsSelect = new ArrayList<>();

    /**
     * Does nothing when the user is not logged in, and needs the fragment's view because it takes
     * its context from getView(). Otherwise shows a loading HUD and sends the picked ids with
     * phone, sex, birth and name copied from the stored user, with platform set to null.
     */
    private void updateWorkType(ArrayList<Integer> workTypeidlist) {
        UserRes userBean = UserSpUtils.getUserBean(getView().getContext());
        if (UserSpUtils.isLogined(getView().getContext())) {
            ((CategoryActivity) getActivity()).showLoadingHUD("保存中……");
            UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
            updateUserInfoReq.setProfessionalTypeList(workTypeidlist);
            updateUserInfoReq.setPlatform(null);
            updateUserInfoReq.setPhone(userBean.getPhone());
            updateUserInfoReq.setSex(userBean.getSex());
            updateUserInfoReq.setBirth(userBean.getBirth());
            updateUserInfoReq.setName(userBean.getName());
            getPresenter().updateUserInfo(updateUserInfoReq);
        }
    }

}
