/*
 * Shows the withdraw page: the selected bank card, the available balance and an amount field, and
 * sends the withdrawal through the injected presenter. Cards come from the UserSession cache or,
 * when absent, from presenter.getBankCards, whose answer arrives in onBankCardsLoaded. The balance
 * comes from presenter.getBalance and arrives in showBalance. The card choice comes in as the
 * "bid" argument, and showDefaultCard turns it into bankAccountId, the account sent with the
 * withdrawal; showNoticeDialog's button finishes the activity and posts WithdrawCashBus.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw.cash;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.MoneyResBean;
import com.brideza.mydagong.mywork.domain.event.WithdrawCashBus;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract.WithdrawPresenter;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract.WithdrawView;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.card.SelectCardFragment;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.utils.ButtonEnabler;
import com.brideza.mydagong.mywork.utils.InputUtils;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.MessageDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawCashFragment extends BaseNoPagerFragment<WithdrawPresenter> implements WithdrawView{

    private WdToolBar toolBar;
    private RelativeLayout selectCardLayout;
    private ImageView bankIcon, subsidyIcon;
    private TextView bankInfo,  withdrawAllText, hintText;
    private EditText amountInput;
    /**
     * Static, so the balance outlives any one instance. A fragment created by SelectCardFragment
     * without a totalAmount argument still shows and checks against the last known balance.
     */
    private static String totalAmount;
    private Button withdrawButton;
    /**
     * bankId is the requested card from "bid", where 0 means none chosen. bankAccountId is the
     * card actually shown and the one sent with the withdrawal.
     */
    private int bankId;
    private int bankAccountId;



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("提现");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提现");
    }

    @Override
    protected void initData() {
        BindingBankCardsList bindingBankCardsList = UserSession.getInstance().getBindingBankCards();
        showDefaultCard(bindingBankCardsList);
        // With no card chosen the list is refetched, and onBankCardsLoaded shows the fresh default
        // card.
        if (bankId == 0) {
            showLoading();
        }
        // Dimmed white text until afterTextChanged sees a non-empty amount.
        withdrawButton.setTextColor(0x44FFFFFF);
        hintText.setText(String.format("账户余额%s元",totalAmount));
        // hideLoading requests the balance, and showBalance rewrites this hint once it arrives.
        hideLoading();
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // injects the presenter for this page
        DaggerWithdrawCashComponent.builder().activityModule(activityModule).withdrawCashModule(new WithdrawCashModule(this, this))
                .build().inject(this);
        return false;
    }

    @Override
    protected int getLayoutId() {
        // An empty or missing amount keeps the static value from an earlier instance. A missing
        // "bid" reads as 0 from the Bundle, which means use the default card.
        if (getArguments() != null) {
            String money = getArguments().getString("totalAmount");
            if (!TextUtils.isEmpty(money)) {
                totalAmount = money;
            }
            bankId = getArguments().getInt("bid");
        }
        return R.layout.fragment_withdraw_cash;
    }

    @Override
    protected void initView(View view) {
        toolBar = (WdToolBar) view.findViewById(R.id.tb_feedback);
        selectCardLayout = (RelativeLayout) view.findViewById(R.id.rl_select_card);
        bankIcon = (ImageView) view.findViewById(R.id.iv_bank_icon);
        bankInfo = (TextView) view.findViewById(R.id.tv_bank_info);
        subsidyIcon = (ImageView) view.findViewById(R.id.subsidy_icon);
        withdrawAllText = (TextView) view.findViewById(R.id.tv_withdraw_all);
        amountInput = (EditText) view.findViewById(R.id.ed_withdraw_money);
        hintText = (TextView) view.findViewById(R.id.tv_withdraw_prompted);
        withdrawButton = (Button) view.findViewById(R.id.btn_withdraw_cash);
    }

    @Override
    protected void initListener() {
        // The card row stays inert until a card list is available; showDefaultCard and
        // onBankCardsLoaded enable it.
        selectCardLayout.setEnabled(false);
        selectCardLayout.setClickable(false);

        withdrawButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (checkNetwork()) {
                    withdrawCash();
                }
            }
        });

        selectCardLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openSelectCard();
            }
        });

        toolBar.getmLeftButton().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finishPage();
                // Clears the cached bank list on leaving, as the activity's back-key handler does.
                UserSession.getInstance().setBankList((List) null);
            }
        });

        InputUtils.setRegexFilter(amountInput, "[^0-9]");

        ButtonEnabler.create().addInput(amountInput).bindButton(withdrawButton)
                .enabledBackground(R.drawable.withdraw_bg).disabledBackground(R.drawable.withdraw_bg_normal).build();

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both strings must be non-empty before parsing; otherwise the button falls back
                // to the idle label and dimmed text.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(totalAmount)) {
                    withdrawButton.setText("确认提现");
                    withdrawButton.setTextColor(0xffffffff);
                    // With a balance of "100.00", input "150" gives 150 > 100, so the hint warns
                    // and the button is disabled. Input "80" restores the balance hint and enables
                    // the button.
                    if (Double.parseDouble(amountInput.getText().toString().trim()) > Double.parseDouble(totalAmount)) {
                        hintText.setText("转出金额超限");
                        withdrawButton.setEnabled(false);
                        withdrawButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg_normal));
                    } else  {
                        hintText.setText(String.format("账户余额%s元",totalAmount));
                        withdrawButton.setEnabled(true);
                        withdrawButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg));

                    }
                } else {
                    withdrawButton.setText("申请提现");
                    withdrawButton.setTextColor(0x44FFFFFF);
                }
            }
        });
        withdrawAllText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (TextUtils.isEmpty(totalAmount)) {
                    return;
                }
                // No fraction digits, and the fraction is dropped: "120.50"
                // gives "120", "120.51" gives "120".
                DecimalFormat df = new DecimalFormat("######0");
                df.setRoundingMode(RoundingMode.DOWN);
                String tempMoney = df.format(Double.parseDouble(totalAmount));
                amountInput.setText(tempMoney);
            }
        });
    }

    /**
     * Picks the card to display and rewrites the defaultCard flags on the session's beans, which
     * openSelectCard later passes to SelectCardFragment. With bankId 0, the first card flagged
     * default wins; if none is flagged, the first card is shown and flagged. With a bankId, the
     * matching card is shown and flagged and every other card is unflagged.
     */
    private void showDefaultCard(BindingBankCardsList bindingBankCardsList) {
        if (bindingBankCardsList != null) {
            selectCardLayout.setEnabled(true);
            selectCardLayout.setClickable(true);
            List<BankCardResBean> bankCardResModels = bindingBankCardsList.getBankCards();
            if (bankCardResModels != null && bankCardResModels.size() > 0) {
                if (bankId == 0) {
                    boolean haveDefault = false;
                    for (BankCardResBean bankCardResBean : bankCardResModels) {
                        if (bankCardResBean.isDefaultCard()) {
                            haveDefault = true;
                            showBankCard(bankCardResBean);
                            break;
                        }
                    }
                    // without a default card the first one is used
                    if (!haveDefault) {
                        showBankCard(bankCardResModels.get(0));
                        bankCardResModels.get(0).setDefaultCard(true);
                    }
                } else {
                    // If no card matches bankId, nothing new is shown and bankAccountId keeps its
                    // previous value, while every flag ends up cleared.
                    for (BankCardResBean bankCardResBean : bankCardResModels) {
                        if (bankCardResBean.getBankAccountId() == bankId) {
                            showBankCard(bankCardResBean);
                            bankCardResBean.setDefaultCard(true);
                            continue;
                        }
                        bankCardResBean.setDefaultCard(false);
                    }
                }
            }
        }
    }

    private void showBankCard(BankCardResBean bankCardResBean) {
        Glide.with(this).load(bankCardResBean.getPicPath()).into(bankIcon);
        BankUtils.showBankInfo(bankCardResBean,bankInfo);
        // This id is what presenter.withdraw receives, so the card on screen is the one passed
        // with the request.
        bankAccountId = bankCardResBean.getBankAccountId();
    }

    public void showLoading() {
        if (checkNetwork()) {
            presenter.getBankCards();
        }
    }

    public void withdrawCash() {
        // Spaces and minus signs are stripped, so "-25" becomes "25". The request proceeds only
        // when InputUtils.checkNumber returns 1.
        String money = amountInput.getText().toString().trim()
                .replaceAll(" ", "")
                .replaceAll("-","");
        if (InputUtils.checkNumber(money) == 1) {
            // amount is sent in cents
            int temp = (int) (Double.parseDouble(money)*100);
            // For example, "25" gives 2500, while "0" gives 0 and shows the greater-than-zero
            // toast. The int cast drops any fraction of a cent.
            if (temp > 0) {
                loadingDialog.show();
                // Stays disabled until the amount text changes again, because afterTextChanged
                // re-enables it.
                withdrawButton.setEnabled(false);
                presenter.withdraw(temp, bankAccountId);
            } else {
                ToastUtils.show("请输入大于0的金额");
            }
        } else {
            ToastUtils.show("请输入正确的数字");
        }
    }
    public void hideLoading() {
        if (checkNetwork()) {
            presenter.getBalance();
        }
    }

    public void openSelectCard() {
        BindingBankCardsList bindingBankCardsList = UserSession.getInstance().getBindingBankCards();
        // Opens the card list only when the cached list has cards. Otherwise it fetches them, and
        // the row must be tapped again after they arrive.
        if (bindingBankCardsList != null && bindingBankCardsList.getBankCards() != null
                && bindingBankCardsList.getBankCards().size() > 0) {
            List<BankCardResBean> bankCardResBeanList = bindingBankCardsList.getBankCards();
            // The cast requires the session to hold an ArrayList, since putParcelableArrayList
            // takes one; any other List type throws ClassCastException.
            ArrayList<BankCardResBean> cards = (ArrayList<BankCardResBean>) bankCardResBeanList;
            SelectCardFragment fragment = new SelectCardFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("cards", cards);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_one,
                    R.anim.anim_translate_right_one).replace(R.id.fl_withdraw_root,
                    fragment, SelectCardFragment.class.getName()).commit();
        } else {
            showLoading();
        }
    }

    @Override
    public void showBalance(MoneyResBean moneyResBean) {
        if (moneyResBean != null) {
            // Stored in the static field, so the text watcher and later instances compare input
            // against the fresh balance.
            totalAmount = BankUtils.formatAmount(moneyResBean.getBalance());
            hintText.setText(String.format("账户余额%s元",totalAmount));
            RxBus2.getInstance().post(2002, 1);
        }
    }

    @Override
    public void onBankCardsLoaded(BindingBankCardsList bindingBankCardsList) {
        if (bindingBankCardsList != null) {
            selectCardLayout.setEnabled(true);
            selectCardLayout.setClickable(true);
            // Caching the list lets openSelectCard, and later instances, skip the fetch.
            UserSession.getInstance().setBindingBankCards(bindingBankCardsList);
            showDefaultCard(bindingBankCardsList);
        }
    }

    @Override
    public void showNoticeDialog() {
        // The button stays disabled while the dialog is open.
        withdrawButton.setEnabled(false);
        MessageDialog messageDialog = new MessageDialog(getActivity());
        MessageDialog dialog = (MessageDialog) messageDialog.title(" ")
                .a(0)
                .btnNum(1)
                .btnText(new String[]{"我知道了"})
                .cornerRadius(15);
        dialog.btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)});
        dialog.setOnBtnClickL(() -> {
            // Clearing the input runs afterTextChanged, which resets the button label. The
            // activity then finishes, the WithdrawCashBus event is posted and the balance is
            // requested again.
            amountInput.setText("");
            messageDialog.dismiss();
            getActivity().finish();
            RxBus.getInstance().post(new WithdrawCashBus());
            hideLoading();
        });
        messageDialog.show();
    }
}
