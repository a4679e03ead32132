/*
 * Shows the phone's contacts as a searchable, alphabet-indexed list where up to 20 friends can be
 * picked and submitted as recommendations. initData reads contacts on a background thread, and
 * buildContactList turns them into beans. On the UI thread it fills acceptList with all contacts
 * and crtList with the shown subset, which the adapter, index bar and sticky-header decoration all
 * read. Search rebuilds crtList from acceptList, and taps in the adapter toggle a bean's selection
 * and keep recommendUserList in step. submitSelectedUsers sends that list to the presenter, whose
 * answer arrives in showImportResult as a dialog leading back to the recommendation list or to
 * authentication.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.ImportRecommendBean;
import com.brideza.mydagong.mywork.bean.PhoneContractBean;
import com.brideza.mydagong.mywork.bean.RecommendUser;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;
import com.brideza.mydagong.mywork.moneyhelp.recommend.list.RecommendFragment;
import com.brideza.mydagong.mywork.moneyhelp.recommend.single.RecommendFriendFragment;
import com.brideza.mydagong.mywork.moneyhelp.recommend.single.RecommendFriendModule;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;
import com.brideza.mydagong.mywork.view.indexlib.IndexBar.widget.IndexBar;
import com.brideza.mydagong.mywork.view.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * 通迅录列表
 */
