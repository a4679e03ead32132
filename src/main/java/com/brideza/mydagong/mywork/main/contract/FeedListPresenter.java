package com.brideza.mydagong.mywork.main.contract;

import com.brideza.mydagong.mywork.basetool.BasePresenter;

/** The user's feedback history: pages of records, and deleting one. */
public interface FeedListPresenter extends BasePresenter {
    /** The records from this offset on (0: the first page). */
    void queryFeedList(int offset);

    /** Deletes the record at this position of the records loaded so far. */
    void deleteFeed(int position);
}
