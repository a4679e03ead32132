/*
 * Binds the layout fragment_zx_message to the base MVP fragment, with MessageFragmentPresenter as
 * its presenter. Click handling, data fetching and initialization are all empty hooks, and
 * forceFetchData returns false, so the screen only shows what the layout itself defines.
 */
package com.brideza.mydagong.mywork.home.manager.fragment;

import android.view.View;

import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.message.presenter.MessageFragmentPresenter;
import com.brideza.mydagong.mywork.home.message.view.MessageFragmentView;

public class MessageFragment extends BaseMvpFragment<MessageFragmentView, MessageFragmentPresenter> implements MessageFragmentView {

    /**
     * The base fragment calls this to get the presenter, which is typed to MessageFragmentView.
     */
    @Override
    public MessageFragmentPresenter createPresenter() {
        return new MessageFragmentPresenter();
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_zx_message;
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initialize() {

    }
}
