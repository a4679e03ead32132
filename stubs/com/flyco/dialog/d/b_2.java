// Stand-in for FlycoDialog (not served): the normal alert dialog (title, content, one to three
// buttons) under its obfuscated name and setters.
package com.flyco.dialog.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class b_2 extends Dialog {
    protected String title = "温馨提示";
    protected String content = "";
    protected boolean titleShow = true;
    protected int contentGravity = Gravity.CENTER_VERTICAL;
    protected int btnNum = 2;
    protected String[] btnTexts = {"取消", "确定", "继续"};
    protected int[] btnColors = {Color.parseColor("#8A000000"), Color.parseColor("#8A000000"),
            Color.parseColor("#8A000000")};
    protected float cornerRadiusDp = 3;
    protected float contentTextSizeSp = 14.5f;
    protected float titleTextSizeSp = 17;
    protected int titleGravity = Gravity.CENTER_VERTICAL;
    protected OnBtnClickL[] listeners = new OnBtnClickL[3];
    /** The single button's text and colour (a one-argument call sets them, as in flyco). */
    protected String middleText = "继续";
    protected int middleColor = Color.parseColor("#8A000000");
    private boolean singleButton;
    private LinearLayout buttons;

    public b_2(Context context) {
        super(context);
    }

    /**
     * Title; the callers' one-string call after c(1) names the single button instead (the
     * obfuscated title and one-text button calls share this signature).
     */
    public b_2 a(String title) {
        if (singleButton) {
            this.middleText = title;
        } else {
            this.title = title;
        }
        return this;
    }

    /** Content. */
    public b_2 b(String content) {
        this.content = content;
        return this;
    }

    /** Whether the title shows. */
    public b_2 a(boolean show) {
        this.titleShow = show;
        return this;
    }

    /** Gravity of the content. */
    public b_2 b(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    /** Title text size in sp. */
    public b_2 a(float size) {
        this.titleTextSizeSp = size;
        return this;
    }

    /** Title gravity. */
    public b_2 d(int gravity) {
        this.titleGravity = gravity;
        return this;
    }

    /** The content centred under the title (the second style). */
    public b_2 d() {
        this.contentGravity = Gravity.CENTER;
        return this;
    }

    /** Content text size in sp. */
    public b_2 b(float size) {
        this.contentTextSizeSp = size;
        return this;
    }

    /** Number of buttons, 1 to 3. */
    public b_2 c(int num) {
        this.btnNum = Math.max(1, Math.min(3, num));
        this.singleButton = btnNum == 1;
        return this;
    }

    /** Button texts, left to right. */
    public b_2 a(String... texts) {
        if (texts.length == 1) {
            middleText = texts[0];
        }
        System.arraycopy(texts, 0, btnTexts, 0, Math.min(texts.length, 3));
        return this;
    }

    /** Button text colours, left to right. */
    public b_2 a(int... colors) {
        if (colors.length == 1) {
            middleColor = colors[0];
        }
        System.arraycopy(colors, 0, btnColors, 0, Math.min(colors.length, 3));
        return this;
    }

    /** Touching outside leaves the dialog open. */
    public b_2 e() {
        setCanceledOnTouchOutside(false);
        return this;
    }

    /** Corner radius in dp. */
    public b_2 e(float radius) {
        this.cornerRadiusDp = radius;
        return this;
    }

    /** Button listeners, left to right; a button without one only dismisses. */
    public void a(OnBtnClickL... l) {
        System.arraycopy(l, 0, listeners, 0, Math.min(l.length, 3));
    }

    // The library's own setter names, as some callers write them.

    public b_2 content(String content) {
        return b(content);
    }

    public b_2 btnNum(int num) {
        return c(num);
    }

    public b_2 isTitleShow(boolean show) {
        return a(show);
    }

    public b_2 cornerRadius(float radius) {
        return e(radius);
    }

    public b_2 btnText(String... texts) {
        return a(texts);
    }

    public b_2 contentGravity(int gravity) {
        return b(gravity);
    }

    public b_2 btnTextColor(int... colors) {
        return a(colors);
    }

    public void setOnBtnClickL(OnBtnClickL... l) {
        a(l);
    }

    /** A view a subclass shows under the content (null for none). */
    protected View createExtraView(Context context) {
        return null;
    }

    /** The button of this index once shown (null before). */
    public TextView getButton(int index) {
        return buttons == null ? null : (TextView) buttons.getChildAt(index);
    }

    /** Builds the view anew, so each show has the content, buttons and listeners set last. */
    @Override
    public void show() {
        if (buttons == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(build());
        super.show();
    }

    private View build() {
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 24, 32, 8);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp,
                c.getResources().getDisplayMetrics()));
        root.setBackground(bg);
        if (titleShow) {
            TextView t = new TextView(c);
            t.setText(title);
            t.setTextColor(Color.BLACK);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
            t.setGravity(titleGravity);
            root.addView(t);
        }
        TextView body = new TextView(c);
        body.setText(content);
        body.setGravity(contentGravity);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSizeSp);
        body.setTextColor(Color.parseColor("#383838"));
        body.setPadding(0, 24, 0, 24);
        root.addView(body);
        View extra = createExtraView(c);
        if (extra != null) {
            root.addView(extra);
        }
        buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < btnNum; i++) {
            TextView b = new TextView(c);
            b.setText(btnNum == 1 ? middleText : btnTexts[i]);
            b.setTextColor(btnNum == 1 ? middleColor : btnColors[i]);
            b.setPadding(32, 24, 32, 24);
            final OnBtnClickL l = listeners[btnNum == 1 ? 0 : i];
            b.setOnClickListener(v -> {
                if (l != null) {
                    l.onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(b);
        }
        root.addView(buttons);
        return root;
    }
}