public class FriendListFragment extends BaseNoPagerFragment<MoneyHelpContract.RecommendFriendPresenter> implements
        MoneyHelpContract.RecommendFriendView {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private IndexBar indexBar;
    private TextView sideBarHint;
    private SuspensionDecoration suspensionDecoration;
    private PhoneBookAdapter adapter;
    /**
     * Raw contact rows from BankUtils, each map read by the keys name and phone; written on the
     * loader thread and cleared in onStop.
     */
    private ArrayList<HashMap<String, String>> phoneBook;
    /**
     * Every loaded contact, filled once on the UI thread; search filtering always starts from this
     * list.
     */
    private ArrayList<PhoneContractBean> acceptList = new ArrayList<PhoneContractBean>();
    /**
     * The contacts currently shown. The adapter holds this same instance, so it is only cleared
     * and refilled, never reassigned; a new list here would no longer reach the adapter.
     */
    private ArrayList<PhoneContractBean> crtList = new ArrayList<PhoneContractBean>();

    /**
     * 标题栏
     */
    private WdToolBar toolBar;
    /**
     * 搜索
     */
    private EditText searchEditText;

    /**
     * 全选按钮
     */
    private RadioButton selectAllButton;
    /**
     * 全选标记
     */
    private boolean flag;
    /**
     * 批量导入
     */
    private TextView addButton;
    /**
     * 批量提交通讯录（名字、号码）
     */
    private List<RecommendUser> recommendUserList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Page name reported to Umeng analytics; this start pairs with the end call in onPause.
        MobclickAgent.onPageStart("通讯录推荐");
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("通讯录推荐");
    }

    @Override
    protected void initData() {
        // Reading contacts can be slow, so it runs off the UI thread; buildContactList posts the
        // results back to the UI thread itself.
        new Thread() {
            @Override
            public void run() {
                //得到手机通讯录联系人信息
                phoneBook = BankUtils.getPhoneContacts(BaseApplication.getInstance().getApplicationContext());
                buildContactList();
            }
        }.start();
    }


    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds the Dagger component and injects the presenter, passing this fragment as the view
        // that later receives showImportResult.
        DaggerFriendListComponent.builder().activityModule(activityModule).recommendFriendModule(new RecommendFriendModule
                (this, this)).build().inject(this);
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.tb_feedback);
        searchEditText = view.findViewById(R.id.ed_friend_search);
        selectAllButton = view.findViewById(R.id.rb_select_all);
        addButton = (TextView) view.findViewById(R.id.tv_add_list_recommend);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_friend);
        indexBar = (IndexBar) view.findViewById(R.id.indexBar);
        sideBarHint = (TextView) view.findViewById(R.id.tvSideBarHint);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given crtList itself, so later edits to crtList appear after
        // notifyDataSetChanged.
        adapter = new PhoneBookAdapter(getActivity(), crtList);
        recyclerView.setAdapter(adapter);
        // The select-all control is hidden and not clickable, though search and binding still
        // update its checked state.
        selectAllButton.setClickable(false);
        selectAllButton.setVisibility(View.GONE);
    }


    /**
     * 标题栏、搜索事件
     */
    @Override
    protected void initListener() {
        // Search, batch import and the toolbar back button are wired only if either contacts
        // permission is granted; without one, those controls get no listeners.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission
                (getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager
                .PERMISSION_GRANTED) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }


                @Override
                public void afterTextChanged(Editable s) {
                    //当文本改变时回调此方法
                    String searchText = s.toString();
                    // Filtering rebuilds crtList in place from acceptList with a case-sensitive
                    // substring match on the name, and an empty query shows every contact again.
                    // For example, with contacts Li Lei, Han Mei and Lily, typing Li keeps Li Lei
                    // and Lily.
                    crtList.clear();
                    if (s.length() > 0) {
                        for (PhoneContractBean phoneContractBean : acceptList) {
                            if (phoneContractBean.getFriendName().contains(searchText)) {
                                crtList.add(phoneContractBean);
                            }
                        }
                    } else {
                        crtList.addAll(acceptList);
                    }
                    ArrayList<Boolean> booleanList = new ArrayList<>();
                    // For example, matches whose selection states are selected, selected,
                    // unselected leave flag false, so the box is unchecked; no matches also
                    // unchecks it.
                    if (crtList.size() > 0) {
                        for (PhoneContractBean phoneContractBean : crtList) {
                            booleanList.add(phoneContractBean.isSelect());
                        }
                        // 全选标记取最后一条的选中状态
                        for (Boolean flag_1 : booleanList) {
                            flag = flag_1;
                        }
                        selectAllButton.setChecked(flag);
                    } else {
                        selectAllButton.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    // The index bar and the sticky-header decoration read crtList too, so both are
                    // refreshed after each filter.
                    indexBar.setSourceData(crtList).invalidate();
                    // The decoration exists only after contacts finish loading, so typing before
                    // then skips it.
                    if (suspensionDecoration != null) {
                        suspensionDecoration.setData(crtList);
                    }
                }
            });


            // The import button starts with the unselected look; the adapter switches it to
            // withdraw_bg once any shown contact is selected.
            addButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable
                    .withdraw_bg_normal));
            addButton.setOnClickListener(v -> {
                submitSelectedUsers();
            });
            // The toolbar back button matches the activity's back key on this screen: it swaps in
            // the single-recommendation fragment, reusing the tagged instance when the manager
            // still has one.
            toolBar.getmLeftButton().setOnClickListener(v -> {
                RecommendFriendFragment rc = (RecommendFriendFragment) getActivity().getSupportFragmentManager().findFragmentByTag(RecommendFriendFragment.class.getName());
                if (rc == null) {
                    rc = new RecommendFriendFragment();
                }
                RecommendFriendFragment finalRc = rc;
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                        .replace(R.id.fl_recommend, finalRc, RecommendFriendFragment.class.getName())
                        .commit();
            });
        }
    }


    /**
     * 得到手机通讯录联系人信息
     **/
    private void buildContactList() {
        // A null phone book becomes an empty list, so the UI step still runs and installs the
        // decorations.
        ArrayList<HashMap<String, String>> contacts = phoneBook;
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        ArrayList<PhoneContractBean> loaded = new ArrayList<PhoneContractBean>();
        for (HashMap<String, String> map : contacts) {
            String nameString = map.get("name");
            String phoneString = map.get("phone");
            // Single quotes are stripped from both name and number before each bean is built.
            nameString = nameString.replaceAll("'", "");
            phoneString = phoneString.replaceAll("'", "");
            PhoneContractBean sb = new PhoneContractBean(nameString, phoneString);
            loaded.add(sb);
        }
        // If the fragment is no longer attached, getActivity returns null and the loaded contacts
        // are dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The lists and views are changed only on the UI thread, where the search watcher and
        // adapter also read and write these lists.
        activity.runOnUiThread(() -> {
            // Appends to both lists, which are created empty with the fragment; crtList starts as
            // a full copy of acceptList.
            acceptList.addAll(loaded);
            crtList.addAll(acceptList);
            // Created here rather than in initView so it is built from the loaded list; the search
            // watcher checks it for null until then.
            suspensionDecoration = new SuspensionDecoration(activity, crtList);
            recyclerView.addItemDecoration(suspensionDecoration);
            recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                    DividerItemDecoration.VERTICAL));
         /*   刷新列表通讯录头部索引引导提示*/
            indexBar.setHintTextView(sideBarHint).setNeedRealIndex(false).setLayoutManager(layoutManager);
            // The index bar and decoration get their data only after their setup above, then the
            // adapter redraws the filled list.
            indexBar.setSourceData(crtList).invalidate();
            suspensionDecoration.setData(crtList);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 去推荐通讯录条目
     */
    public void submitSelectedUsers() {
        // recommendUserList is kept up to date by the adapter's tap handler; an empty list shows a
        // toast instead of calling the presenter.
        if (recommendUserList.size() > 0) {
            showLoading();
            // The loading indicator stays until showImportResult calls hideLoading.
            presenter.importRecommendUsers(recommendUserList);
        } else {
            ToastUtils.show("请先选择推荐的朋友");
        }
    }

    /**
     * 访问推荐列表
     */
    private void showRecommendList() {
        // Returns to the recommendation list, reusing the tagged instance if the manager still
        // holds it, otherwise creating one; keeping the class-name tag lets RecommendActivity's
        // back handling find it.
        RecommendFragment rc = (RecommendFragment) getActivity().getSupportFragmentManager().findFragmentByTag(RecommendFragment.class.getName());
        if (rc != null) {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                    .replace(R.id.fl_recommend, rc, RecommendFragment.class.getName())
                    .commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                    .replace(R.id.fl_recommend, new RecommendFragment(), RecommendFragment.class.getName())
                    .commit();
        }
    }

    /**
     * 推荐结果回调
     *
     * @param importRecommendBean
     */
    @Override
    public void showImportResult(ImportRecommendBean importRecommendBean) {
        // Loading is hidden first, so a null result ends with no dialog.
        hideLoading();
        if (importRecommendBean != null) {
            ActionDialog inputDialog = new ActionDialog(getActivity());
            // User info comes from the cache, and its audit status picks which dialog is shown.
            UserInfoResBean userInfo = RecruitCacheManager.getInstance().getUserInfo();
            UserInfoResBean.AuthenInfoBean userAuthenInfo = userInfo
                    .getAuthenInfo();
            // Four candidate messages are built from the first imported name and the counts, and
            // BankUtils.setImportMessage receives all four together with the dialog. For example,
            // 5 successful imports make three read 本次成功导入5位好友.
            String more = importRecommendBean.getfirstImportName() + " " +
                    "等" + importRecommendBean.getimportedCount() + getString(R.string.already_exist) + importRecommendBean
                    .getimportSuccessCount() + "位好友。";
            String one = importRecommendBean.getfirstImportName() + " 这" + getString(R.string
                    .already_exist) + importRecommendBean
                    .getimportSuccessCount() + "位好友。";
            String two = importRecommendBean.getfirstImportName() + " 等" + importRecommendBean
                    .getimportedCount() + "位" + getString(R.string.already_exist_one);
            String three = "本次成功导入" + importRecommendBean
                    .getimportSuccessCount() + "位好友";
            // Audit status 1 or 3 gets a one-button dialog that goes back to the list. Any other
            // status adds a reminder line to every message and offers authentication as the first
            // button.
            if (userAuthenInfo.getAuditStatus() == 1
                    || userAuthenInfo.getAuditStatus() == 3) {
                BankUtils.setImportMessage(importRecommendBean, inputDialog, more, one, two, three);
                inputDialog
                        .btnNum(1)
                        .cornerRadius(10f)
                        .btnText(new String[]{getString(R.string.i_know)})
                        .contentGravity(Gravity.CENTER)
                        .contentTextSize(16f)
                        .isTitleShow(false)
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R
                                .color.recommend_blue_118)})
                        .setOnBtnClickL(new OnBtnClickL[]{() -> {
                            inputDialog.dismiss();
                            showRecommendList();
                        }});
                inputDialog.show();
                // Made non-cancelable so the dialog closes only through its button, which also
                // navigates.
                inputDialog.setCancelable(false);
            } else {
                BankUtils.setImportMessage(importRecommendBean, inputDialog, more + "\n宝宝，赶紧完成认证推荐费才不会跑哦~", one + "\n宝宝，赶紧完成认证推荐费才不会跑哦~",
                        two + "\n宝宝，赶紧完成认证推荐费才不会跑哦~", three + "\n宝宝，赶紧完成认证推荐费才不会跑哦~");
                inputDialog
                        .btnNum(2)
                        .cornerRadius(10f)
                        .btnText(new String[]{"立即认证", "稍后提醒我"})
                        .contentGravity(Gravity.CENTER)
                        .contentTextSize(16f)
                        .isTitleShow(false)
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R
                                        .color.recommend_blue_118),
                                ContextCompat.getColor(getActivity(), R.color
                                        .light_gray_text_color_191)})
                        .setOnBtnClickL(new OnBtnClickL[]{() -> {
                            inputDialog.dismiss();
                            // The first button opens the authentication route; the second returns
                            // to the recommendation list.
                            openFragment(RouteTargets.AppRouteTarget.AUTHENTICATION);
                        }, () -> {
                            inputDialog.dismiss();
                            showRecommendList();
                        }});
                inputDialog.show();
                inputDialog.setCancelable(false);
            }
        }
    }


    /**
     * 内部类 通讯录适配器
     */
    class PhoneBookAdapter extends RecyclerView.Adapter {

        /**
         * Read only by the check listener, where it must be false for an unselected contact to
         * reset the import button's look.
         */
        boolean selectionEnabled = false;
        Context context;
        LayoutInflater inflater;
        List<PhoneContractBean> list;
        ArrayList<Boolean> flags = new ArrayList<>();


        public int getItemCount() {
            // Reports zero rows if no list was given.
            return list != null ? list.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindItem((ViewHolder) holder, position);
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Keeps the given list by reference; here that is crtList, so filtering changes what is
         * shown.
         */
        PhoneBookAdapter(Context context, List<PhoneContractBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }


        // 自定义的ViewHolder，持有每个Item的的所有界面元素
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameTextView;
            TextView phone_textView;
            RadioButton check;
            View itemView;


            public ViewHolder(View itemView) {
                super(itemView);
                nameTextView = (TextView) itemView.findViewById(R.id.tvCity);
                phone_textView = (TextView) itemView.findViewById(R.id.tv_phone);
                check = (RadioButton) itemView.findViewById(R.id.rb_select_item);
                this.itemView = itemView.findViewById(R.id.content);
            }
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_city, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(final ViewHolder holder, final int position) {
            PhoneContractBean phoneContractBean = list.get(position);
            holder.nameTextView.setText(phoneContractBean.getFriendName());
            holder.phone_textView.setText(phoneContractBean.getFriendPhone());
            // The radio button is display-only; selection changes go through the row's click
            // listener so they can respect the 20-friend cap.
            holder.check.setClickable(false);
            holder.check.setChecked(list.get(position).isSelect());
            boolean s = holder.check.isChecked();
            // Bitwise AND of two booleans, so the select-all box stays checked only while flag is
            // set and this row is selected.
            selectAllButton.setChecked(flag & s);
            flags.add(s);
            holder.itemView.setOnClickListener(v -> {
                // position is the bind-time index into list, which is crtList, the filtered view.
                PhoneContractBean phoneContractBean1 = list.get(position);
                // Below 20 picks a tap toggles freely: selecting appends a RecommendUser, and
                // deselecting removes every entry with the same phone number. At 20, a tap on a
                // selected contact still removes it, while a tap on an unselected one only shows a
                // toast. For example, with 20 picked, deselecting one drops the count to 19 and
                // selection works again.
                if (recommendUserList.size() < 20) {
                    holder.check.setChecked(!phoneContractBean1.isSelect());
                    phoneContractBean1.setSelect(!phoneContractBean1.isSelect());
                    if (phoneContractBean1.isSelect()) {
                        String textPhone = phoneContractBean1.getFriendPhone();
                        RecommendUser recommendUser = new RecommendUser(phoneContractBean1.getFriendName(), textPhone);
                        recommendUserList.add(recommendUser);
                    } else {
                        for (ListIterator<RecommendUser> it = recommendUserList.listIterator(); it.hasNext(); ) {
                            RecommendUser recommendUser_1 = it.next();//获取每一条记录
                            if (recommendUser_1.getPhoneNum().equals(phoneContractBean1.getFriendPhone())) {
                                it.remove();//将元素从底层集合中删除
                            }
                        }
                    }
                } else {
                    if (phoneContractBean1.isSelect()) {
                        for (ListIterator<RecommendUser> it = recommendUserList.listIterator(); it.hasNext(); ) {
                            RecommendUser recommendUser_1 = it.next();//获取每一条记录
                            if (recommendUser_1.getPhoneNum().equals(phoneContractBean1.getFriendPhone())) {
                                it.remove();//将元素从底层集合中删除
                                holder.check.setChecked(!phoneContractBean1.isSelect());
                                phoneContractBean1.setSelect(!phoneContractBean1.isSelect());
                            }
                        }
                    } else {
                        ToastUtils.show("只能选择20位好友");
                    }
                }

                // Gives the import button the active look as soon as any shown contact is
                // selected; if none is, every pass leaves the normal look.
                for (PhoneContractBean phoneContractBean_1 : list) {
                    if (phoneContractBean_1.isSelect()) {
                        addButton.setBackground(ContextCompat.getDrawable(context, R.drawable
                                .withdraw_bg));
                        break;
                    } else if (!phoneContractBean_1.isSelect()) {
                        addButton.setBackground(ContextCompat.getDrawable(context, R.drawable
                                .withdraw_bg_normal));
                    }
                }
            });
            // Applies the same button-look rule whenever the radio button's checked state changes,
            // such as from the tap handler above.
            holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (PhoneContractBean phoneContractBean_1 : list) {
                    if (phoneContractBean_1.isSelect()) {
                        addButton.setBackground(ContextCompat.getDrawable(context, R.drawable
                                .withdraw_bg));
                        break;
                    } else if (!phoneContractBean_1.isSelect() && !selectionEnabled) {
                        addButton.setBackground(ContextCompat.getDrawable(context, R.drawable
                                .withdraw_bg_normal));
                    }
                }
            });
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // Only the raw phone book is released. The built contact beans in acceptList and crtList
        // stay in memory.
        phoneBook = null;
    }
}
