/*
 * Shows a paged list of fee records of one of two types, with pull-to-refresh, load-more and a
 * switch between the types. It also offers an edit mode for selecting and deleting records, plus
 * dialogs that report whether a fee was received. The activity is the view for a FeeListPresenter.
 * initData, load-more, the dialogs and deletes call the presenter, which answers through
 * showRecordList, showUpdateResult and showDeleteResult. The callbacks share the records list
 * handed to the adapter, pageNumber as the next offset, loadState for first-load errors, and
 * editMode. Each FeeRecordBaseModel carries isDel, which is 1 while edit mode shows it, and
 * confDel, which is 1 when the record is selected for deletion.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.easydialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.FeeRecordBaseModel;
import com.brideza.mydagong.mywork.entity.FeeRecordEntity;
import com.brideza.mydagong.mywork.function.fee.mod.ModFeeActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;

/**
 * 倒计时页面.
 */

public class FeeHistoryActivity extends DgzsBaseActivity<FeeRecordPresenter> implements
    FeeRecordView {


  private LinearLayout bottomBar;
  private TextView cancelTextView;
  private TextView deleteTextView;
  private RadioButton feeTypeRadio1;
  private RadioButton feeTypeRadio2;
  @BindView(R.id.progress_state) ProgressStateLayout mProgressView;
  @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
  private RelativeLayout backLayout;
  /**
   * Offset passed to loadRecordPage. initData resets it to 0 and each successful response sets it
   * to records.size().
   */
  private int pageNumber = 1;
  private SmartRefreshLayout refreshLayout;
  private RelativeLayout editLayout;
  private RelativeLayout doneLayout;
  private CheckBox selectAllCheckBox;
  private EasyDialog dialog;
  private FeeRecordAdapter adapter;
  private List<FeeRecordBaseModel> records = new ArrayList<>();
  /**
   * 1 or 2, set by the two radio buttons and sent with every page request.
   */
  private int feeType = 1;
  /**
   * Set to 0 by initData; only while it is 0 does a failed load replace the list with the error
   * state.
   */
  private int loadState;
  /**
   * 1 while edit mode is on and 0 otherwise; rows that arrive during edit mode are marked isDel 1
   * so they match the rest.
   */
  private int editMode;
  /**
   * Unsubscribed in onDestroy so that bus events stop calling initData after the activity is gone.
   */
  private Subscription reloadSubscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fee_history);
    // Fills the @BindView fields mProgressView and mRecyclerView, which initView and initData use.
    ButterKnife.bind(this);
  }

  @Override
  public void initPresenter() {
    presenter = new FeeListPresenter();
    presenter.setView(this);
  }

  @Override
  public void initView() {
    feeTypeRadio1 = (RadioButton) findViewById(R.id.fee1_rdb);
    feeTypeRadio2 = (RadioButton) findViewById(R.id.fee2_rdb);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    backLayout = (RelativeLayout) findViewById(R.id.back_rl);
    TextView header = (TextView) findViewById(R.id.text_common_header);
    editLayout = (RelativeLayout) findViewById(R.id.rl_edit_mode);
    doneLayout = (RelativeLayout) findViewById(R.id.rl_done);
    selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox);

    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

    bottomBar = (LinearLayout) findViewById(R.id.bottom_layout);
    cancelTextView = (TextView) findViewById(R.id.tv_cancel);
    deleteTextView = (TextView) findViewById(R.id.tv_delete);
    adapter = new FeeRecordAdapter(this, records);
    mRecyclerView.setAdapter(adapter);
    adapter.setListener(new FeeRecordAdapter.FeeActionListener() {
      // A receive click opens the confirmation dialog in isLightColor, whose btn_cancel button
      // deletes that record.
      @Override
      public void onReceiveClick(int pos) {
        isLightColor(pos);
      }

      // Flips confDel between 0 and 1, then checks the select-all box only if no record is left at
      // 0; for example, with three records and one unselected, the box stays unchecked.
      @Override
      public void onDeleteCheck(int position) {
        FeeRecordBaseModel model = records.get(position);
        if (model.getConfDel() == 1) {
          model.setConfDel(0);
        } else {
          model.setConfDel(1);
        }
        adapter.notifyDataSetChanged();
        boolean allSelected = true;
        for (FeeRecordBaseModel record : records) {
          if (record.getConfDel() == 0) {
            allSelected = false;
            break;
          }
        }
        selectAllCheckBox.setChecked(allSelected);
      }

      // Opens the three-choice dialog for the record with this id.
      @Override
      public void onCountdownTick(long assSubsRemindId) {
        showReceiveDialog(assSubsRemindId);
      }

      // Works only outside edit mode. It copies the record into a FeeAlertEntity, mapping
      // isReceived to 1/0 and expireDate to returnDate, and opens ModFeeActivity with request code
      // 11.
      @Override
      public void onItemClick(int pos) {
        FeeRecordBaseModel feeRecordBaseModel = records.get(pos);
        if (feeRecordBaseModel.getIsDel() == 0) {
          FeeRecordEntity feeRecordEntity = feeRecordBaseModel.getFeeRecordEntity();
          FeeAlertEntity entity = new FeeAlertEntity();
          int amount = feeRecordEntity.getPromiseFee();
          entity.setAmount(amount);
          entity.setAssSubsRemindId(feeRecordEntity.getAssSubsRemindId());
          entity.setEnterEntName(feeRecordEntity.getEnterEntName());
          entity.setEnterDate(feeRecordEntity.getEnterDate());
          entity.setIntermediaryName(feeRecordEntity.getLaborName());
          entity.setMobile(feeRecordEntity.getMobile());
          entity.setReceived(feeRecordEntity.isIsReceived() ? 1 : 0);
          entity.setReceiveAmount(feeRecordEntity.getReceiveAmount());
          entity.setReturnDays(feeRecordEntity.getReturnDays());
          entity.setVoucherUrl(feeRecordEntity.getVoucherUrl());
          entity.setWorkCardUrl(feeRecordEntity.getWorkCardUrl());
          entity.setReturnDate(feeRecordEntity.getExpireDate());
          AnalyticsEvents.logEvent(AnalyticsEvents.rfClockSubsidyRecordView, null);
          Intent intent = new Intent(FeeHistoryActivity.this, ModFeeActivity.class);
          intent.putExtra("MOD_CD", entity);
          startActivityForResult(intent, 11);
        }
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    // The screen starts outside edit mode: the edit button is shown, and the done button and
    // bottom delete bar are hidden.
    editLayout.setVisibility(View.VISIBLE);
    doneLayout.setVisibility(View.GONE);
    bottomBar.setVisibility(View.GONE);
  }

  /**
   * Registers every user action once; the radio, edit and back handlers all change state that
   * showRecordList later reads.
   */
  @Override
  public void initListener() {
    // Any event posted with code 90013 reloads from offset 0; errors from the stream are only
    // printed.
    reloadSubscription = RxEventBus.getInstance().observe(90013).subscribe(o -> initData(), Throwable::printStackTrace);
    // b requests the next page at the current offset, while a restarts from 0 through initData.
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Without a network, only a toast is shown and no request is made.
        if (NetworkUtil.isNetworkAvailable(FeeHistoryActivity.this)) {
          presenter.loadRecordPage(feeType, pageNumber);
        } else {
          ToastUtils2.showResToast(FeeHistoryActivity.this, R.string.error_network_not_available);
        }
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        if (NetworkUtil.isNetworkAvailable(FeeHistoryActivity.this)) {
          initData();
        } else {
          ToastUtils2.showResToast(FeeHistoryActivity.this, R.string.error_network_not_available);
        }
      }
    });
    // Both buttons fire when the selection changes, so only the newly checked one sets feeType and
    // reloads from offset 0.
    feeTypeRadio1.setOnCheckedChangeListener((button, isChecked) -> {
      if (isChecked) {
        feeType = 1;
        initData();
      }
    });
    feeTypeRadio2.setOnCheckedChangeListener((button, isChecked) -> {
      if (isChecked) {
        feeType = 2;
        initData();
      }
    });
    cancelTextView.setOnClickListener(v -> exitEditMode());
    deleteTextView.setOnClickListener(v -> showDeleteSelectedDialog());
    // editMode is reset first. If the first record is marked isDel 1, the screen is in edit mode,
    // so back leaves edit mode instead of closing; an empty list always closes.
    backLayout.setOnClickListener(v -> {
      editMode = 0;
      if (records != null && !records.isEmpty()) {
        boolean b = records.get(0).getIsDel() == 1;
        if (b) {
          exitEditMode();
        } else {
          finish();
        }
      } else {
        finish();
      }
    });
    // Enters edit mode: every record is shown with isDel 1 and confDel 0, the box is cleared, and
    // the bottom delete bar appears.
    editLayout.setOnClickListener(v -> {
      AnalyticsEvents.logEvent(AnalyticsEvents.rfClockHistoryTimeManagement,null);
      doneLayout.setVisibility(View.VISIBLE);
      editLayout.setVisibility(View.GONE);
      selectAllCheckBox.setChecked(false);
      for (FeeRecordBaseModel record : records) {
        record.setIsDel(1);
        record.setConfDel(0);
      }
      adapter.notifyDataSetChanged();
      bottomBar.setVisibility(View.VISIBLE);
      editMode = 1;
    });
    // The done button toggles select-all, because the checkbox itself is made unclickable and only
    // code changes its state.
    doneLayout.setOnClickListener(v -> toggleSelectAll());
    selectAllCheckBox.setClickable(false);
  }

  /**
   * Leaves edit mode by resetting isDel and confDel on each record, so no selection carries over
   * to the next edit session.
   */
  private void exitEditMode() {
    editMode = 0;
    editLayout.setVisibility(View.VISIBLE);
    doneLayout.setVisibility(View.GONE);
    for (FeeRecordBaseModel record : records) {
      record.setIsDel(0);
      record.setConfDel(0);
    }
    adapter.notifyDataSetChanged();
    bottomBar.setVisibility(View.GONE);
  }

  /**
   * Reads the box before changing anything: checked clears every selection and unchecked selects
   * every record. For example, with two records and the box unchecked, both get confDel 1 and the
   * box becomes checked. With no records, the loop finds nothing at 0, so the box ends up checked.
   */
  private void toggleSelectAll() {
    if (selectAllCheckBox.isChecked()) {
      for (FeeRecordBaseModel record : records) {
        record.setConfDel(0);
      }
    } else {
      for (FeeRecordBaseModel record : records) {
        record.setConfDel(1);
      }
    }
    adapter.notifyDataSetChanged();
    boolean allSelected = true;
    for (FeeRecordBaseModel record : records) {
      if (record.getConfDel() == 0) {
        allSelected = false;
        break;
      }
    }
    selectAllCheckBox.setChecked(allSelected);
  }

  /**
   * Resets the offset to 0 and loadState to 0 so the next response replaces the list. Without a
   * network it shows the state for code 500, whose retry calls initData again.
   */
  @Override
  public void initData() {
    if (checkNetwork()) {
      mProgressView.showContent();
      loadState = 0;
      pageNumber = 0;
      showLoading();
      presenter.loadRecordPage(feeType, pageNumber);
    } else {
      mProgressView.showStateByCode(500, v -> initData());
    }
  }

  /**
   * Offers three choices for one record. Record opens the amount dialog, not received sends
   * queryFeeRecord with amount 0, and waiting only logs type 2.
   */
  private void showReceiveDialog(final long assSubsRemindId) {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_has_received, null);
    final TextView recordTextView = (TextView) view.findViewById(R.id.tv_record);
    final TextView noReceivedTextView = (TextView) view.findViewById(R.id.tv_not_received);
    final TextView waitReceivingTextView = (TextView) view.findViewById(R.id.tv_wait_receiving);
    ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
    EasyDialog.Builder builder = new EasyDialog.Builder<>(FeeHistoryActivity.this);
    builder.setCustomView(view, false);
    builder.setCancelable(true);
    builder.setCanceledOnTouchOutside(false);
    // Every dialog here is stored in the same field, and the listeners read that field at click
    // time.
    dialog = builder.create();
    dismiss.setOnClickListener(v -> dialog.dismiss());
    recordTextView.setOnClickListener(v -> {
      dialog.dismiss();
      logEvent(1, "Devon.showRecordFeeDialog 317: ");
      showAmountDialog(assSubsRemindId);
    });
    noReceivedTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (checkNetwork()) {
          showLoading();
          logEvent(3, "Devon.onClick 333: ");
          // The dialog is dismissed only when the network check passes, so without a network it
          // stays open.
          presenter.queryFeeRecord(0, assSubsRemindId);
          dialog.dismiss();
        }
      }
    });
    waitReceivingTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        logEvent(2, "Devon.onClick 350: ");
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Logs the choice as a JSON object {"type": type} to analytics and to logcat prefixed by tag;
   * any exception while building it is only printed.
   */
  private void logEvent(int type, String tag) {
    try {
      JSONObject obj = new JSONObject();
      obj.put("type", type);
      AnalyticsEvents.logEvent(AnalyticsEvents.rfClockMoneyLayerChoice, obj);
      Log.i("FeeHistoryActivity", tag + obj.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the entered amount through the same queryFeeRecord call that "not received" uses with 0.
   * An empty field or 0 stops with a toast and keeps the dialog open.
   */
  private void showAmountDialog(final long assSubsRemindId) {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit_amount, null);
    ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
    TextView save = (TextView) view.findViewById(R.id.tv_confirm);
    TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
    final EditText amountEditText = (EditText) view.findViewById(R.id.et_amount);
    EasyDialog.Builder builder = new EasyDialog.Builder<>(this);
    builder.setCustomView(view, false);
    builder.setCancelable(true);
    builder.setCanceledOnTouchOutside(false);

    dialog = builder.create();
    dismiss.setOnClickListener(v -> dialog.dismiss());
    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String amountStr = amountEditText.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
          showToast("请输入金额");
          return;
        }
        int amount = Integer.parseInt(amountEditText.getText().toString());
        if (amount == 0) {
          showToast("金额需大于0");
          return;
        }
        if (checkNetwork()) {
          showLoading();
          presenter.queryFeeRecord(amount, assSubsRemindId);
          dialog.dismiss();
        }
      }
    });
    cancel.setOnClickListener(v -> dialog.dismiss());
    dialog.show();
  }

  /**
   * Refresh, load-more and the loading indicator are finished on every response. On failure, the
   * error state replaces the list only while loadState is 0, meaning this was a load from
   * initData; load-more failures only toast. On success, a null or empty page clears the list only
   * at offset 0 and shows the empty state if nothing is left. A non-empty page is appended, after
   * clearing first at offset 0.
   */
  @Override
  public void showRecordList(boolean isSuccess, String netWorkErrorString, int webCodeNetError,
      List<FeeRecordEntity> list) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    hideLoading();
    mProgressView.showContent();
    if (!isSuccess) {
      // The early return below skips setting loadState to 1, so after a failed first load, a later
      // failure also shows the error state.
      if (loadState == 0) {
        mProgressView.showStateByCode(webCodeNetError, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            initData();
          }
        });
      }
      showToast(netWorkErrorString);
      return;
    } else {
      if (list == null) {
        if (pageNumber == 0) {
          records.clear();
        }
        if (records.isEmpty()) {
          mProgressView.showDefaultEmpty();
        }
      } else {
        if (list.size() == 0) {
          if (pageNumber == 0) {
            records.clear();
          }
          if (records.isEmpty()) {
            mProgressView.showDefaultEmpty();
          }
        } else {
          if (pageNumber == 0) {
            records.clear();
          }
          mProgressView.showContent();
          for (FeeRecordEntity e : list) {
            FeeRecordBaseModel recordBase = new FeeRecordBaseModel(e);
            if (editMode == 1) {
              recordBase.setIsDel(1);
            }
            records.add(recordBase);
          }
          // Recomputed over all records, so appending any row with confDel 0 unchecks the box.
          boolean allSelected = true;
          for (FeeRecordBaseModel record : records) {
            if (record.getConfDel() == 0) {
              allSelected = false;
              break;
            }
          }
          selectAllCheckBox.setChecked(allSelected);
        }
      }
    }
    // The edit button is hidden on an empty list and shown again only outside edit mode, because
    // edit mode replaces it with the done button.
    if (records.isEmpty()) {
      editLayout.setVisibility(View.GONE);
    } else {
      if (editMode == 0) {
        editLayout.setVisibility(View.VISIBLE);
      }
    }
    adapter.notifyDataSetChanged();
    // The next offset is the number of rows held; for example, a page of 20 followed by a page of
    // 15 makes the next request use 35.
    pageNumber = records.size();
    loadState = 1;
  }

  /**
   * Success reloads from offset 0 so the list reflects the update; failure shows the message and
   * leaves the list as it is.
   */
  @Override
  public void showUpdateResult(boolean isSuccess, String netWorkErrorString, int webCodeNetError) {
    hideLoading();
    if (isSuccess) {
      AnalyticsEvents.logEvent(AnalyticsEvents.rfClockHistoryTimeDelete, null);
      initData();
    } else {
      ToastUtils2.showCustomToast(this, netWorkErrorString);
    }
  }

  /**
   * Reloads from offset 0 whether or not the delete succeeded.
   */
  @Override
  public void showDeleteResult(boolean isSuccess, String netWorkErrorString, int webCodeNetError) {
    hideLoading();
    initData();
  }

  /**
   * Uses the light-color dialog layout: tv_save only dismisses, while btn_cancel deletes the
   * record at pos as a one-element id list. An exception while reading the record is printed, and
   * the dialog closes only when the network check passes.
   */
  private void isLightColor(final int pos) {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_light_color, null);
    ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
    TextView save = (TextView) view.findViewById(R.id.tv_save);
    TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
    EasyDialog.Builder builder = new EasyDialog.Builder<>(this);
    builder.setCustomView(view, false);
    builder.setCancelable(true);
    builder.setCanceledOnTouchOutside(false);
    dialog = builder.create();
    dismiss.setOnClickListener(v -> dialog.dismiss());
    save.setOnClickListener(v -> dialog.dismiss());
    cancel.setOnClickListener(v -> {
      if (checkNetwork()) {
        try {
          ArrayList<Long> longs = new ArrayList<>();

          long assSubsRemindId = records.get(pos).getFeeRecordEntity().getAssSubsRemindId();
          longs.add(assSubsRemindId);
          presenter.deleteRecords(longs);
        } catch (Exception e) {
          e.printStackTrace();
        }
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Collects the ids of records with confDel 1 and shows nothing when there are none.
   */
  private void showDeleteSelectedDialog() {
    int count = 0;
    ArrayList<Long> longs = new ArrayList<>();
    for (FeeRecordBaseModel record : records) {
      if (record.getConfDel() == 1) {
        longs.add(record.getFeeRecordEntity().getAssSubsRemindId());
        count++;
      }
    }
    if (count > 0) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_light_color, null);
      ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
      TextView save = (TextView) view.findViewById(R.id.tv_save);
      TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
      TextView tttle = (TextView) view.findViewById(R.id.tv_info);
      TextView content = (TextView) view.findViewById(R.id.content);
      tttle.setText("删除所选倒计时");
      content.setText("宝宝，要删除所选倒计时吗?");
      EasyDialog.Builder builder = new EasyDialog.Builder<>(this);
      builder.setCustomView(view, false);
      builder.setCancelable(true);
      builder.setCanceledOnTouchOutside(false);
      dialog = builder.create();
      dismiss.setOnClickListener(v -> dialog.dismiss());
      save.setOnClickListener(v -> dialog.dismiss());
      // The delete request is sent and edit mode is left at once; the list is refreshed later,
      // when showDeleteResult calls initData.
      cancel.setOnClickListener(v -> {
        if (checkNetwork()) {
          dialog.dismiss();
          presenter.deleteRecords(longs);
          exitEditMode();
        }
      });
      dialog.show();
    }
  }

  /**
   * Clears the list after unsubscribing, so a late bus event cannot trigger a reload into it.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (reloadSubscription != null) {
      reloadSubscription.unsubscribe();
    }
    records.clear();
    adapter = null;
  }
}
