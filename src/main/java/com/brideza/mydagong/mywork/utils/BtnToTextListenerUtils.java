/*
 * Enables or disables one button depending on whether watched EditTexts and TextViews hold text.
 * Callers chain setBtn, the add methods, the background setters and setType on a fresh builder,
 * then call build. build disables the button and attaches a TextWatcher to every view added so
 * far. Each text change rescans both lists into editTag and textTag and combines them with AND
 * when type is 0 or OR when type is 1. Enabling or disabling the button also switches its text
 * color and, if set, its background.
 */
package com.brideza.mydagong.mywork.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据type控制btn是否可用  两个方法
 */
public class BtnToTextListenerUtils {
    private Button btn;
    private List<EditText> editTextList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private int ableResColorId;
    private int unableResColorId;
    private int ableDrawableId;
    private int unableDrawableId;
    /**
     * 0 combines the two lists with AND and 1 with OR. For any other value no combined check runs,
     * and only the empty-text branches change the button.
     */
    private int type = 0;

    private BtnToTextListenerUtils() {
    }

    /**
     * Returns a new builder on each call, so every button needs its own chain ending in build.
     */
    public static BtnToTextListenerUtils getInstance() {
        return new BtnToTextListenerUtils();
    }

    /**
     * Results of the last list scans. They start false and keep their old value while their list
     * is empty, because the scan loop then does not run.
     */
    private boolean editTag = false;
    private boolean textTag = false;

    public BtnToTextListenerUtils setBtn(Button btn) {
        this.btn = btn;
        return this;
    }

    public BtnToTextListenerUtils addEditView(EditText editText) {
        editTextList.add(editText);
        return this;
    }

    public BtnToTextListenerUtils addTextView(TextView textView) {
        textViewList.add(textView);
        return this;
    }

    /**
     * setBtn must be called before this, since setBtnUnavailable uses btn right away. Views added
     * after build are included in later scans but get no watcher of their own.
     */
    public void build() {
        setBtnUnavailable();
        setWatcherType();
    }

    private void setWatcherType() {
        addEdittextListener();
        addTextViewListener();
    }

    private void addEdittextListener() {
        if (editTextList.size() > 0) {
            for (int i = 0; i < editTextList.size(); i++) {
                editTextList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Outside OR mode, emptying any watched field disables the button at once,
                        // without running the list checks.
                        if (s.length() == 0 && type != 1) {
                            setBtnUnavailable();
                            return;
                        }
                        // Rescans every watched view, not only the changed one, so the tags
                        // reflect the current state of both lists.
                        traversalTextViewList();
                        traversalEditTextList();
                        checkListStateWithType();
                    }
                });
            }
        }
    }

    private void checkListStateWithType() {
        if (type == 0) {
            checkListStateZero();
        } else if (type == 1) {
            checkListStateOne();
        }
    }

    private void addTextViewListener() {
        if (textViewList.size() > 0) {
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Unlike the EditText watcher, this empty check ignores type. In OR mode,
                        // clearing a TextView still disables the button until a later change runs
                        // the full check.
                        if (s.length() == 0) {
                            setBtnUnavailable();
                            return;
                        }

                        traversalTextViewList();
                        traversalEditTextList();
                        checkListStateWithType();

                    }
                });
            }
        }
    }

    /**
     * Sets textTag true after each non-empty view and stops with false at the first empty one.
     * Example: texts "a" then "" give true, then false, so textTag ends false.
     */
    private void traversalTextViewList() {
        for (int j = 0; j < textViewList.size(); j++) {
            if (textViewList.get(j).getText().length() == 0) {
                textTag = false;
                break;
            }
            textTag = true;
        }
    }

    private void traversalEditTextList() {
        for (int j = 0; j < editTextList.size(); j++) {
            if (editTextList.get(j).getText().length() == 0) {
                editTag = false;
                break;
            }
            editTag = true;
        }
    }

    /**
     * TextView和edittext列表一起检测时为 &
     */
    private void checkListStateZero() {
        // Only lists that contain views take part. With both lists empty no branch runs and the
        // button is left unchanged.
        if (editTextList.size() > 0 && textViewList.size() == 0) {
            checkBtn(editTag);
        } else if (editTextList.size() == 0 && textViewList.size() > 0) {
            checkBtn(textTag);
        } else if (editTextList.size() > 0 && textViewList.size() > 0) {
            // Example: editTag true and textTag false give false, so one empty list keeps the
            // button disabled.
            checkBtn((editTag & textTag));
        }
    }

    /**
     * TextView和edittext列表一起检测时为 ||
     */
    private void checkListStateOne() {
        if (editTextList.size() > 0 && textViewList.size() == 0) {
            checkBtn(editTag);
        } else if (editTextList.size() == 0 && textViewList.size() > 0) {
            checkBtn(textTag);
        } else if (editTextList.size() > 0 && textViewList.size() > 0) {
            // Example: editTag false and textTag true give true, so one fully filled list is
            // enough to enable the button.
            checkBtn((editTag || textTag));
        }
    }

    private void checkBtn(boolean tag) {
        if (tag) {
            // 满足条件 btn可用
            setBtnAvailable();
        } else {
            setBtnUnavailable();
        }
    }

    /**
     * Text becomes opaque white. A color resource, when set, wins over a drawable; with neither
     * set, the background is left unchanged.
     */
    private void setBtnAvailable() {
        btn.setEnabled(true);
        btn.setTextColor(0xFFFFFFFF);
        if (ableResColorId != 0) {
            // Resolves the color against the activity that AppManager reports as current, so such
            // an activity must exist when this runs.
            btn.setBackgroundColor(ContextCompat.getColor(AppManager.getAppManager().currentActivity(), ableResColorId));
        } else if (ableDrawableId != 0) {
            btn.setBackgroundResource(ableDrawableId);
        }
    }

    /**
     * Text becomes white with alpha 0x44 (68 of 255, about 27% opaque). The background follows the
     * same precedence as the enabled case, with a fixed opaque color as fallback.
     */
    private void setBtnUnavailable() {
        btn.setEnabled(false);
        btn.setTextColor(0x44FFFFFF);
        if (unableResColorId != 0) {
            btn.setBackgroundColor(ContextCompat.getColor(AppManager.getAppManager().currentActivity()
                    , unableResColorId));
        } else if (unableDrawableId != 0) {
            btn.setBackgroundResource(unableDrawableId);
        } else {
            btn.setBackgroundColor(0xffe9ebec);
        }
    }

    /**
     * A non-zero color resource set here overrides any drawable from setBtnAbleDrawBG, because
     * setBtnAvailable checks the color first; 0 counts as unset.
     */
    public BtnToTextListenerUtils setBtnAbleColorBG(@ColorRes int ableResColorId) {
        this.ableResColorId = ableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnUnableColorBG(@ColorRes int unableResColorId) {
        this.unableResColorId = unableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnAbleDrawBG(@DrawableRes int ableResColorId) {
        this.ableDrawableId = ableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnUnableDrawBG(@DrawableRes int unableResColorId) {
        this.unableDrawableId = unableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setType(int type) {
        this.type = type;
        return this;
    }



}
