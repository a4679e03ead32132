/*
 * Lets a signed-in user recommend a friend to an enterprise, and lists the recommendation ranking
 * under the form. On start the presenter loads ranking page 1 and the enterprise list. Enterprise
 * names feed an autocomplete field, and picking a suggestion stores the matching id. The friend's
 * name and phone may be typed or taken from a contact chosen in the system picker, with the phone
 * reduced to digits. The presenter reads the form back through getPhone, getRecommendName and
 * getEnterpriseId. The recommend button sends only while recommendEnabled is true, and login or
 * logout events ask the presenter for user info again.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.EnterpriseNameAdapter;
import com.brideza.mydagong.mywork.adapter.RecommendAmountInfoRecycAdapter;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.RecommendListPresenter;
import com.brideza.mydagong.mywork.presenter.impl.RecommendListPresenterImpl;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.RecommendAmountInfo;
import com.brideza.mydagong.mywork.view.RecommendListView;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * 标题：推荐
 */

public class RecommendRankingListActivity extends BaseAppCompatActivity<RecommendListPresenter> implements RecommendListView {
    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    private final static int REQUEST_PICK_CONTACT = 0x124;
    @BindView(id = R.id.activity_recommend_list_rv)
    private RecyclerView recyclerView;
    @BindView(id = R.id.recommend_et_firendqiye )
    private MaterialAutoCompleteTextView enterpriseInput;
    @BindView(id = R.id.recommend_et_firendphone)
    private MaterialEditText phoneInput;

    @BindView(id = R.id.recommend_et_name)
    private MaterialEditText nameInput;

    @BindView(id = R.id.recommend_ibtn_contact, click = true)
    private ImageButton contactButton;

    @BindView(id = R.id.recommend_btn, click = true)
    private Button recommendButton;

    private RecommendAmountInfoRecycAdapter rankingAdapter;

    //选择的企业
    private String selectedEnterpriseId;

    //加载
    private LoginAndRegisterDialog loadingDialog;

    //是否可以推荐
    private boolean recommendEnabled;

