/*
 * Enables a button when any watched source has content: an EditText or TextView with text, or a
 * model list with items. Callers chain setBtn, which disables the button at once, then the add
 * methods and the optional background and text-color setters, and finally call build. build
 * attaches the watchers and runs a first model check. Each source group keeps one flag; getTag
 * collects flags only for groups that were added, and checkbtn enables the button if any of them
 * is true. modelWatcher(List...) replaces the model lists and checks again, for when their
 * contents change.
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

import com.brideza.mydagong.mywork.WodedagongApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * btn是否可用 主要根据每个条件
 * 只要一个条件为真 btn可用
 */
public class BtnToTextListenerUtils2 {
    private BtnToTextListenerUtils2() {
    }

    /**
     * Returns a new builder on each call, so each button needs its own chain.
     */
    public static BtnToTextListenerUtils2 getInstance() {
        return new BtnToTextListenerUtils2();
    }

    private Button btn;
    private boolean modelTag = false;
    private List<EditText> editTextList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Keeps the caller's list references, so items added to them later are counted on the next
     * modelWatcher call.
     */
    private List<List<?>> tModels = new ArrayList<>();
    private int resEnableDraw;
    private int resDisableDraw;
    private int enColor;
    private int disColor;

    private boolean editTag = false;
    private boolean TextTag = false;

    /**
     * Disables the button right away, so it starts disabled even before build or any text change.
     */
    public BtnToTextListenerUtils2 setBtn(Button btn) {
        this.btn = btn;
        btn.setEnabled(false);
        return this;
    }

    public BtnToTextListenerUtils2 addEditView(EditText editText) {
        editTextList.add(editText);
        return this;
    }

    public BtnToTextListenerUtils2 addEModel(List<?> objects) {
        tModels.add(objects);
        return this;
    }

    public BtnToTextListenerUtils2 addTextView(TextView textView) {
        textViewList.add(textView);
        return this;
    }

    /**
     * Watchers go only on views added before this call. modelWatcher then checks the button once
     * if model lists were added; with no models there is no initial check.
     */
    public void build() {
        setWatcher();
    }

    public BtnToTextListenerUtils2 addEnBackground(@DrawableRes int resDraw) {
        this.resEnableDraw = resDraw;
        return this;
    }

    public BtnToTextListenerUtils2 addDisBackground(@DrawableRes int resDraw) {
        this.resDisableDraw = resDraw;
        return this;
    }

    public BtnToTextListenerUtils2 addTextEnableColor(@ColorRes int color) {
        this.enColor = color;
        return this;
    }

    public BtnToTextListenerUtils2 addTextisableColor(@ColorRes int color) {
        this.disColor = color;
        return this;
    }

    /**
     * 设置旁观者
     */
    private void setWatcher() {
        editWatcher();
        textWatcher();
        modelWatcher();
    }

    /**
     * 初始化model是否为空
     */
    public void modelWatcher() {
        // modelTag becomes true at the first non-empty list and stays false if every list is
        // empty. Example: [], [x] set false, then true and stop.
        if (!tModels.isEmpty()) {
            for (List<?> tModel : tModels) {
                if (tModel.size() > 0) {
                    //有一个成立即可
                    modelTag = true;
                    break;
                }
                modelTag = false;
            }
            checkListState();
        }
    }


    /**
     * 根据传入的model列表检测是否不为空
     */
    public void modelWatcher(List<?>... ms) {
        // Replaces the stored model lists with the arguments. Called with none, tModels becomes
        // empty and modelTag false without a check, and models then drop out of getTag.
        tModels.clear();
        tModels.addAll(Arrays.asList(ms));
        if (!tModels.isEmpty()) {
            for (List<?> tModel : tModels) {
                if (tModel.size() > 0) {
                    //有一个成立即可
                    modelTag = true;
                    break;
                }
                modelTag = false;
            }
            checkListState();
            return;
        }
        modelTag = false;
    }

    /**
     * 旁观者textview
     */
    private void textWatcher() {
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
                        // Any TextView with text makes TextTag true (OR within the list), so it
                        // stays true while another view in the list has text. An emptied view
                        // disables the button first; the full check can enable it again if any
                        // condition still holds.
                        TextTag = hasText(textViewList);
                        if (s.length() == 0) {
                            setBtnUnavailable();
                        }
                        checkListState();
                    }
                });
            }
        }
    }

    /**
     * 旁观者edittext
     */
    private void editWatcher() {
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
                        // Same as the TextView case: editTag is recomputed, then the full check can
                        // enable the button again.
                        editTag = hasText(editTextList);
                        if (s.length() == 0) {
                            setBtnUnavailable();
                        }
                        checkListState();
                    }
                });
            }
        }
    }


    /**
     * True as soon as one view has text; false for an empty list or when all views are empty.
     */
    private static boolean hasText(List<? extends TextView> views) {
        for (TextView view : views) {
            if (view.getText().length() != 0) {
                return true;
            }
        }
        return false;
    }

    private void checkListState() {
        Boolean[] tag = getTag();
        checkbtn(tag);
    }

    /**
     * Order is edit, text, model, each added only for a group with members. Watchers exist only
     * for non-empty lists, and modelWatcher checks only when tModels is non-empty, so each path
     * here has at least one flag.
     */
    private Boolean[] getTag() {
        ArrayList<Boolean> temp = new ArrayList<>();
        if (!editTextList.isEmpty()) {
            temp.add(editTag) ;
        }

        if (!textViewList.isEmpty()) {
            temp.add(TextTag) ;
        }

        if (!tModels.isEmpty()) {
            temp.add(modelTag) ;
        }

        return temp.toArray(new Boolean[0]);
    }

    private void checkbtn(Boolean[] tags) {
        // Seeding with tags[0] and OR-ing every flag gives true if any flag is true. Example:
        // [false, true, false] gives true, so the button is enabled.
        boolean available = tags[0];
        for (boolean tag : tags) {
            available = available || tag;
        }
        if (available) {
            setBtnAvailable();
        } else {
            setBtnUnavailable();
        }
    }

    /**
     * Background and text color change only when a non-zero resource was given, resolved against
     * the application instance. The enabled state is set every time.
     */
    private void setBtnAvailable() {
        if (resEnableDraw != 0) {
            btn.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), resEnableDraw));
        }
        if (enColor != 0) {
            btn.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), enColor));
        }
        btn.setEnabled(true);
    }

    /**
     * Mirrors setBtnAvailable with the disabled resources. A resource left at 0 keeps the button's
     * current look, and only the enabled state changes.
     */
    private void setBtnUnavailable() {
        if (resDisableDraw != 0) {
            btn.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), resDisableDraw));
        }
        if (disColor != 0) {
            btn.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), disColor));
        }
        btn.setEnabled(false);
    }
}
