/*
 * Renders the profile screen from the user stored through UserSpUtils and sends each tapped entry
 * to another screen. fetchData draws the stored user at once, then asks MineFragmentPresenter for
 * fresh personal info. The presenter answers through getPersonInfoSuccess, which redraws from
 * storage again. initDefault is the single rendering path and reads login state and the user on
 * every run. Clicks arrive in onBindClick through the bound listeners, and most cases hand an
 * ARouter path to navigation.
 */
package com.brideza.mydagong.mywork.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.YLCircleImageView;
import com.socks.library.KLog;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.presenter.MineFragmentPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MineFragmentView;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

public class MineFragment extends BaseMvpFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.iv_user)
    public YLCircleImageView iv_user;
    @BindView(R.id.tv_username)
    public TextView tv_username;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.ll_wdjjr)
    public LinearLayout ll_wdjjr;
    @BindView(R.id.ll_xzzxx)
    public LinearLayout ll_xzzxx;
    @BindView(R.id.ll_wdsc)
    public LinearLayout ll_wdsc;
    @BindView(R.id.ll_gywm)
    public LinearLayout ll_gywm;
    @BindView(R.id.ll_item_wdjl)
    public LinearLayout ll_item_wdjl;
    @BindView(R.id.ll_item_zhiwei)
    public LinearLayout ll_item_zhiwei;
    @BindView(R.id.ll_item_sc)
    public LinearLayout ll_item_sc;
    @BindView(R.id.ll_item_fk)
    public LinearLayout ll_item_fk;
    @BindView(R.id.ll_item_hz)
    public LinearLayout ll_item_hz;
    @BindView(R.id.ll_login)
    public LinearLayout ll_login;
    @BindView(R.id.line_sc)
    public View line_sc;
    @Override
    public MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter();

    }

    /**
     * Last user read by initDefault: null until the first render and replaced on every render.
     */
    UserRes userBean;
    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_zx_mine;
    }

    /**
     * Returns true where MessageFragment returns false; BaseMvpFragment consumes this flag.
     */
    @Override
    protected boolean forceFetchData() {
        return true;
    }

    /**
     * Logs the user held before this refresh, then renders from storage so the screen is filled
     * before the presenter answers.
     */
    @Override
    protected void fetchData() {
        KLog.i(TAG,userBean);
        initDefault();
        getPresenter().getPersonalInfo();
    }

    /**
     * Can run any number of times, because each call sets every view it touches. The collection
     * row and its divider are hidden on every call. When logged in, sex 1 picks one avatar and any
     * other value, 0 included, picks the other; the name and phone fill the two text lines.
     */
    private void initDefault() {
        ll_item_sc.setVisibility(View.GONE);
        line_sc.setVisibility(View.GONE);
        userBean = UserSpUtils.getUserBean(getActivity());
        if (UserSpUtils.isLogined(getContext())){
            if (userBean.getSex()==1) {
                iv_user.setImageResource(R.mipmap.ic_useravtar_nan);
            }else{
                iv_user.setImageResource(R.mipmap.ic_useravtar_nv);
            }
            tv_username.setText(userBean.getName());
            tv_tips.setText(userBean.getPhone());
        }else{
            iv_user.setImageResource(R.mipmap.ic_user_nologin);

            tv_username.setText("登录/注册");
            tv_tips.setText("登录查看更多的招聘");
        }

    }

    /**
     * initView has an empty body, so all rendering happens in fetchData.
     */
    @Override
    protected void initialize() {

        initView();
    }

    /**
     * Called by the presenter after personal info loads. It redraws from UserSpUtils, so new data
     * only appears if that storage was updated first.
     */
    @Override
    public void getPersonInfoSuccess() {
        initDefault();
    }

    /**
     * Receives clicks for every listed id, and the id alone picks the action. A new entry needs
     * its id in this list as well as a case below.
     */
    @OnClick({R.id.iv_setting,R.id.ll_wdjjr,R.id.ll_xzzxx,
            R.id.ll_wdsc,R.id.ll_gywm,R.id.ll_item_wdjl,
            R.id.ll_item_zhiwei,R.id.ll_item_sc,R.id.ll_item_fk,
            R.id.ll_item_hz,R.id.ll_login})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.iv_setting:
                ARouter.getInstance().build("/MINE/SETTING").navigation();
                break;
            case R.id.ll_wdjjr:
                ARouter.getInstance().build("/MINE/AGENT").navigation();
                break;
            case R.id.ll_xzzxx:
                //打开下载页面
                try {
                    Uri uri = Uri.parse("http://app.example/download.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_wdsc:
                ARouter.getInstance().build("/mime/collect/v2").navigation();
                break;
            case R.id.ll_gywm:
                ARouter.getInstance().build("/MINE/ABOUTUS").navigation();
                break;
            case R.id.ll_item_wdjl:
                ARouter.getInstance().build("/WORK/CALLMEBYBOSS").navigation();
                break;
            case R.id.ll_item_zhiwei:
                ARouter.getInstance().build("/MINE/APPLY/JOB").navigation();
                break;
            // initDefault hides this row, so this case fires only if the row is made visible
            // again.
            case R.id.ll_item_sc:
                ARouter.getInstance().build("/MINE/UPDATE/HISTORY").navigation();
                break;
            case R.id.ll_item_fk:
                ARouter.getInstance().build("/MINE/FEEDBACK").navigation();
                break;
            // Passes a fixed number to AppUtils.copyPhoneToDial instead of routing.
            case R.id.ll_item_hz:
                AppUtils.copyPhoneToDial(getActivity(), "10000000000");
                break;

            // Logged-out users go to the login route; logged-in users go to the same route as
            // ll_item_wdjl.
            case R.id.ll_login:
                 if (!UserSpUtils.isLogined(getActivity())){
                     ARouter.getInstance().build("/APP/LOGIN").navigation();
                 }else{
                     ARouter.getInstance().build("/WORK/CALLMEBYBOSS").navigation();
                 }
                break;
        }
    }
    private void initView() {

    }
}
