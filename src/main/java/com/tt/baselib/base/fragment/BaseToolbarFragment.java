/*
 * Base fragment that inflates a layout chosen by the subclass, runs a fixed setup sequence once
 * the view exists, and sends clicks and handler messages to subclass hooks. onCreateView inflates
 * provideLayoutResourceID() into rootView. onViewCreated then calls beforeInitialize, binds
 * ButterKnife views to rootView, injects ARouter fields and finally calls initialize, so bound
 * views and injected values are ready inside initialize. The toolbar helper exists only after
 * provideToolbar has run on a created view, and the unbinder made in onViewCreated is released in
 * onDestroyView.
 */
package com.tt.baselib.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.tt.baselib.base.helper.ToolbarHelper;
import com.tt.baselib.utils.ClickUtils;
import com.brideza.mydagong.mywork.R;

import java.lang.ref.WeakReference;

/**
 * Base Fragment类
 *
 */

public abstract class BaseToolbarFragment extends BaseStatisticsFragment implements ToolbarHelper.ToolbarProvider, View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView; null until the
     * view has been created.
     */
    private Unbinder unbinder;
    /**
     * rootView : 根布局View, 用于表示Fragment的UI布局
     */
    protected View rootView;
    /**
     * Assigned only by provideToolbar; getToolbarHelper throws while it is still null.
     */
    private ToolbarHelper mToolbarHelper;
    /**
     * Created in onCreate, before any view exists, so subclasses can post to it from later
     * lifecycle steps; it holds this fragment only through a weak reference.
     */
    protected UnLeakHandler mHandler = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate runs, so the handler is already non-null while the
        // superclass onCreate executes.
        mHandler = new UnLeakHandler(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero layout ID means the subclass supplies no layout, and whatever view the superclass
        // returns is used as rootView.
        if (provideLayoutResourceID() != 0) {
            rootView = inflater.inflate(provideLayoutResourceID(), container, false);
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeInitialize();
        // Binds against rootView rather than the view parameter, so a subclass that returns a
        // different view still gets bindings from rootView; views are not yet bound inside
        // beforeInitialize.
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        initialize();
    }

    /**
     * ToolbarHelper初始化后, 供Fragment中其它的对Toolbar进行动态控制使用
     */
    public ToolbarHelper getToolbarHelper() {
        // Throws instead of returning null so a missing provideToolbar call fails at the first
        // toolbar access.
        if (null == mToolbarHelper) {
            KLog.e(TAG, "ToolbarHelper = null, 请先调用provideToolbar(), 进行初始化");
            throw new IllegalStateException("ToolbarHelper = null, 请先调用provideToolbar(), 进行初始化");
        } else {
            return mToolbarHelper;
        }
    }


    /**
     * 在此方法中对ToolbarHelper进行初始化
     */
    @Override
    public void provideToolbar() {
        // getView() must be non-null, so this works only after onCreateView has returned, for
        // example from initialize; the ToolbarHelper constructor throws if the layout has no
        // toolbar_customer view.
        mToolbarHelper = new ToolbarHelper((Toolbar) getView().findViewById(R.id.toolbar_customer));
        // A toolbar without a toolbar_title child fails here, although mToolbarHelper has already
        // been assigned before the throw.
        if (null == mToolbarHelper.getTitle()) {
            KLog.e(TAG, "请先引用 toolbar.xml 到布局文件中, 且布局文件中必须包含一个id = toolbar_title 的TextView");
            throw new IllegalStateException("请先引用 toolbar.xml 到布局文件中, 且布局文件中必须包含一个id = toolbar_title 的TextView");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops ButterKnife's references to the destroyed view hierarchy; the next
        // onViewCreated creates a new unbinder.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // 快速防抖动
        if (ClickUtils.isFastRepeatClick(800L)){
            // When ClickUtils.isFastRepeatClick(800L) reports a repeat, the click is dropped and
            // dealClickAction is not called.
            return;
        }
        dealClickAction(v);
    }

    /**
     * 处理点击事件
     */
    protected abstract void dealClickAction(View v);

    /**
     * 返回值为 Layout Resourse中 Layout文件的ID, 用于在onCreateView中进行布局inflate
     *
     * @return Return a int value, the value is Layout file ID
     */
    protected abstract @LayoutRes
    int provideLayoutResourceID();

    /**
     * 在inflate布局文件之后, 在创建ButterKnife之前, 执行操作
     * Operation after inflate
     */
    protected void beforeInitialize() {
        // do nothing...
    }

    /**
     * 初始化操作
     */
    protected abstract void initialize();

    /**
     * 处理UnLeakHandler接收到的消息
     * 子类需要重写该方法
     *
     * @param msg 返回接收到的消息
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * 防止内存泄漏的Handler
     */
    public static class UnLeakHandler extends Handler {

        /**
         * Weak, so queued messages do not keep a destroyed fragment reachable.
         */
        WeakReference<BaseToolbarFragment> mWeakReferenceFragment;

        public UnLeakHandler(BaseToolbarFragment fragment) {
            mWeakReferenceFragment = new WeakReference<BaseToolbarFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeakReferenceFragment != null) {
                BaseToolbarFragment fragment = mWeakReferenceFragment.get();
                // Null once the fragment has been garbage collected, in which case the message is
                // dropped without being handled.
                if (fragment != null) {
                    fragment.handleMessage(msg);
                }
            }
        }
    }
}
