/*
 * Shows the user's work history as a list and lets them set a leave date or attach a badge image
 * to an entry. The list is requested through the injected presenter, and the result arrives in
 * showCareerList. Tapping an entry's leave date or badge stores its index and position in shared
 * fields, then opens a date picker or an album sheet. The later callbacks onLeaveDateSaved,
 * onBadgeSaved and saveBadge read those fields, so they act on whichever entry was tapped last. A
 * bus subscription reloads the list after a career is added, and it is released in onDestroyView.
 */
package com.brideza.mydagong.mywork.personal.career.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.personal.career.CareerModule;
import com.brideza.mydagong.mywork.personal.career.DaggerCareerComponent;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.bean.CareerInfoListResBean;
import com.brideza.mydagong.mywork.domain.event.AddCarBus;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DateUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * 工作经历页面
 */

public class CareerFragment extends BaseNoPagerFragment<PersonalContract.CareerPresenter> implements PersonalContract.CareerView, AvatarPicker.PhotoPickListener{

    private static final String TAG = "CareerFragment";

    //布局相关
    private RelativeLayout rlTitle;
    private TextView tvTitleName;
    private ImageView ivLeft;
    private ImageView ivRight;
    private RecyclerView rvCareerList;;
    private LinearLayout linNoMsg;
    private Button btnGo;

    private CareerAdapter careerAdapter;
    private Subscription addCareerSubscription;

    /**
     * Unit labels for the six picker columns, from year down to second; showDatePicker enables
     * only the first three columns.
     */
    private String[] dateUnits = new String[]{"年", "月", "日", "时", "分", "秒"};
    /**
     * Handed to CareerAdapter in initView and refilled in place by showCareerList, which then
     * notifies the adapter.
     */
    List<CareerInfoListResBean.CareerListBean> careerList = new ArrayList<>();

    private AvatarPicker pickerHelper;

    /**
     * Set by each item tap. selectedIndex is what the presenter receives to identify the record,
     * and selectedPosition is the slot in careerList and the adapter that the save callbacks
     * patch. Both stay set until the next tap, so starting a second edit before the first one
     * returns overwrites them.
     */
    private int selectedIndex;
    private int selectedPosition;

