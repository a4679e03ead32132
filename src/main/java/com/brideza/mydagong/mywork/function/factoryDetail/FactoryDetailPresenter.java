/*
 * Abstract presenter contract for a factory detail screen, typed to FactoryDetailView through
 * LoginPresenter; implementations load details, recruit pages, today's listings and video images
 * and change follow state. Most methods are package-private; only loadVideoImages and getPageTitle
 * are public.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class FactoryDetailPresenter extends LoginPresenter<FactoryDetailView> {
    abstract void loadFactoryDetail(long zpId);

    abstract void loadRecruitList(long zpId, int pageIndex, int type);

    abstract void setFollowState(long storeId, boolean follow);

    abstract void setFollowStateWithMessage(long storeId, boolean follow, final String message);
    abstract void submitFollow(long storeId, boolean follow,final String message,int position);

    public abstract void loadVideoImages(String accessToken, long zpId, int videoType);

    abstract void loadTodayZp(long storeId);

    public abstract String getPageTitle();
}
