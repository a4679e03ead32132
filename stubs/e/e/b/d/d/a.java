// Stand-in for the FlycoDialog library (obfuscated e.e.b.*, not served): the base alert dialog.
// It holds a title, a message and up to three buttons; a subclass lays them out in a() and
// styles them in b(), which runs each time the dialog is shown.
package e.e.b.d.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public abstract class a<T extends a<T>> extends Dialog {
    /** The context the dialog was made with. */
    protected Context b_3;
    /** The container the subclass fills in a(). */
    protected LinearLayout s;
    /** Title and message. */
    protected TextView t, y;
    /** The button row and its left, right and middle buttons. */
    protected LinearLayout I;
    protected TextView J, K, L;
    /** Title colour and size (sp), whether the title shows. */
    protected int v = Color.parseColor("#61AEDC");
    protected float w = 22;
    protected boolean x = true;
    /** Message colour, size (sp) and gravity. */
    protected int B = Color.parseColor("#383838");
    protected float C = 17;
    protected int A = Gravity.CENTER_VERTICAL;
    /** Number of buttons (1 to 3). */
    protected int D = 2;
    /** Left, right and middle button text colours. */
    protected int P = Color.parseColor("#8a000000"), Q = Color.parseColor("#8a000000"), R = Color.parseColor("#8a000000");
    /** Pressed button colour, corner radius (dp) and background colour. */
    protected int V = Color.parseColor("#E3E3E3");
    protected float Z = 3;
    protected int a0 = Color.WHITE;

    private String title = "温馨提示";
    private String message;
    private float buttonTextSize = 15f;
    private String leftText = "取消", rightText = "确定", middleText = "继续";
    private OnBtnClickL leftAction, rightAction, middleAction;
    private float widthScale = 0.88f;

    public a(Context context) {
        super(context);
        b_3 = context;
        s = new LinearLayout(context);
        s.setOrientation(LinearLayout.VERTICAL);
        t = new TextView(context);
        y = new TextView(context);
        I = new LinearLayout(context);
        I.setOrientation(LinearLayout.HORIZONTAL);
        J = button(context);
        K = button(context);
        L = button(context);
    }

    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /** Builds the dialog's view from the fields above. */
    public abstract View a();

    /** Applies texts, colours and click actions; runs on every show. */
    public void b() {
        t.setText(title);
        t.setTextColor(v);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, w);
        t.setVisibility(x ? View.VISIBLE : View.GONE);
        y.setText(message);
        y.setTextColor(B);
        y.setTextSize(TypedValue.COMPLEX_UNIT_SP, C);
        y.setGravity(A);
        J.setText(leftText);
        K.setText(rightText);
        L.setText(middleText);
        J.setTextColor(P);
        K.setTextColor(Q);
        L.setTextColor(R);
        for (TextView button : new TextView[]{J, K, L}) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }
        J.setOnClickListener(click(leftAction));
        K.setOnClickListener(click(rightAction));
        L.setOnClickListener(click(middleAction));
    }

    private View.OnClickListener click(OnBtnClickL action) {
        return view -> {
            if (action != null) {
                action.onBtnClick();
            } else {
                dismiss();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = (int) (b_3.getResources().getDisplayMetrics().widthPixels * widthScale);
        setContentView(a(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        b();
    }

    /** dp to pixels. */
    protected int a(float dp) {
        return (int) (dp * b_3.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Width as a share of the screen width. */
    public T b(float scale) {
        widthScale = scale;
        return self();
    }

    /** The message. */
    public T a(String content) {
        message = content;
        return self();
    }

    /** The title. */
    public T b(String text) {
        title = text;
        return self();
    }

    /** Whether the title shows. */
    public T a(boolean show) {
        x = show;
        return self();
    }

    /** The message gravity. */
    public T b(int gravity) {
        A = gravity;
        return self();
    }

    /** The message text size in sp. */
    public T c(float size) {
        C = size;
        return self();
    }

    /** The corner radius in dp. */
    public T d(float radius) {
        Z = radius;
        return self();
    }

    /** How many buttons show (1 to 3). */
    public T a(int num) {
        if (num < 1 || num > 3) {
            throw new IllegalArgumentException("btnNum is [1,3]!");
        }
        D = num;
        return self();
    }

    /** Button texts: one is the middle button; two are left and right; three are left, right, middle. */
    public T a(String[] texts) {
        String[] slots = slots(texts, leftText, rightText, middleText);
        leftText = slots[0];
        rightText = slots[1];
        middleText = slots[2];
        return self();
    }

    /** Button text colours, ordered as in a(String[]). */
    public T a(int[] colors) {
        Integer[] boxed = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            boxed[i] = colors[i];
        }
        Integer[] slots = slots(boxed, P, Q, R);
        P = slots[0];
        Q = slots[1];
        R = slots[2];
        return self();
    }

    /** Button actions, ordered as in a(String[]); a button without one closes the dialog. */
    public T a(OnBtnClickL[] actions) {
        OnBtnClickL[] slots = slots(actions, leftAction, rightAction, middleAction);
        leftAction = slots[0];
        rightAction = slots[1];
        middleAction = slots[2];
        return self();
    }

    private static <E> E[] slots(E[] given, E left, E right, E middle) {
        E[] out = java.util.Arrays.copyOf(given, 3);
        if (given.length < 1 || given.length > 3) {
            throw new IllegalArgumentException("range is [1,3]!");
        }
        out[0] = given.length == 1 ? left : given[0];
        out[1] = given.length == 1 ? right : given[1];
        out[2] = given.length == 1 ? given[0] : given.length == 3 ? given[2] : middle;
        return out;
    }
}
