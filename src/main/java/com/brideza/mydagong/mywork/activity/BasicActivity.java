/*
 * Lets the user set up pay as either contract or hourly work, then saves it. The worker radio
 * group switches the form between the two types and hides the monthly fields for hourly work. The
 * period spinner turns a choice into a "start,end" period string plus start and end dates. Typing
 * a monthly basic pay fills in a derived hourly rate. The send button checks the fields for the
 * chosen type, writes one record through BasicCalendarDao and, when the row id is positive, moves
 * on to CalendarActivity; the period and dates it saves are assigned only by the spinner listener.
 */
package com.brideza.mydagong.mywork.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.db.dao.BasicCalendarDao;
import com.brideza.mydagong.mywork.other.PeriodCalculator;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.DateUtils;
import frame.havery.com.ui.utils.LogUtils;
import frame.havery.com.ui.viewbind.BindView;

import java.util.Date;
import java.util.Locale;

/**
 *
 *基本工资设置页面
 */
public class BasicActivity extends BaseAppCompatActivity {


    @BindView(id = R.id.activity_basic_rb_contract)
    RadioButton contractRadio;
    @BindView(id = R.id.activity_basic_rb_hour)
    RadioButton hourRadio;
    @BindView(id = R.id.activity_basic_rg_worker)
    RadioGroup workerGroup;
    @BindView(id = R.id.activity_basic_spin_period)
    Spinner periodSpinner;
    @BindView(id = R.id.activity_basic_et_basicPay)
    EditText basicPayEdit;
    @BindView(id = R.id.activity_basic_et_hourPay)
    EditText hourPayEdit;
    @BindView(id = R.id.activity_basic_et_payDay)
    EditText payDayEdit;
    @BindView(click = true, id = R.id.activity_basic_btn_send)
    Button sendButton;
    @BindView(click = true, id = R.id.activity_basic_rl_basic)
    LinearLayout basicRootLayout;

    @BindView(id = R.id.activity_basic_tv_dollar)
    TextView dollarText;
    @BindView(id = R.id.activity_basic_tv_basicPay)
    TextView basicPayLabel;
    @BindView(id = R.id.activity_basic_tv_period)
    TextView periodLabel;
    @BindView(id = R.id.activity_basic_tv_payDay)
    TextView payDayLabel;
    @BindView(id = R.id.activity_basic_tv_payDayNum)
    TextView payDayNumLabel;

    @BindView(id = R.id.activity_basic_rl_basic2)
    RelativeLayout basicLayout2;
    @BindView(id = R.id.activity_basic_rl_basic3)
    RelativeLayout basicLayout3;
    @BindView(id = R.id.activity_basic_rl_basic4)
    RelativeLayout basicLayout4;

    /**
     * Supplies the leap-year check and the days-per-month count used to size the pay period.
     */
    private PeriodCalculator calculator;
    /**
     * Pay period as "startDay,endDay"; it stays null until the spinner reports a selection, which
     * the send handler treats as no period set.
     */
    private String period;
    /**
     * Built as year-month-day from the current year and month, with month and day padded to two
     * digits; endDate is count-1 days later, formatted with DATE_FORMAT.
     */
    private String startDate;
    private String endDate;
    //0:合同工
    //1:小时工
    private int workType = 0;
    /**
     * Its insert returns the new row id, and the send handler counts only ids above zero as
     * success.
     */
    private BasicCalendarDao recordSaver;


    protected void getBundleExtras(Bundle bundle) {
    }

    protected int getContentViewLayoutID() {
        return R.layout.activity_basic;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.basic_title;
    }

