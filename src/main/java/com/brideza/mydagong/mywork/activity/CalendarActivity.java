/*
 * Shows a month grid of logged work hours and wages, moves between months by swipe or arrow
 * buttons, and records hours for a tapped day. Each month step changes the static monthOffset,
 * builds a new GridView, makes sure a calendar record exists for that month, reloads the day
 * entries and the month record through the two DAOs, and swaps the new grid into the ViewFlipper.
 * Day entries in dayList feed both the CalendarAdapter and the money and time totals, while
 * currentEntity supplies the hourly pay and the pay period shown above the grid. Tapping a day
 * opens a dialog whose positive button inserts an entry with a pay multiplier and refreshes the
 * grid and totals. initViewsAndEvents must run first, since it creates the DAOs, the gesture
 * detector and the first grid.
 */
package com.brideza.mydagong.mywork.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.CalendarAdapter;
import com.brideza.mydagong.mywork.db.dao.BasicCalendarDao;
import com.brideza.mydagong.mywork.db.dao.CountDayMoneyDao;
import com.brideza.mydagong.mywork.entity.BasicCalendarEntity;
import com.brideza.mydagong.mywork.entity.CountDayMoneyEntity;
import com.brideza.mydagong.mywork.other.HolidayHelper;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CalendarActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private GestureDetector gestureDetector = null;
    private CalendarAdapter calendarAdapter = null;
    private ViewFlipper flipper = null;
    private GridView calendarGrid = null;
    /**
     * Months away from the current month, negative for earlier ones. It is static, so every
     * instance of this activity in the process shares it and a new instance does not reset it.
     */
    private static int monthOffset = 0;
    /**
     * Passed unchanged to each CalendarAdapter; nothing in this class changes it.
     */
    private static int dayOffset = 0;
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private String today = "";
    /**
     * Insertion index handed to showNextMonth and showPreviousMonth from the arrow buttons; it
     * stays 0 here, matching the single child the flipper holds.
     */
    private int flipIndex = 0;
    private TextView backView;//返回按钮
    private TextView currentMonthView;//当前月份
    private ImageButton prevMonthButton;//上个月
    private ImageButton nextMonthButton;//下个月
    private ImageButton backButton;//返回
    private View rootView;
    /**
     * Day entries for the month on screen; each load replaces the whole list rather than changing
     * it.
     */
    private List<CountDayMoneyEntity> dayList = new CopyOnWriteArrayList<>();
    private List<BasicCalendarEntity> entityList = new CopyOnWriteArrayList<>();
    private CountDayMoneyDao countDayMoneyDao;//查询模块
    private BasicCalendarDao basicCalendarDao;
    private TextView monthMoneyView;//该月总工资
    private TextView monthTimeView;//该月工作总时间
    private ImageButton  settingButton;
    EditText inputEdit;

    /**
     * Calendar record of the month on screen, or null when none was found; its hourly pay and
     * period drive the insert in the day dialog.
     */
    BasicCalendarEntity currentEntity;
    HolidayHelper holidayHelper;

    private TextView periodDateView;
    /**
     * Today's date is fixed once at construction: it is formatted as yyyy-MM-dd and split on '-',
     * so a month "03" parses to 3. These three fields go to every CalendarAdapter as today's year,
     * month and day.
     */
    public CalendarActivity(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(date);
        year = Integer.parseInt(today.split("-")[0]);
        month = Integer.parseInt(today.split("-")[1]);
        day = Integer.parseInt(today.split("-")[2]);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getToolbarTitle() {
        return 0;
    }
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a fresh grid, steps one month forward and fills the grid before the flip.
     * showMonthTitle must come after loadMonthData because it reads the adapter that loadMonthData
     * installs.
     */
    private void showNextMonth(int index) {
        setupGrid();
        monthOffset = monthOffset + 1;// 设置对应的offset
        ensureMonthRecord();
        loadMonthData();
        showMonthTitle(currentMonthView);// 添加日历的标题文本  
        // 移除当前view, 添加下个月view到ViewFlipper  
        flipper.addView(calendarGrid, index + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_left_out));
        // With index 0 the flipper briefly holds the old grid at 0 and the new one at 1; showNext
        // moves to 1 and removeViewAt(0) drops the old grid, leaving the new one as the only
        // child.
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * Mirror of showNextMonth: one month back, with the right-slide animations.
     */
    private void showPreviousMonth(int index) {
        setupGrid();
        // 设置对应的offset
        monthOffset = monthOffset - 1;
        ensureMonthRecord();
        loadMonthData();// 初始化日历显示数据
        // 添加日历的标题文本  
        showMonthTitle(currentMonthView);
        // 移除当前view, 添加上个月的view到ViewFlipper 
        flipper.addView(calendarGrid, index + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_right_out));
        // With two children, showPrevious from child 0 wraps round to child 1, the new grid, so
        // the old grid at 0 can be removed afterwards.
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * The base date shifted by monthOffset months; every month-specific query goes through this.
     */
    private Date currentDate() {
        return DateUtils.addMonth(baseDate(), monthOffset);
    }

    /**
     * Formats the current time with the list-time pattern and parses it back, so the result keeps
     * only the fields that pattern holds.
     */
    @Nullable
    private Date baseDate() {
        String saveListTime = DateUtils.getCurrentTime(DateUtils.PATTERN_LIST_TIME);
        Date baseDate = DateUtils.parseDate(saveListTime, DateUtils.PATTERN_LIST_TIME);
        return baseDate;
    }

    /**
     * Checks for the month's calendar record by its date-time string and creates one from the date
     * if none exists. Both month-step methods call this before loadMonthData, which looks up the
     * record for the same month; the first load in initViewsAndEvents does not call it.
     */
    private void ensureMonthRecord() {
        Date date = currentDate();
        String dateTime = DateUtils.formatDate(date, DateUtils.PATTERN_DATE_TIME);
        if (!basicCalendarDao.exists(dateTime)) {
            basicCalendarDao.create(date);
        }
    }

    /**
     * Loads everything for the month at currentDate into the current calendarGrid: entries, the
     * calendar record and period label, the totals, and a new adapter. setupGrid must have run
     * first so that calendarGrid is the grid that receives the adapter.
     */
    private void loadMonthData() {
        Date date = currentDate();
        int index = getWeekdayIndex(date);
        // The entries are queried by the year string and the value returned by getWeekdayIndex.
        dayList = countDayMoneyDao.queryByMonth(DateUtils.formatDate(date, DateUtils.PATTERN_YEAR), index);
        String listTime = DateUtils.formatDate(date, DateUtils.PATTERN_LIST_TIME);
        currentEntity = basicCalendarDao.findByListTime(listTime);
        if (currentEntity != null && currentEntity.getDateStart() != null && currentEntity.getDateEnd() != null) {
            String booterStart = currentEntity.getDateStart();
            String booterEnd = currentEntity.getDateEnd();
            // Drops everything up to the first '-', turns the remaining '-' into 月 and appends 日.
            // For example, "xxxx-MM-dd" becomes "MM月dd日". Without a record or with either date
            // null, the label shows that there is no data.
            String start = booterStart.substring(booterStart.indexOf("-") + 1, booterStart.length()).replace("-", "月")+"日";
            String ent = booterEnd.substring(booterEnd.indexOf("-") + 1, booterEnd.length()).replace("-", "月")+"日";
            periodDateView.setText(start + "至" + ent);
        } else {
            periodDateView.setText("(没有数据)");
        }
        updateMonthTotals();
        // A new adapter each time, built from the offsets, today's fields and the freshly loaded
        // dayList.
        calendarAdapter = new CalendarAdapter(this, getResources(), monthOffset, dayOffset, year, month, day, dayList);
        calendarGrid.setAdapter(calendarAdapter);
    }
    private int getWeekdayIndex(Date date) {
        return DateUtils.getMonth(date);
    }
    private int getBaseWeekdayIndex() {
        Date baseDate = baseDate();
        return DateUtils.getMonth(baseDate);
    }
    private int currentYear() {
        return Integer.valueOf(DateUtils.getCurrentTime(DateUtils.PATTERN_YEAR));
    }
    /**
     * Writes "<year>年<month>月" followed by a tab, read from calendarAdapter, so an adapter must
     * already be set.
     */
    public void showMonthTitle(TextView view) {
        StringBuffer sb = new StringBuffer();
        sb.append(calendarAdapter.getShowYear()).append("年").append(calendarAdapter.getShowMonth()).append("月").append("\t");
        view.setText(sb);// 当前月份
    }

    /**
     * Creates a new seven-column grid but does not attach it; the caller adds it to the flipper
     * after loadMonthData has filled it.
     */
    private void setupGrid() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        calendarGrid = new GridView(this);
        calendarGrid.setNumColumns(7);
        // The width is 40 both by default and in the 720 by 1280 branch.
        calendarGrid.setColumnWidth(40);
        if (displayWidth == 720 && displayHeight == 1280) {
            calendarGrid.setColumnWidth(40);
        }
        calendarGrid.setGravity(Gravity.CENTER_VERTICAL);
        calendarGrid.setSelector(new ColorDrawable(Color.BLACK));
        calendarGrid.setVerticalSpacing(0);
        calendarGrid.setHorizontalSpacing(0);
        // Touches go to the gesture detector, so a horizontal fling on the grid changes the month;
        // the detector must exist before any touch arrives.
        calendarGrid.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return CalendarActivity.this.gestureDetector.onTouchEvent(event);
            }
        });
        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int startPosition = calendarAdapter.getStartPosition();
                int endPosition = calendarAdapter.getEndPosition();
                // Only positions that pass this check against the adapter's start and end
                // positions open the dialog; other taps are ignored.
                if (startPosition <= position + 7
                        && position <= endPosition - 7) {
                    String scheduleDay = calendarAdapter.getDateByPosition(position);
                    //这一天的阳历
                    String scheduleYear = calendarAdapter.getShowYear();
                    String scheduleMonth = calendarAdapter.getShowMonth();
                    // clicYear ends up holding the month, zero-padded to two digits, and clicDay
                    // holds the day padded the same way.
                    String clicYear = "";
                    String clicMonth = scheduleMonth;
                    if(clicMonth.length()<2){
                        clicYear = ""+0+clicMonth;
                    }else{
                        clicYear=""+clicMonth;
                    }
                    String clicDay="";
                    // Cell text may carry extra parts after a comma; only the first part, the day
                    // number, is used.
                    String[] clickDay = scheduleDay.split("\\,");
                    scheduleDay = clickDay[0];
                    String day=scheduleDay;
                    if(day.length()<2){
                        clicDay = "0"+day;
                    }else{
                        clicDay=""+day;
                    }
                    int clicDayInteger = Integer.parseInt(scheduleDay);
                    int clicYearInteger = Integer.parseInt(scheduleYear);
                    int clicMonthInteger = Integer.parseInt(scheduleMonth);
                    // Used as the dialog title and the stored date; for example month "3" and day
                    // "7" give scheduleYear + "-03-07".
                    String time = scheduleYear + "-" + clicYear + "-" +clicDay;
                    View inputView = LayoutInflater.from(CalendarActivity.this).inflate(R.layout.activity_input, null);
                    inputEdit = (EditText) inputView.findViewById(R.id.activity_input_et_input);
                    // autoDismiss is off so that the early returns for empty or non-numeric input
                    // leave the dialog open; every other path reaches dialog.dismiss.
                    new EasyDialog.Builder<>(CalendarActivity.this)
                            .customView(inputView, false)
                            .autoDismiss(false)
                            .title(time)
                            .positiveText("新增")
                            .negativeText("取消")
                            .onAny(new EasyDialog.SingleButtonCallback() {
                                public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                                    // Only the positive button has a case; the negative button
                                    // falls straight through to the dismiss.
                                    switch (which) {
                                        case PositiveBtn:
                                            String inputText = inputEdit.getText().toString().trim();
                                            if (TextUtils.isEmpty(inputText)) {
                                                showToast("请输入工作时间");
                                                return;
                                            } else {
                                                // Without a calendar record for the month nothing is
                                                // inserted, but the list and totals below are still
                                                // refreshed.
                                                if (entityList != null && currentEntity != null) {
                                                    float rate =currentEntity.getHourPay();
                                                    float wTime;
                                                    try {
                                                        wTime = Float.parseFloat(inputText);
                                                    } catch (NumberFormatException e) {
                                                        showToast("请输入工作时间");
                                                        return;
                                                    }
                                                    // With no period set on the record, the entry is
                                                    // stored with multiplier 1.
                                                    if (TextUtils.isEmpty(currentEntity.getPeriod())) {//没有添加过班次
                                                        long result = countDayMoneyDao.insert(time, rate, wTime, 1, clicMonthInteger);
                                                        if (result > 0) {
                                                            showToast("设置成功");
                                                        }
                                                    } else {
                                                        // 节假日三倍, 周末两倍, 其余1.5倍
                                                        float multuple = 1.5f;
                                                        // The holiday check comes first, so a holiday that
                                                        // falls on a weekend gets 3, not 2. For example, 8
                                                        // hours at pay 20 on a weekend later adds 20 × 2 × 8
                                                        // = 320 to the month total.
                                                        if (holidayHelper.isHoliday(clicYearInteger, clicMonthInteger, clicDayInteger)) {
                                                            multuple = 3f;
                                                        } else if (holidayHelper.isWeekend(clicYearInteger, clicMonthInteger, clicDayInteger)) {
                                                            multuple = 2f;
                                                        }
                                                        long result = countDayMoneyDao.insert(time, rate, wTime, multuple, clicMonthInteger);
                                                        if (result > 0) {
                                                            showToast("设置成功");
                                                        }
                                                    }
                                                }
                                            }
                                                // This runs for the positive button whether the
                                                // insert succeeded or not. The list is re-read by
                                                // the tapped day's year and month.
                                                dayList = countDayMoneyDao.queryByMonth(scheduleYear, clicMonthInteger);
                                                updateMonthTotals();
                                                calendarAdapter = new CalendarAdapter(CalendarActivity.this,
                                                        getResources(), monthOffset, dayOffset,
                                                        year, month, CalendarActivity.this.day, dayList);
                                                calendarGrid.setAdapter(calendarAdapter);
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

        });
        calendarGrid.setLayoutParams(lp);
    }

    // 左右滑动切换月份
    private class FlingListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A fling counts only when the horizontal travel exceeds 120 pixels. A leftward finger
         * move (start x minus end x above 120) shows the next month, and a rightward move shows
         * the previous one. Shorter flings return false and stay unhandled.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean handled = true;
            if (e1.getX() - e2.getX() > 120.0F) {
                showNextMonth(0);
            } else if (e1.getX() - e2.getX() < -120.0F) {
                showPreviousMonth(0);
            } else {
                handled = false;
            }
            return handled;
        }
    }

    private void bindNavButtons() {
        prevMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
    }

    /**
     * Both back views close the activity; the setting button opens BasicActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back2:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.prevMonth:
                showPreviousMonth(flipIndex);
                break;
            case R.id.nextMonth:
                showNextMonth(flipIndex);
                break;
            case R.id.activity_calendar_setting:
                readyGo(BasicActivity.class);
                break;
        }
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.calendar;
    }
    /**
     * Order matters here: the DAOs must exist before loadMonthData, the gesture detector before
     * the grid gets touches, and the adapter before showMonthTitle. The flipper is cleared so that
     * the first grid is its only child, at index 0.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        countDayMoneyDao = new CountDayMoneyDao(this);
        basicCalendarDao = new BasicCalendarDao(this);
        backView = (TextView) findViewById(R.id.back);
        backButton = (ImageButton) findViewById(R.id.back2);
        currentMonthView = (TextView) findViewById(R.id.currentMonth);
        prevMonthButton = (ImageButton) findViewById(R.id.prevMonth);
        nextMonthButton = (ImageButton) findViewById(R.id.nextMonth);
        rootView = findViewById(R.id.calendar_root_view);
        monthMoneyView = (TextView) findViewById(R.id.activity_calendar_tv_monthMoney);
        monthTimeView = (TextView) findViewById(R.id.activity_calendar_tv_monthTime);
        settingButton = (ImageButton) findViewById(R.id.activity_calendar_setting);
        periodDateView = (TextView) findViewById(R.id.activity_calendar_tv_periodDate);
        settingButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        bindNavButtons();
        gestureDetector = new GestureDetector(this, new FlingListener());
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        flipper.removeAllViews();
        setupGrid();
        loadMonthData();
        flipper.addView(calendarGrid, 0);
        showMonthTitle(currentMonthView);
        // Created last; it is only read inside the day dialog callback, after setup has finished.
        holidayHelper = new HolidayHelper();
    }

    /**
     * For each entry, adds hourly pay × multiplier × work time to the pay sum and adds the work
     * time alone to the time sum. For example, entries (20, 1.5, 8) and (20, 1, 2) give "280.00"
     * and "10.0". A null list leaves both labels as they were.
     */
    private void updateMonthTotals() {
        if (dayList != null) {
            float monthSum = 0f;
            float monthTime = 0f;
            for (CountDayMoneyEntity entity : dayList) {
                monthSum +=entity.getHourPay()*entity.getMultiple()*entity.getWorkTime();
                monthTime +=entity.getWorkTime();
            }
            monthMoneyView.setText(String.format("%.2f",monthSum));
            monthTimeView.setText(""+monthTime);
        }
    }
    @Override
    protected View getLoadingTargetView() {
        return rootView;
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


}