    @Override
    protected int getToolbarTitle() {
        return R.string.recommend_list_title;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            //从联系人的地方读
            case R.id.recommend_ibtn_contact: {
                // ACTION_PICK on the contacts URI opens a contact chooser; the chosen contact's
                // Uri comes back as data.getData() in onActivityResult.
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                //启动
                startActivityForResult(pickContactIntent, REQUEST_PICK_CONTACT);
                break;
            }

            //推荐
            case R.id.recommend_btn: {
                // recommendEnabled is the last value passed to isLogin. While it is false,
                // the button only shows the login dialog instead of sending the recommendation.
                if (!recommendEnabled) {
                    showLogin();
                } else
                    mPresenter.sendRecommend();
                break;
            }
        }
    }


    @Override
    public void showSuccess(String s) {
        // The message is built before the fields are cleared below, so it still holds the
        // recommended name followed by the text s. The negative button opens SubsidyListActivity
        // with subsidy_type 1.
        new EasyDialog.Builder<RecommendRankingListActivity>(this)
                .content("你推荐的" + nameInput.getText().toString().trim() + "，" + s)
                .positiveText("好的")
                .negativeText("看我的推荐")
                .onNegative(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        Bundle data = new Bundle();
                        data.putInt("subsidy_type", 1);
                        readyGo(SubsidyListActivity.class, data);
                    }
                })
                .show();

        // Only phone and name are cleared; the enterprise text and selectedEnterpriseId stay for
        // the next recommendation.
        phoneInput.setText("");
        nameInput.setText("");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        //设置返回
        getToolbar().setLeftButtonRes(R.drawable.back);
        rankingAdapter = new RecommendAmountInfoRecycAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(rankingAdapter);
        // The presenter must exist before the loads below and before any login event calls
        // getUserInfo.
        mPresenter = new RecommendListPresenterImpl(this, mContext);
        //请求所有的推荐排行
        mPresenter.getRecommendList(1);
        //请求所有企业
        mPresenter.getEnterpriseList();

        //登录后刷新状态
        addSubscription(RxBus.getDefault().take(MessageEventEntity.class)
                .subscribe(new Subscriber<MessageEventEntity>() {
                    @Override
                    public void onNext(MessageEventEntity messageEventEntity) {
                        handleEvent(messageEventEntity);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleEvent(MessageEventEntity messageEventEntity) {
                        // Both login and logout trigger getUserInfo, so user info is requested
                        // again whenever the login state changes.
                        switch (messageEventEntity.getEventName()) {
                            case "event_login":
                            case "event_login_out": {
                                mPresenter.getUserInfo();
                                break;
                            }
                        }
                    }
                }));
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    public void setRecommendList(List<RecommendAmountInfo> recommendAmountInfoList, int max) {
        // An empty ranking shows the empty state and leaves the adapter's earlier rows in place;
        // otherwise the new rows replace the adapter data.
        if (recommendAmountInfoList.size()==0){
            setEmptyState(true, getString(R.string.empty_str), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            setEmptyState(false, getString(R.string.empty_str), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            rankingAdapter.setData(recommendAmountInfoList);
        }
    }

    @Override
    public void setEnterpriseList(final List<Enterprise> enterpriseList) {
        // enterpriseNames is parallel to enterpriseList, index for index, and is what the
        // autocomplete suggests.
        int nums = enterpriseList.size();
        String[] enterpriseNames = new String[nums];
        for (int i = 0; i < nums; i++) {
            enterpriseNames[i] = enterpriseList.get(i).getEnterpriseName();
        }
        EnterpriseNameAdapter adapter = new EnterpriseNameAdapter(enterpriseNames, this);
        enterpriseInput.setAdapter(adapter);
        enterpriseInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen name back to an id by a linear search. The first enterprise with
                // an equal name wins, so two enterprises sharing a name resolve to the earlier
                // one. If none matches, selectedEnterpriseId keeps its previous value.
                String enterpriseName = (String) parent.getItemAtPosition(position);
                for (Enterprise enterprise : enterpriseList) {
                    if (enterprise.getEnterpriseName().equals(enterpriseName)) {
                        selectedEnterpriseId = enterprise.getID();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void showLogin() {
        super.showLogin();
        // Builds and shows a new LoginAndRegisterDialog on every call, replacing the field's
        // reference to any earlier one.
        loadingDialog = new LoginAndRegisterDialog(mContext);
        loadingDialog.show();
    }

    @Override
    public void isLogin(boolean refreshing) {
        //是否可以推荐
        recommendEnabled = refreshing;
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getRecommendName() {
        return nameInput.getText().toString().trim();
    }

    @Override
    public String getEnterpriseId() {
        // Null until an autocomplete suggestion has been picked; typed text alone never sets it.
        return selectedEnterpriseId;
    }

    /**
     * The typed enterprise text, trimmed, which can differ from the name behind
     * selectedEnterpriseId.
     */
    public String getEnterpriseText() {
        return enterpriseInput.getText().toString().trim();
    }

    //<editor-fold desc="填写联系人">
    private void fillFromContact(Cursor c) throws Exception {
        String name;
        String phone;
        // Expects c to sit on the picked contact's row; a contact without a phone number leaves
        // the form unchanged.
        if (c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            //获取联系人ID
            String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
            //获取联系人的电话号码列表
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null, null);
            // Phone rows are selected by CONTACT_ID; if the query returns null, nothing is filled.
            if (phones != null) try {
                // An empty result returns at once; the finally block still runs and closes the
                // cursor.
                if (!phones.moveToFirst()) return;
                // Every phone row overwrites both fields, so for a contact with two numbers the
                // form ends up with the second row's number and name.
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    //读取联系人电话
                    int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    //电话号码的类型
                    phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    //读取联系人名
                    int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                    phone = phones.getString(phoneIndex);

                    name = phones.getString(nameIndex);
                    // Keeps only the digits, e.g. "12-34 56" becomes "123456".
                    phone = showMessageDialog(phone);
                    //设值
                    phoneInput.setText(phone);
                    nameInput.setText(name);
                }
            } finally {
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="正则过滤字符串">
    private String showMessageDialog(String fromContact) {
        //正则过滤非数字字符
        if (fromContact != null) {
            // Removes each non-digit after trimming; a null number becomes an empty string, so the
            // phone field never receives null.
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(fromContact.trim());
            fromContact = m.replaceAll("");
        } else {
            fromContact = "";
        }
        return fromContact;
    }
    //</editor-fold>

    //<editor-fold desc="读取联系人">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_CONTACT: {
                // A null data means the picker returned no contact, and the form is left as it
                // was.
                if (data != null) {
                    Uri contactData = data.getData();
                    Cursor c = this.managedQuery(contactData, null, null, null, null);
                    // Moves to the contact's row before fillFromContact reads its columns. Any
                    // exception while reading is only printed, and the fields keep whatever was
                    // written up to that point.
                    c.moveToFirst();
                    try {
                        //读取所有联系人信息
                        fillFromContact(c);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
        }
    }
    //</editor-fold>
}
