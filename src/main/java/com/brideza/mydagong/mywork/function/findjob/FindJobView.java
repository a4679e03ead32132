/*
 * Package-private view contract for find-job presenters that adds nothing to PresenterView.
 */
package com.brideza.mydagong.mywork.function.findjob;

import app.mvp.PresenterView;

interface FindJobView extends PresenterView {
}
