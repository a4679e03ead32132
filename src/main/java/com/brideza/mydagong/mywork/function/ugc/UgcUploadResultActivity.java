/*
 * Shows the outcome screen after an upload and leaves it on its own. A handler ticks every second
 * from initData, counting the return label down until it goes back. The toolbar back view, the
 * return label and system back each cancel pending ticks before leaving.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;

public class UgcUploadResultActivity extends DgzsBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.iv_ugc_his_result)
    ImageView mResultImageView;
    @BindView(R.id.tv_ugc_his_result)
    TextView mResultTextView;
    @BindView(R.id.tv_ugc_his_result_desc)
    TextView mResultDescTextView;
    @BindView(R.id.tv_back_ugc_history)
    TextView mReturnTextView;
    /**
     * Seconds shown on the return label. Starting from 3, the ticks show 2, 1 and 0, and the
     * fourth tick, about four seconds after initData, leaves the screen.
     */
    private int countdown = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The title view is looked up again by the same id that mTitleView uses, and it shows the
        // activity title.
        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(getTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending ticks are removed first; otherwise a queued tick could still call
                // onBackPressed after finish.
                timerHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    // Ticks once a second, updating the return label, and goes back when the countdown reaches zero
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 122) {
                // At zero the tick leaves the screen and returns before rescheduling, which ends
                // the loop.
                if (countdown == 0) {
                    onBackPressed();
                    return;
                }
                String t = "返回继续吐槽（" + (--countdown) + "S）";
                mReturnTextView.setText(t);
            }
            // Any message that reaches this line, including one whose what is not 122, schedules
            // the next 122 tick one second later.
            sendMessageDelayed(timerHandler.obtainMessage(122), 1000);
        }
    };

    @Override
    public void initData() {
        // The first tick is delayed by one second, so the label keeps its initial text until then.
        Message message = new Message();
        message.what = 122;
        timerHandler.sendMessageDelayed(message, 1000);
    }

    @OnClick({R.id.tv_back_ugc_history})
    public void onViewClick(View view) {
        // Only tv_back_ugc_history leaves the screen; any other view passed in is ignored.
        if (view.getId() == R.id.tv_back_ugc_history) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // Clearing the handler before the default back handling stops an already queued tick from
        // firing after leaving.
        timerHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }
}
