/*
 * Shows the bank card currently stored in AppSettings as a card face and lets the user unbind it.
 * initData reads that card, masks the number and picks a background colour, and for some banks an
 * icon, from the bank name. The release button opens a two-button ActionDialog whose confirm
 * action asks the injected presenter to unbind the card by account id. The presenter answers
 * through the BankCardView callbacks: onUnbindSuccess clears the stored card, removes it from the
 * UserSession list and navigates away, while showError and onFailure reset the unbinding flag and
 * close the dialog.
 */
package com.brideza.mydagong.mywork.personal.bank.detail;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.personal.bank.BankCardListener;
import com.brideza.mydagong.mywork.personal.bank.DaggerBankCardComponent;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.view.ActionDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//en 银行卡确认删除银行卡界面
//zh 银行卡确认删除银行卡界面
public class BindBankDetailFragment extends BaseNoPagerFragment<PersonalContract.BankCardPresenter> implements PersonalContract.BankCardView {

    private RelativeLayout titleLayout;
    private ImageView backIcon;
    //en 银行卡卡片
    //zh 银行卡卡片
    private RelativeLayout cardBackground;
    //en 银行图标
    //zh 银行图标
    private ImageView bankIcon;
    //en 银行名称
    //zh 银行名称
    private TextView bankNameText;
    //en 卡号
    //zh 卡号
    private TextView bankNumberText;
    //en 确认解绑与否
    //zh 确认解绑与否
    private ActionDialog dialog;
    //en 是否正在删除银行卡
    //zh 是否正在删除银行卡
    private boolean unbinding = false;

    /**
     * Card shown on this screen, read from AppSettings in initData; the confirm action reads
     * AppSettings again rather than using this field.
     */
    BankCardResBean bankCard;
    private Button releaseButton;

