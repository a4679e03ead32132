/*
 * Declares the contracts between the personal pages and their presenters. Each presenter method
 * starts a request, and its result comes back through the matching view callback. The personal tab
 * and the info page share one Presenter and split its answers between View and View2. Bank card
 * views give every callback except showError an empty default, so a page overrides only the
 * answers it needs.
 */
package com.brideza.mydagong.mywork.personal;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.AccountDetailResBean;
import com.brideza.mydagong.mywork.bean.CareerInfoListResBean;
import com.brideza.mydagong.mywork.bean.FollowedRecruitListResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

import java.util.List;

/**
 * The personal tab and the pages it opens. A view that several pages share has empty defaults for
 * the answers one page does not use.
 */
public interface PersonalContract {

    /** The personal tab and the personal info page. */
    interface Presenter extends BasePresenter {
        /**
         * The answer arrives at View.onUserInfoLoaded.
         */
        void requestUserInfo();

        /**
         * The answer arrives at View.showBankCardTip: an empty string, or the name of the page to
         * open.
         */
        void requestBankCardStatus();

        /**
         * The answer arrives at View2.showUserInfo.
         */
        void loadUserInfo();

        /**
         * On success View2.onNameUpdated gets back the name that was sent.
         */
        void updateName(String name);

        void updateGender(int gender);

        /**
         * Only uploads the file; its remote path arrives at View2.onAvatarPathReady, and a failure
         * arrives at onUploadFailed without a code or message.
         */
        void uploadImage(String path);

        /**
         * Expects the remote path from uploadImage, not a local file; success arrives at
         * View2.onAvatarUploaded.
         */
        void updateAvatar(String path);
    }

    /** The personal tab. */
    interface View {
        void onUserInfoLoaded(UserInfoResBean userInfoResBean);

        void showBankCardTip(String bankCardTip);

        /**
         * Errors of the tab's requests arrive here; on the info page they go to View2.showError
         * instead.
         */
        void showError(int code, String message);
    }

    /** The personal info page. */
    interface View2 {
        void showUserInfo(UserInfoResBean baseInfo);

        void onGenderUpdated(int gender);

        void onNameUpdated(String name);

        void onAvatarPathReady(String path);

        void onAvatarUploaded();

        void onUploadFailed();

        void showError(int code, String message);
    }

    /**
     * The account flow page; loadAccountDetails answers with showAccountDetails, or with showEmpty
     * when there are no lines.
     */
    interface AccountDetailPresenter extends BasePresenter {
        void loadAccountDetails();
    }

    interface AccountDetailView {
        void showAccountDetails(List<AccountDetailResBean> details);

        void showEmpty();

        void showError(int code, String message);
    }

    interface ChangeNamePresenter extends BasePresenter {
        void updateName(String name);
    }

    interface ChangeNameView {
        void onNameSaved(String name);

        void showError(int code, String message);
    }

    /** Adding a bank card (checked by the server, with a photo of the card when asked) and unbinding one. */
    interface BankCardPresenter extends BasePresenter {
        void loadUserInfo();

        /**
         * The server's answer arrives at onCardIdVerified as the card id.
         */
        void checkBankCard(String cardNumber, String cardName, boolean verify, String expireDate);

        /**
         * Sends the card and its two photo paths for review; success arrives at onRequestStart.
         */
        void checkBankCardWithPhoto(String cardNumber, String cardName, boolean verify, String expireDate,
                                    String picPath, String picNumPath);

        /**
         * Success gives the remote path to onUploadSuccess; any failure only calls onUploadFailed.
         */
        void uploadImage(String path);

        /**
         * Binds the card that has id cardId with the photo path; success also arrives at
         * onRequestStart.
         */
        void submitBankCard(String picPath, String cardId);

        /**
         * On success onUnbindSuccess gets the same id back.
         */
        void unbindBankCard(int bankAccountId);
    }

    interface BankCardView {
        default void onUserInfoLoaded(UserInfoResBean userInfo) {
        }

        default void onRequestStart() {
        }

        default void onCardIdVerified(String cardId) {
        }

        default void onVerifyProgress(int progress) {
        }

        default void onUploadSuccess(String result) {
        }

        default void onUploadFailed() {
        }

        default void onUploadRetry(int times) {
        }

        default void onNetworkError(String msg) {
        }

        default void onUnbindSuccess(int bankId) {
        }

        default void onCardEmpty() {
        }

        default void onMessage(String message) {
        }

        default void onStatusChanged(int status) {
        }

        /**
         * The only bank card callback without a default, so every bank card page must handle
         * errors; the presenter sends failures with code -1 to onNetworkError instead.
         */
        void showError(int code, String message);

        default void onFailure(String message) {
        }
    }

    interface CareerPresenter extends BasePresenter {
        void loadCareerList();

        void uploadImage(String path);

        void saveCareer(String badgePath, String companyName, String entryDate, String leaveDate, int income,
                        String serviceProvider);

        void updateLeaveDate(String leaveDate, int index);

        void updateBadge(String badgePath, int index);
    }

    interface CareerView {
        default void showCareerList(CareerInfoListResBean bean) {
        }

        default void saveWithImage(String path) {
        }

        default void saveBadge(String url) {
        }

        default void onSaveSuccess() {
        }

        default void onLeaveDateSaved(String leaveDate) {
        }

        default void onBadgeSaved(String bdge) {
        }

        void showError(int code, String message);
    }

    interface ConcernedPresenter extends BasePresenter {
        void loadFollowedRecruits();

        void unfollowRecruit(int position, int recruitId);
    }

    interface ConcernedView {
        void showRecruits(FollowedRecruitListResBean info);

        void showEmpty();

        void onUnfollowed(int position);

        void showError(int code, String message);
    }

    interface OpinionPresenter extends BasePresenter {
        void sendFeedback(String appVersion, String content, String deviceInfo, String audioPath);

        /**
         * An empty path calls submitText; otherwise the audio is uploaded first and its remote
         * path arrives at submitWithAudio.
         */
        void submitFeedback(String audioPath);
    }

    interface OpinionView {
        void submitText();

        void submitWithAudio(String audioPath);

        void onFeedbackSuccess();

        void showError(int code, String message);
    }
}
