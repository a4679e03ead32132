/*
 * Find-job presenter whose constructor only builds a FindJobModel and keeps no reference to it.
 */
package com.brideza.mydagong.mywork.function.findjob;

public class FindJobPresenter extends FindJobBasePresenter {

    public FindJobPresenter() {
        new FindJobModel();
    }
}