    @Override
    protected void initData() {
        // The first load shows the loading indicator, while reloads triggered by the bus pass
        // false.
        refreshCareers(true);
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Injection fills presenter, which every request below goes through.
        DaggerCareerComponent.builder().activityModule(activityModule).careerModule(new CareerModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carrer_fragment;
    }

    @Override
    protected void initView(View view) {

        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        tvTitleName = (TextView) view.findViewById(R.id.tv_title_name);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        rvCareerList = (RecyclerView) view.findViewById(R.id.lv_careerlist);//列表
        linNoMsg = (LinearLayout) view.findViewById(R.id.lin_nomsg);
        btnGo = (Button) view.findViewById(R.id.btn_go);

        pickerHelper = new AvatarPicker(this, 1);
        // Starts in the no-data state until a list response arrives; status 1 also hides the add
        // button in the title.
        setStatusVisibility(1);
        rvCareerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        careerAdapter = new CareerAdapter(getActivity(), careerList);
        rvCareerList.setAdapter(careerAdapter);
    }

    @Override
    protected void initListener() {

        ivLeft.setOnClickListener(v -> getActivity().onBackPressed());
        // The title add button and the empty-state button both open the same add-career screen.
        ivRight.setOnClickListener(v -> openFragment(RouteTargets.AppRouteTarget.ADD_CAREER));
        btnGo.setOnClickListener(v -> openFragment(RouteTargets.AppRouteTarget.ADD_CAREER));

        /*添加工作经历回调*/
        addCareerSubscription = RxBus2.getInstance().<AddCarBus>toObservable(1999).subscribe(new BusSubscriber<AddCarBus>(this) {
            @Override
            protected void onEvent(AddCarBus addCarBus) {
                refreshCareers(false);
            }
        });

        // The adapter reports two numbers per tap: index goes to the presenter, and position is
        // used to patch careerList when the save returns.
        careerAdapter.setItemListener(new CareerAdapter.CareerItemListener() {
            @Override
            public void onLeaveDateClick(String startDate, int index, int position) {
                selectedPosition = position;
                selectedIndex = index;
                showDatePicker(startDate, selectedIndex);
            }

            @Override
            public void onBadgeClick(int index, int position) {
                selectedIndex = index;
                selectedPosition = position;
                showChoosePopup();
            }
        });
    }

    /**
     * notify decides whether the loading indicator is shown; nothing is requested when
     * checkNetwork() is false.
     */
    private void refreshCareers(boolean notify) {

        if (checkNetwork()) {
            if (notify) showLoading();
            presenter.loadCareerList();
        }
    }

    /**
     * 格式化时间
     */
    private String formatDate(Date date) {

        // Produces a zero-padded year-month-day string, the form sent to updateLeaveDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 相册选择
     */
    private void showChoosePopup() {

        String[] strings = {"从相册选择"};
        // The sheet has a single entry, so the click handler ignores which item was tapped and
        // always opens the album.
        ActionSheetDialog itemDialog = new ActionSheetDialog(getActivity(), strings, null);
        itemDialog.isTitleShow(false).show();
        itemDialog.setOnOperItemClickL((parent, view, position, id) -> {

            pickerHelper.openAlbum();
            itemDialog.dismiss();
        });
    }

    /**
     * 离职时间
     */
    private void showDatePicker(String startDate, int index) {

        // The picked date is refused with a toast only when it is strictly earlier than the parsed
        // start date, so the same instant is accepted. The type flags below enable only the year,
        // month and day columns.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {

            if (DateUtils.parseDate(startDate).getTime() > date.getTime()) {
                ToastUtils.show("离职时间不能早于入职时间");
                return;
            }
            if (checkNetwork()) {
                showLoading();
                presenter.updateLeaveDate(formatDate(date), index);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(dateUnits[0], dateUnits[1], dateUnits[2], dateUnits[3], dateUnits[4], dateUnits[5])
                .build();
        pvTime.show();
    }

    /**
     * Sends the picked photo's string to the presenter for upload, but only when the network check
     * passes. saveBadge, when called with the uploaded URL, ties it to selectedIndex.
     */
    private void showToastError(String msg) {

        if (!checkNetwork()) return;
        presenter.uploadImage(msg);
    }

    @Override
    public void onPhotoPicked(String msg) {

        showToastError(msg);
    }

    /*控制中间view状态 1-无数据 2-有数据*/
    private void setStatusVisibility(int status) {
        // Status 1 shows only the empty view, and status 2 shows the list and the add button; any
        // other value hides all three.
        linNoMsg.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        rvCareerList.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCareerList(CareerInfoListResBean bean) {

        hideLoading();
        // The list is cleared before the null checks. A null bean or an empty list therefore
        // leaves the adapter with no rows and the empty view showing.
        careerList.clear();
        if (null != bean) {
            Log.i(TAG, "Corvin.getCareerList: gere");
            List<CareerInfoListResBean.CareerListBean> list = bean.getCareerList();
            if (null != list && list.size() > 0) {
                careerList.addAll(list);
                // Replays the layout animation for the newly filled rows.
                rvCareerList.scheduleLayoutAnimation();
                setStatusVisibility(2);
            } else {
                setStatusVisibility(1);
            }
        } else {
            Log.i(TAG, "Corvin.getCareerList: here");
            setStatusVisibility(1);
        }
        careerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeaveDateSaved(String leaveDate) {

        hideLoading();
        // When the list is empty, or selectedPosition is past its end, the local patch is
        // abandoned and the whole list is reloaded. Example: with 3 entries and selectedPosition
        // 3, refreshCareers(true) runs and the method returns.
        if (careerList != null && careerList.size() > 0) {
            if (selectedPosition >= careerList.size()) {
                refreshCareers(true);
                return;
            }
            // Only the one row is rebound, using the leave date returned by the save.
            careerList.get(selectedPosition).setLeaveDate(leaveDate);
            if (careerAdapter != null && careerAdapter.getItemCount() > 0) {
                careerAdapter.notifyItemChanged(selectedPosition);
            } else {
                refreshCareers(true);
            }
        } else {
            refreshCareers(true);
        }
    }

    @Override
    public void onBadgeSaved(String bdge) {

        hideLoading();
        // Applies the same recovery rules as onLeaveDateSaved, this time to the badge field.
        if (careerList != null && careerList.size() > 0) {
            if (selectedPosition >= careerList.size()) {
                refreshCareers(true);
                return;
            }
            careerList.get(selectedPosition).setBdge(bdge);
            if (careerAdapter != null && careerAdapter.getItemCount() > 0) {
                careerAdapter.notifyItemChanged(selectedPosition);
            } else {
                refreshCareers(true);
            }
        } else {
            refreshCareers(true);
        }
    }

    @Override
    public void saveBadge(String url) {
        // Uses selectedIndex from the last badge tap, so the image is saved to the entry that
        // opened the album sheet.
        presenter.updateBadge(url, selectedIndex);
    }

    @Override
    public void showError(int fileType, String imgUrl) {
        super.showError(fileType, imgUrl);

        // The second argument is what the toast displays.
        ToastUtils.show(imgUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is paired by name: it starts in onResume and ends in onPause.
        MobclickAgent.onPageStart("工作经历");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工作经历");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, bus events no longer trigger reloads.
        unsubscribe(addCareerSubscription);
    }
}