    /**
     * Creates the calculator and the record writer, then wires three listeners: period spinner,
     * worker-type group and basic pay watcher.
     */
    protected void initViewsAndEvents(Bundle bundle) {

        calculator=new PeriodCalculator();
        recordSaver=new BasicCalendarDao(this);

        getToolbar().setLeftButtonRes(R.drawable.back);

        //初始化周期选择
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The current year as text, reused unchanged as the year part of startDate.
                    String date1 = DateUtils.getCurrentDate(DateUtils.YEAR_FORMAT);
                    int year = Integer.parseInt(date1);
                    boolean isLeap=calculator.isLeapYear(year);

                    int month = DateUtils.getMonth(DateUtils.parse(DateUtils.getCurrentDate(DateUtils.DATE_FORMAT), DateUtils.DATE_FORMAT));
                    // Days in the current month; it gives the last day for position 0 and the
                    // length of every period.
                    int count=calculator.getDaysOfMonth(isLeap,month);
                    // Position 0 runs from the 1st to the month's last day, e.g. "1,31". Any other
                    // position p starts on day p+1 and ends on day p, so position 4 gives "5,4", a
                    // period that ends in the following month.
                    if (position == 0) {
                        //从每月一号开始
                        period ="1,"+count;
                    } else {
                        period = (position + 1) + "," + (position);
                    }

                    String startT=null;
                    //解析得到开始日
                    if (!TextUtils.isEmpty(period)) {
                        // Only a two-part split yields a start day; otherwise startDate and
                        // endDate keep whatever values they held before.
                        String[] periodsStr = period.split(",");
                        if (periodsStr != null && periodsStr.length == 2)
                            startT = periodsStr[0];
                    }
                    //解析开始时间
                    if (!TextUtils.isEmpty(startT)) {

                        String m = null;
                        String d = startT;

                        //对于月份和天数形式的调整
                        if (month < 10) {
                            m = "0" + month;
                        } else {
                            m = month + "";
                        }
                        if (d.length() < 2) {
                            d = "0" + d;
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append(date1).append("-");
                        sb.append(m).append("-");
                        sb.append(d);
                        startDate = sb.toString();

                        Date mPeriodDate = DateUtils.parse(startDate, DateUtils.DATE_FORMAT);

                        // Adding count-1 days makes the period count days long including the start
                        // day, e.g. start on the 5th with count 30 ends 29 days later.
                        mPeriodDate=   DateUtils.addDays(mPeriodDate,count-1);

                        endDate=DateUtils.format(mPeriodDate, DateUtils.DATE_FORMAT);
                    }
                    LogUtils.log("选择周期" + period + "开始时间:" + startDate + "结束时间：" + endDate,true);
                }catch (NullPointerException e){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        workerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hourly work hides all monthly fields and enables the hourly field for manual
                // entry. Contract work shows them again and disables the hourly field, which then
                // changes only through the basic pay watcher.
                switch (workerGroup.getCheckedRadioButtonId()) {
                    //切换相关布局的显示
                    case R.id.activity_basic_rb_hour:
                        Log.d("BasicActivity", "小时工");
                        workType = 1;
                        setSectionVisibility(View.GONE, true);
                        break;
                    case R.id.activity_basic_rb_contract:
                        Log.d("BasicActivity", "合同工");
                        setSectionVisibility(View.VISIBLE, false);
                        workType = 0;
                        // Focus goes to basic pay because, for contract work, the hourly rate is
                        // derived from it.
                        basicPayEdit.requestFocus();
                        break;

                }
            }
        });
        basicPayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //计算小时工资
                if (s.toString().length() != 0) {
                    Double a;
                    try {
                        a = Double.parseDouble(basicPayEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        a = 0.0;
                    }
                    a = a / 21.75 / 8;  //按每月21.75天、每天8小时折算
                    // Locale.US forces a dot as decimal separator, so the send handler's
                    // Float.parseFloat can read this text back.
                    hourPayEdit.setText(String.format(Locale.US, "%.2f", a));
                } else {
                    hourPayEdit.setText(String.format(Locale.US, "%.2f", 0.00));
                }
            }
        });

    }

    /**
     * Applies one visibility to every monthly row, label and input; isEnable affects only the
     * hourly pay field.
     */
    private void setSectionVisibility(int visibility, boolean isEnable) {
        basicLayout2.setVisibility(visibility);
        basicLayout3.setVisibility(visibility);
        basicLayout4.setVisibility(visibility);

        dollarText.setVisibility(visibility);
        basicPayLabel.setVisibility(visibility);
        basicPayEdit.setVisibility(visibility);
        periodLabel.setVisibility(visibility);
        periodSpinner.setVisibility(visibility);

        payDayLabel.setVisibility(visibility);
        payDayEdit.setVisibility(visibility);
        payDayNumLabel.setVisibility(visibility);

        hourPayEdit.setEnabled(isEnable);

    }

    @Override
    protected View getLoadingTargetView() {
        // The same layout is also registered for clicks, where tapping it hides the soft keyboard.
        return basicRootLayout;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * Handles the two views bound with click = true: the root layout and the send button.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);

        switch (v.getId()) {
            case R.id.activity_basic_rl_basic:
                // Tapping the background outside the inputs dismisses the keyboard opened by any
                // of the edit fields.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.activity_basic_btn_send:
                try {
                    // The hourly field is parsed before either branch. If it is empty or not
                    // numeric, a NumberFormatException goes to the catch below, so nothing is
                    // saved; the hourly pay prompt appears for hourly work, the basic pay prompt
                    // when basic pay is empty.
                    float hourPay= Float.parseFloat(getHourPay());

                    // Contract work checks basic pay, period and pay day in that order; the first
                    // one missing shows its prompt and returns without saving.
                    if (workType == 0) {

                        String basicPay = initToolbarTitle();
                        if (TextUtils.isEmpty(basicPay)) {
                           showToast("请输入基本工资");
                            return;
                        }
                        // Reads the basic pay field again; it is the same trimmed text just
                        // checked as non-empty.
                        float basicP=Float.parseFloat(initToolbarTitle());
                        if (TextUtils.isEmpty(period)){
                           showToast("请设置工作时间");
                            return;
                        }

                        String date=getPayDay();
                        if (TextUtils.isEmpty(date)){
                            showToast("请输入每月发工资的日期");
                            return;
                        }


                        // A non-numeric pay day throws here and is handled by the catch below.
                        int day=Integer.parseInt(date);

                        // Saves the start and end dates the spinner computed, along with the
                        // current date-time as the record's creation time.
                        long id = recordSaver.insert(basicP,hourPay,workType,
                                startDate, endDate, day, period, DateUtils.getCurrentDate(DateUtils.DATE_TIME_FORMAT));

                        if (id > 0) {
                            //刷新日历
                            readyGoThenKill(CalendarActivity.class);
                        }


                    } else {

                        // Hourly records carry zero basic pay, today as both start and end date,
                        // pay day 0 and an empty period string.
                        String today = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT);
                        long id = recordSaver.insert(0.0f,hourPay, workType,
                             today, today, 0, "", DateUtils.getCurrentDate(DateUtils.DATE_TIME_FORMAT));
                        if (id > 0) {
                            //刷新日历
                            readyGoThenKill(CalendarActivity.class);
                        }
                    }

                }catch (NumberFormatException e){
                    // For contract work with basic pay filled in, a parse failure here shows no
                    // prompt.
                    if (workType == 1) {
                        showToast("请输入每小时工资");
                    } else if (TextUtils.isEmpty(initToolbarTitle())) {
                        showToast("请输入基本工资");
                    }
                }

                break;
        }
    }

    /**
     * Returns the trimmed basic pay text, used both for the empty check and for the stored value.
     */
    private String initToolbarTitle() {
        String text = basicPayEdit.getText().toString().trim();
        return text;
    }

    /**
     * Trimmed hourly pay text, parsed first in the send handler for both work types.
     */
    private String getHourPay() {
        String hourPay = hourPayEdit.getText().toString().trim();
        return hourPay;
    }

    /**
     * Trimmed pay-day text; required only for contract work.
     */
    private String getPayDay() {
        String payDay = payDayEdit.getText().toString().trim();
        return payDay;
    }
}