    @Override
    protected void initData() {
        // BankCardListFragment stores the tapped card in AppSettings before opening this screen;
        // if no card is stored, the views keep their layout defaults.
        bankCard = AppSettings.getBankCard();
        if(bankCard != null) {
            bankNameText.setText(bankCard.getBankName());
            // Spaces are removed before masking, so "6222 0000 1234" becomes "622200001234" and
            // only "1234" is shown after three masked groups. The stripped number needs at least
            // four characters, otherwise substring throws.
            String num = bankCard.getAccountNum().replace(" ", "");
            String snum = num.substring(num.length()-4, num.length());
            bankNumberText.setText("**** **** **** "+snum);
            // The background, and for four banks the icon, is chosen by substring match on the
            // bank name. The first matching branch wins, and a name that matches no branch keeps
            // the layout's default background and icon.
            if(bankCard.getBankName().contains("工商")) {
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }else if(bankCard.getBankName().contains("光大")) {
                cardBackground.setBackgroundColor(Color.parseColor("#6d4c86"));
            }else if(bankCard.getBankName().contains("广发")) {
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }else if(bankCard.getBankName().contains("华夏")) {
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }else if(bankCard.getBankName().contains("建设")) {
                bankIcon.setImageResource(R.mipmap.jh);
                cardBackground.setBackgroundColor(Color.parseColor("#4a6295"));
            }else if(bankCard.getBankName().contains("交通")) {
                cardBackground.setBackgroundColor(Color.parseColor("#4a6295"));
            }else if(bankCard.getBankName().contains("民生")) {
                cardBackground.setBackgroundColor(Color.parseColor("#009882"));
            }else if(bankCard.getBankName().contains("农业")) {
                bankIcon.setImageResource(R.mipmap.nh);
                cardBackground.setBackgroundColor(Color.parseColor("#009882"));
            }else if(bankCard.getBankName().contains("兴业")) {
                cardBackground.setBackgroundColor(Color.parseColor("#4a6295"));
            }else if(bankCard.getBankName().contains("上海银行")) {
                cardBackground.setBackgroundColor(Color.parseColor("#d9a84a"));
            }else if(bankCard.getBankName().contains("中国银行")) {
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }else if(bankCard.getBankName().contains("邮政")) {
                cardBackground.setBackgroundColor(Color.parseColor("#009882"));
            }else if(bankCard.getBankName().contains("浦发")) {
                cardBackground.setBackgroundColor(Color.parseColor("#4a6295"));
            }else if(bankCard.getBankName().contains("招商")) {
                bankIcon.setImageResource(R.mipmap.zs);
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }else if(bankCard.getBankName().contains("中信")) {
                bankIcon.setImageResource(R.mipmap.zhongxin);
                cardBackground.setBackgroundColor(Color.parseColor("#d54e61"));
            }
        }

    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds the Dagger component with a BankCardListener that gets this fragment as both
        // constructor arguments, and injects the presenter that the confirm action calls.
        DaggerBankCardComponent.builder()
                .activityModule(activityModule)
                .bankCardListener(new BankCardListener(this,this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_bank_card_detail;
    }

    @Override
    protected void initView(View view) {
        cardBackground = (RelativeLayout)view.findViewById(R.id.rel_card_detail_bg);
        titleLayout = (RelativeLayout)view.findViewById(R.id.rl_title);
        backIcon = (ImageView)view.findViewById(R.id.iv_left);
        bankIcon = (ImageView)view.findViewById(R.id.iv_bank);
        bankNameText = (TextView)view.findViewById(R.id.tv_banck_name);
        bankNumberText = (TextView)view.findViewById(R.id.tv_banck_number);
        releaseButton = (Button)view.findViewById(R.id.btn_relese);
    }

    @Override
    protected void initListener() {
        backIcon.setOnClickListener(view -> getActivity().onBackPressed());
        releaseButton.setOnClickListener(view -> showUnbindDialog());
    }

    //en 显示解绑银行卡弹窗
    //zh 显示解绑银行卡弹窗
    public void showUnbindDialog() {
        // A new dialog is built on every tap and stored in the field, so the callbacks below and
        // the presenter callbacks dismiss the most recent one.
        dialog = new ActionDialog(getActivity());
        int blueColor= ContextCompat.getColor(context,R.color.broker_help_blue_30);
        dialog.content("宝宝,确定要解绑这张银行卡吗?")
                .isTitleShow(false)
                .btnNum(2)
                .btnText(new String[]{"确定解绑", "手滑点错"})
                .btnTextColor(new int[]{blueColor,blueColor})
                .setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            // The flag is set before the request, so repeated taps on confirm send
                            // a single unbind. It is cleared in onUnbindSuccess, showError and onFailure.
                            if(!unbinding) {
                                unbinding = true;
                                // The account id is read from AppSettings when confirm is tapped.
                                // If no card is stored, no request is sent, but the flag stays set
                                // and the dialog still closes.
                                BankCardResBean card = AppSettings.getBankCard();
                                if(card != null) {
                                    presenter.unbindBankCard(card.getBankAccountId());
                                }
                                dialog.dismiss();
                            }
                        },
                        () -> dialog.dismiss()
                });
        dialog.show();
    }

    @Override
    public void onCardEmpty() {

    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean userInfo) {

    }

    @Override
    public void onUnbindSuccess(int bankId) {
        // Resetting the flag first lets a later unbind go ahead.
        unbinding = false;
        ToastUtils.show("解绑成功");
        // The stored card is cleared, so a later visit to this screen finds no card in
        // AppSettings.
        AppSettings.setBankCard((BankCardResBean) null);
        dialog.dismiss();
        // Entries whose account id equals bankId are removed from the list returned by
        // getBankList; the rest is copied into a new list and stored back with setBankList.
        // Example: ids [5, 7] with bankId 7 leave [5], so the screen goes back. Ids [5] with
        // bankId 5 leave an empty list, so the screen is replaced with the unbound-card route.
        List<BankCardResBean> allList = UserSession.getInstance().getBankList();
        List<BankCardResBean> list= new ArrayList<>();
        Iterator<BankCardResBean> iterator = allList.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().getBankAccountId() == bankId) {
                iterator.remove();
            }
        }
        list.addAll(allList);
        UserSession.getInstance().setBankList(list);
        if(allList.size() <= 0) {
            replaceWith(RouteTargets.AppRouteTarget.BANK_CARD_UNBOUND);
        }else {
            getActivity().onBackPressed();
        }
    }
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void showError(int status, String err) {
        // Runs the base handling first, then resets the flag so the user can retry, closes the
        // dialog and shows the server message.
        super.showError(status, err);
        unbinding = false;
        dialog.dismiss();
        ToastUtils.show(err);
    }


    @Override
    public void onFailure(String err) {
        // Unlike showError, this adds no toast of its own; it only resets the flag and closes the
        // dialog after the base handling.
        super.onFailure(err);
        unbinding = false;
        dialog.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("银行卡详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("银行卡详情");
    }
}
