/*
 * Builds a job-list screen from layout test_op. onCreate sets up the window, binds the header,
 * category and board views by id, and fills a RecyclerView through FindJobListReAdapter. The list
 * holds one BlueJobPack followed by twenty NormalJobPack rows, each wrapping a default-constructed
 * RecruitInfosBean. All setup happens in that one method, and its window feature requests must
 * come before setContentView.
 */
package com.brideza.mydagong.mywork.common;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.FindJobListReAdapter;
import com.brideza.mydagong.mywork.bean.BlueJobPack;
import com.brideza.mydagong.mywork.bean.JobPack;
import com.brideza.mydagong.mywork.bean.NormalJobPack;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.view.bam.BamImageView;

import java.util.ArrayList;

public class TesActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RelativeLayout topBar;
    private LinearLayout messageLayout;
    private TextView messageValue;
    private LinearLayout consultLayout;
    private LinearLayout searchEditLayout;
    private LinearLayout barCodeLayout;
    private ImageView barBitmap;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout rootHead;
    private BamImageView bigFactory;
    private BamImageView zxxFactory;
    private BamImageView hoursFactory;
    private BamImageView serverFactory;
    private BamImageView businessFactory;
    private TextView mqdcText;
    private TextView zxxText;
    private TextView xsgText;
    private TextView fwyText;
    private TextView businessText;
    private ImageView mqdcIcon;
    private ImageView zxxIcon;
    private ImageView xsgIcon;
    private LinearLayout boardLayout;
    private TextView typeTitle;
    private TextView typeRName;
    private View centerLine;
    private TextView typeRMoney;
    private TextView otherType;
    private TextView typeRSubsidy;
    private TextView payUnit;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter, and its order is the row order. After onCreate it holds
     * 21 entries, with the BlueJobPack at index 0.
     */
    ArrayList<JobPack> jobPacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is attached. That is why this block
        // and the Lollipop block both come before setContentView; moving them later makes the
        // feature request throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The try stops a failing title-feature request from ending onCreate. The stack trace
            // is printed and setup carries on without the feature.
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Content transitions exist only from Lollipop on, so they get their own version
            // check. They follow the same rule and must be requested before setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        // Every findViewById below depends on this layout. An id missing from test_op leaves its
        // field null.
        setContentView(R.layout.test_op);
        toolbar = findViewById(R.id.find_t);
        topBar = findViewById(R.id.top_bar);
        messageLayout = findViewById(R.id.lin_message);
        messageValue = findViewById(R.id.iv_message_value);
        consultLayout = findViewById(R.id.linear_consult);
        searchEditLayout = findViewById(R.id.search_edit);
        barCodeLayout = findViewById(R.id.bar_code);
        barBitmap = findViewById(R.id.bar_bitmap);
        refreshLayout = findViewById(R.id.refreshLayout);
        rootHead = findViewById(R.id.root_head);
        bigFactory = findViewById(R.id.big_factory);
        zxxFactory = findViewById(R.id.zxx_factory);
        hoursFactory = findViewById(R.id.hours_factory);
        serverFactory = findViewById(R.id.server_fac);
        businessFactory = findViewById(R.id.busness_fac);
        mqdcText = findViewById(R.id.tv_mqdc);
        zxxText = findViewById(R.id.tv_zxx);
        xsgText = findViewById(R.id.tv_xsg);
        fwyText = findViewById(R.id.tv_fwy);
        businessText = findViewById(R.id.tv_busness);
        mqdcIcon = findViewById(R.id.ivta_mqdc);
        zxxIcon = findViewById(R.id.ivta_zxx);
        xsgIcon = findViewById(R.id.ivta_xsg);
        boardLayout = findViewById(R.id.rl_board_r);
        typeTitle = findViewById(R.id.type_title);
        typeRName = findViewById(R.id.type_r_name);
        centerLine = findViewById(R.id.center_line1);
        typeRMoney = findViewById(R.id.type_r_money);
        otherType = findViewById(R.id.other_type);
        typeRSubsidy = findViewById(R.id.type_r_subsidy);
        payUnit = findViewById(R.id.pay_unit);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout.c(true);
        refreshLayout.b(true);
        // Added first so it takes position 0 in the adapter's list, ahead of the normal entries.
        jobPacks.add(new BlueJobPack(1));
        // Twenty NormalJobPack entries, each built on a new default-constructed RecruitInfosBean,
        // follow the first entry and fill positions 1 to 20.
        for (int i = 0; i < 20; i++) {
            jobPacks.add(new NormalJobPack(new RecruitListNewResBean.RecruitInfosBean()));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created only after the list is filled, so all 21 entries are present when
        // it is attached.
        FindJobListReAdapter adapter = new FindJobListReAdapter(this, jobPacks);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the RecyclerView does not dispatch nested-scroll events to
        // its ancestors.
        recyclerView.setNestedScrollingEnabled(false);
    }

}
