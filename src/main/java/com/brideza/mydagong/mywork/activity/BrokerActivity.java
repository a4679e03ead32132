/*
 * Shows the user's assigned broker and lets them call the broker, open a QQ chat with them, or ask
 * for a replacement. initViewsAndEvents creates the presenter and binds the shared
 * WorkFragment.servicePeople when it is set, and updateServiceInfo rebinds whenever the presenter
 * delivers broker data. bindServicePeople is the one place in this class that sets phone, qq and
 * peopleName, and it recomputes remainingChanges; the click handlers and the success dialog read
 * these fields afterwards. A replacement request goes from the advice dialog to
 * mPresenter.servicepeopleChange, and the presenter answers through showSuccess, showError or
 * updateServiceInfo.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.presenter.BrokerPresenter;
import com.brideza.mydagong.mywork.presenter.impl.BrokerPresenterImpl;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.view.BrokerView;
import com.brideza.mydagong.mywork.fragment.WorkFragment;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.viewbind.BindView;
import frame.havery.com.ui.widget.other.SettingItem;

public class BrokerActivity extends BaseAppCompatActivity<BrokerPresenter> implements BrokerView {

    @BindView(id = R.id.activity_broker_tv_name)
    private TextView nameText;

    @BindView(id = R.id.activity_broker_si_phone, click = true)
    private SettingItem phoneItem;
    @BindView(id=R.id.activity_broker_si_qq, click = true)
    private SettingItem qqItem;

    @BindView(click = true, id = R.id.activity_broker_si_modify)
    private SettingItem modifyItem;

    @BindView(id = R.id.activity_broker_root)
    private View rootView;

    @BindView(click = true, id = R.id.activity_broker_footer_v_qq)
    private View footerQqView;
    @BindView(click = true, id = R.id.activity_broker_footer_v_phone)
    private View footerPhoneView;

    /**
     * Holds the last bound contact values. Both stay null until a broker entity has been bound.
     */
    private String qq;
    private String phone;

    private String peopleName;

    private ServicePeopleEntity servicePeople;
    /**
     * The field starts at 0 and is changed only by the decrement in the advice dialog.
     */
    private  int remainingChanges = 0;
    /**
     * The allowed number of replacements; bindServicePeople subtracts the entity's change count
     * from it to get remainingChanges.
     */
    private  int replaceLimit  = 1;//更换经纪人的次数

    protected void getBundleExtras(Bundle bundle) {
    }

    protected int getContentViewLayoutID() {
        return R.layout.activity_broker;
    }

    protected int getToolbarTitle() {
        return R.string.service_people_title;
    }

    protected void initViewsAndEvents(Bundle bundle) {
        getToolbar().setLeftButtonRes(R.drawable.back);
        // The presenter is created before any binding, so it exists before a click can reach
        // servicepeopleChange. This activity is passed for both constructor arguments.
        mPresenter=new BrokerPresenterImpl(this,this);
        // When the shared WorkFragment.servicePeople is null, nothing is bound, and phone, qq and
        // peopleName stay null.
        if (WorkFragment.servicePeople!=null)
        showServicePeople(WorkFragment.servicePeople);

    }

    protected View getLoadingTargetView() {
        return rootView;
    }

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        // The base handler runs first, then the id switch. Ids not listed here do nothing.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.activity_broker_si_phone:
            case R.id.activity_broker_footer_v_phone:
                // phone is whatever bindServicePeople last stored and may be null.
                FastClickUtils.callPhone(this,phone);
                break;

            case R.id.activity_broker_si_qq:
            case R.id.activity_broker_footer_v_qq:
                // Without a QQ number a toast is shown and no intent is started.
                if (StringUtils.isEmpty(qq)) {
                    showToast("没有QQ");
                    break;
                }
                // The QQ number is appended as the uin parameter of the mqqwpa chat link.
                String url="mqqwpa://im/chat?chat_type=wpa&uin=" +qq;
                // ACTION_VIEW hands the mqqwpa link to whichever installed app is registered for
                // that scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                startActivity(intent);
                break;

            case R.id.activity_broker_si_modify:

                // A nonzero count asks for advice before changing broker. Zero shows the hotline
                // dialog instead.
                if (remainingChanges!=0){
                    // The wrapper layout lets the advice field carry padding inside the dialog's
                    // custom view.
                    LinearLayout layout = new LinearLayout(mContext);
                    //建立一个自适应的布局
                    layout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


                    // Declared final so that the positive-button callback can read its text when
                    // the user confirms.
                    final MaterialEditText adviceEdit=new MaterialEditText(mContext);
                    adviceEdit.setLayoutParams(new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    adviceEdit.setHint("输入你的建议");
                    // setPadding takes raw pixels, not dp.
                    layout.setPadding(40, 20,  40, 20);
                    layout.addView(adviceEdit);

                    // autoDismiss(false) keeps the dialog open after a button press, so an empty
                    // entry can show its error in place; each callback dismisses the dialog itself
                    // once it is done. The title uses peopleName as last bound.
                    new EasyDialog.Builder<Object>(mContext)
                            .title("你要抛弃一直照顾你的" + peopleName + "吗?")
                            .customView(layout, false)
                            .onPositive(new EasyDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                                    // The text is trimmed, so input that is only whitespace counts
                                    // as empty and is rejected.
                                    String advice = adviceEdit.getText().toString().trim();
                                    if (StringUtils.isEmpty(advice)) {
                                        adviceEdit.setError("输入你的建议");
                                    }else {
                                        // The count drops as soon as non-empty advice is
                                        // confirmed, before the presenter request runs, whatever
                                        // that request returns.
                                        remainingChanges-=1;
                                        mPresenter.servicepeopleChange(advice);
                                        dialog.dismiss();
                                    }
                                }
                            }).onNegative(new EasyDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                            dialog.dismiss();
                        }
                    }) .autoDismiss(false)
                            .positiveText("无情抛弃")
                            .negativeText("舍不得")
                            .show();
                } else {
                       // Reached when remainingChanges is exactly 0. For example,
                       // bindServicePeople computed 1 - 1 = 0, or one confirmed request lowered 1
                       // to 0.
                       new EasyDialog.Builder<Object>(mContext)
                             .title("提示")
                             .content("本月更换经纪人的次数已用完,无法更换经纪人,如果对经纪人的服务不满意,请拨打4000-000-000进行咨询")
                             .positiveText("拨打电话")
                             .onPositive(new EasyDialog.SingleButtonCallback() {
                                 @Override
                                 public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                                    FastClickUtils.callPhone(BrokerActivity.this,"4000-000-000");
                                 }
                             })
                             .negativeText("知道了")
                             .show();
                }
                break;

        }

    }

    /**
     * Only delegates to the base activity.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
    }

    @Override
    public void showSuccess(String title) {
        // The base success handling runs first. The dialog then names peopleName, which is
        // whatever bindServicePeople stored last, so it names a new broker only if
        // updateServiceInfo rebound the page before this call.
        super.showSuccess(title);
        new EasyDialog.Builder<Object>(this)
                .title(title)
                .content("新的经纪人:" + peopleName + "为您服务")
                .positiveText("知道了")
                .show();
    }

    @Override
    public void showError() {
        super.showError();
    }

    /**
     * A presenter result rebinds the whole page. This also recomputes remainingChanges from the
     * entity's change count, which replaces any local decrement made in the advice dialog.
     */
    @Override
    public void updateServiceInfo(ServicePeopleEntity entity) {
        showServicePeople(entity);
    }

    /**
     * Both entry points, the shared instance at start-up and presenter updates, go through this
     * method to bindServicePeople.
     */
    public void showServicePeople(ServicePeopleEntity entity) {
        bindServicePeople(entity);
    }
    /**
     *
     *
     * @return 是否打开了QQ
     */
    public boolean openQqQrCode(String qqNumber) {
        // 打开qq群二维码
        Intent qqIntent = new Intent();
        // qqNumber is appended directly after the already percent-encoded k= parameter of the QR
        // link.
        qqIntent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqNumber));
        try {
            startActivity(qqIntent);
            return true;
        } catch (Exception e) {
            // This returns false whenever startActivity throws, for example when no installed app
            // handles the scheme.
            return false;
        }
    }


    /**
     * Fills the name, phone and QQ rows and stores the values that the click handlers and dialogs
     * read later.
     */
    private void bindServicePeople(ServicePeopleEntity entity) {
        // entity is dereferenced at once, so it must not be null. initViewsAndEvents checks the
        // shared instance before calling, but updateServiceInfo passes its argument straight
        // through.
        nameText.setText(entity.getServicePeopleName());
        phoneItem.setSettingName(entity.getServicePeoplePhone());
        qqItem.setSettingName(entity.getServicePeopleQQ());

        phone = entity.getServicePeoplePhone();
        qq = entity.getServicePeopleQQ();

        peopleName =entity.getServicePeopleName();
        // With replaceLimit 1, a change count of 0 gives 1, so the modify row opens the advice
        // dialog. A change count of 1 gives 0, so it opens the hotline dialog instead.
        remainingChanges = replaceLimit - entity.getChangeCount();
    }
}
