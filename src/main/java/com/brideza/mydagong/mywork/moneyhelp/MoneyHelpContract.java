package com.brideza.mydagong.mywork.moneyhelp;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.BrokerChangeList;
import com.brideza.mydagong.mywork.bean.BrokerChangeStatusInfo;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.EnrollListBean;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.ImportRecommendBean;
import com.brideza.mydagong.mywork.bean.MoneyResBean;
import com.brideza.mydagong.mywork.bean.RankingListBean;
import com.brideza.mydagong.mywork.bean.RecommendListBean;
import com.brideza.mydagong.mywork.bean.RecommendUser;
import com.brideza.mydagong.mywork.bean.SubsidyList;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.WithdrawStatusDataBean;

import java.util.List;

/**
 * The money tab and the pages it opens: the balance, the sign-ups (enroll orders) and subsidy
 * orders with their uploads, the withdraw gate and the withdrawal, the broker, recommendations and
 * the offline stores.
 */
public interface MoneyHelpContract {

    /** The money tab. */
    interface Presenter extends BasePresenter {
        void loadBalance();

        void loadUserInfo();

        void loadBrokerInfo();

        void loadEnrollOrders();

        void loadSubsidyOrders();

        /** Asks for the order's action (workType: the order's id): 1 free registration, else the broker's call. */
        void queryEnrollList(int orderType, int workType, String location);

        /** An action on a sign-up (callCode 0), or the phone of its labour office (callCode not 0). */
        void handleOrder(int actionCode, int callCode, int orderId);

        void submitOrder(String orderCode);

        /** The interview's result (1 passed, 2 not passed, 3 not attended) of the sign-up. */
        void confirmInterview(int result, int orderId);

        void giveUpEnroll(int orderId);

        void uploadWorkCard(String localPath, int uploadType, int orderId);

        void uploadAttendance(String localPath, int countdownId);

        void receiveSubsidy(int countdownId);

        /** Whether the user may withdraw now (0), has no bank card (1), or why not. */
        void checkWithdrawStatus();
    }

    interface View {
        void onMoneyLoaded(MoneyResBean money);

        void onUserInfoLoaded(UserInfoResBean userInfo);

        void onBrokerInfoLoaded(BrokerInfoResBean broker);

        void onEnrollListLoaded(List<EnrollListBean> enrollList);

        void onEnrollListEmpty();

        void onSubsidyListLoaded(List<SubsidyList> subsidyLists);

        void onSubsidyListEmpty();

        void onEnrollApplied();

        void onOrderCodeReceived(String orderCode);

        void onContactPhoneLoaded(String phone);

        void onInterviewConfirmed();

        void onGiveUpSuccess();

        void onWorkCardUploaded();

        void onAttendanceUploaded();

        void onUploadFailed();

        void onSubsidyReceived();

        void onWithdrawStatusLoaded(WithdrawStatusDataBean status);

        void showError(int code, String message);

        void onFailure(String message);

        void onNetworkError();
    }

    interface BrokerPresenter extends BasePresenter {
        void loadBrokerInfo();

        void loadChangeList();

        /** Whether the broker may be changed now (result 0). */
        void checkChangeStatus();

        void changeBroker(String reason);

        void addPraise(List<Integer> labelIds);
    }

    interface BrokerView {
        void onBrokerInfo(BrokerInfoResBean broker);

        void onChangeList(BrokerChangeList changeList);

        void onChangeStatus(BrokerChangeStatusInfo info);

        /** The broker was changed. */
        void changeBroker();

        void onPraiseSuccess();

        void showError(int code, String message);
    }

    interface RecommendPresenter extends BasePresenter {
        void loadRankingList();

        void loadRecommendList(int searchType, String keyword, List<Integer> statusFilter, int pageSize, int pageOffset);

        void applySubsidy(int position);
    }

    interface RecommendView {
        void showRankingList(RankingListBean bean);

        void showRecommendList(RecommendListBean bean);

        void showApplySuccess();

        void showError(int code, String message);
    }

    interface RecommendFriendPresenter extends BasePresenter {
        void importRecommendUsers(List<RecommendUser> users);
    }

    interface RecommendFriendView {
        void showImportResult(ImportRecommendBean result);

        void showError(int code, String message);
    }

    interface OfflineStorePresenter extends BasePresenter {
        void loadOfflineStores();
    }

    interface OfflineStoreView {
        void showStores(HubAreaResBean stores);

        void showError(int code, String message);
    }

    interface WithdrawPresenter extends BasePresenter {
        void getBalance();

        void getBankCards();

        /** Withdraws cents to the bank card. */
        void withdraw(int cents, int bankAccountId);
    }

    interface WithdrawView {
        void showBalance(MoneyResBean money);

        void onBankCardsLoaded(BindingBankCardsList cards);

        /** The withdrawal was accepted. */
        void showNoticeDialog();

        void showError(int code, String message);
    }
}
