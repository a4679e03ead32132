package com.brideza.mydagong.mywork.findjob;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;

/**
 * The find-job tab and the sifted job list: recruits near a position ("longitude,latitude"), of a
 * kind (1 big factories, 2 weekly pay, 3 hourly), and the broker's phone.
 */
public interface FindJobContract {

    interface Presenter extends BasePresenter {
        void loadRecruitList(String location, int jobType);

        /** The list after the gap to the server's clock is known again. */
        void loadRecruitListAfterTimeSync(String location, int jobType);

        void loadSiftRecruits(String location, int siftType);

        /** The phone of the user's broker, to call. */
        void contactBusiness();
    }

    interface FindJobView {
        default void onRecruitListLoaded(RecruitListNewResBean list) {
        }

        default void onJobsLoaded(RecruitListNewResBean list) {
        }

        default void showMessage(String message) {
        }

        void showError(int code, String message);

        void onFailure(String message);

        void onNetworkError();
    }
}
