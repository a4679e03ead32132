/*
 * Drives an A-Z index for a RecyclerView list. setSourceData gives each row its pinyin and index
 * letter through pinyin4j, sorts the caller's list in place, and rebuilds the letter column from
 * the data or from the full A-Z plus #. onDraw spreads the letters evenly over the padded height.
 * A press or drag maps the finger's y to a letter, shows it in the optional hint view and has the
 * optional layout manager put that letter's first row at the top. Set needRealIndex before
 * setSourceData, because the letters are rebuilt only there.
 */
package com.brideza.mydagong.mywork.view.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brideza.mydagong.mywork.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter bar beside an indexed list. It gives each row of the source data its pinyin and index
 * letter, sorts the rows by them ("#" last), and on touch shows the letter in the hint view and
 * scrolls the list to the first row of that letter.
 */
public class IndexBar extends View {
    /**
     * The full column of 26 letters then #; it is also what the bar shows before any data is set.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    /**
     * This is the caller's own list object, sorted in place, so the positions found here match the
     * adapter only while the adapter shows this same list.
     */
    private List<? extends BaseIndexPinyinBean> data = new ArrayList<>();
    private boolean needRealIndex;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF777777"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        Collections.addAll(letters, ALL);
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /** True: the bar shows only the letters the data has; false: A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Gives the rows their pinyin and index letter and sorts the list in place. */
    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> data) {
        this.data = data;
        for (BaseIndexPinyinBean bean : data) {
            if (bean.isNeedToPinyin()) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setPinyin(pinyin);
                // An empty pinyin (null target) goes to #, and so does any first character outside
                // A-Z: "3D" gets tag "#".
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                bean.setIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            }
        }
        // Rows are ordered by tag with # after every letter, then by pinyin within a tag; tags B,
        // #, A come out A, B, #. A null tag counts as #, and a null pinyin compares as the text
        // "null".
        Collections.sort(data, (a, b) -> {
            String ta = a.getIndexTag() == null ? "#" : a.getIndexTag();
            String tb = b.getIndexTag() == null ? "#" : b.getIndexTag();
            if (!ta.equals(tb)) {
                return "#".equals(ta) ? 1 : "#".equals(tb) ? -1 : ta.compareTo(tb);
            }
            return String.valueOf(a.getPinyin()).compareTo(String.valueOf(b.getPinyin()));
        });
        // With needRealIndex the letters are taken in the order of the sorted data, with no
        // repeats.
        letters.clear();
        if (needRealIndex) {
            for (BaseIndexPinyinBean bean : data) {
                if (bean.getIndexTag() != null && !letters.contains(bean.getIndexTag())) {
                    letters.add(bean.getIndexTag());
                }
            }
        } else {
            Collections.addAll(letters, ALL);
        }
        requestLayout();
        return this;
    }

    /** The upper-case pinyin of the text; characters that are not Chinese stay as they are. */
    static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        // Upper case without tone numbers, so each reading is plain capital letters.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Only the first reading of a character is kept; pinyin4j gives null for a
                // character that is not Chinese, which is then kept as itself in upper case.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal cell, so 540 px of inner height over 27 letters gives 20 px
        // cells. Subtracting half of ascent plus descent centres the glyphs in the cell.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
                // With 20 px cells and top padding 10, y = 75 gives (75-10)/20 = 3, which is D on
                // the full bar. Touches above or below the bar are clamped to the first or last
                // letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(letters.size() - 1, index));
                String letter = letters.get(index);
                if (hintTextView != null) {
                    hintTextView.setVisibility(VISIBLE);
                    hintTextView.setText(letter);
                }
                scrollTo(letter);
                return true;
            // Lifting the finger, a cancel or any other action hides the hint; the event is still
            // consumed.
            default:
                if (hintTextView != null) {
                    hintTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollTo(String letter) {
        if (layoutManager == null) {
            return;
        }
        // The first row with this tag is scrolled to the top with offset 0. A letter with no rows,
        // which the full A-Z bar can show, leaves the list where it is.
        for (int i = 0; i < data.size(); i++) {
            if (letter.equals(data.get(i).getIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
