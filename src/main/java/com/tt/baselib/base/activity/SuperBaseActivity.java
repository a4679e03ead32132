package com.tt.baselib.base.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.cn.zenlenix.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the screens: keeps each open activity in ActivityManager, offers swipe-back where the
 * screen supports it, short HUD messages, the status bar text mode, and a permission request whose
 * answer comes back in checkAllPermissionRequltAndReqcode.
 */
public abstract class SuperBaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    public String TAG = getClass().getSimpleName();
    protected BGASwipeBackHelper mSwipeBackHelper;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(isSupportSwipeBack());
        super.onCreate(savedInstanceState);
        // Fields marked @Autowired take the route's extras before the screen builds its views.
        ARouter.getInstance().inject(this);
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        dismissHUD();
        ActivityManager.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * Dark status bar text (true) for light screens, light text (false) for dark ones.
     */
    public void setStatusBarMode(boolean darkText) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public void showLoadingHUD(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void showSuccessHUD(String msg) {
        dismissHUD();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFailedHUD(String msg) {
        dismissHUD();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissHUD() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Closes the screen after the given milliseconds, leaving time to read a HUD message.
     */
    public void finishDelayed(int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, delayMillis);
    }

    /**
     * Asks for the permissions not yet granted; with all granted already, answers at once.
     */
    public void checkpermissions(List<String> permissions, int reqCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            checkAllPermissionRequltAndReqcode(true, reqCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), reqCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        checkAllPermissionRequltAndReqcode(allGranted, requestCode);
    }

    /**
     * Answer to checkpermissions: whether every permission asked for is granted, and the code.
     */
    public void checkAllPermissionRequltAndReqcode(boolean isAllGranted, int reqCode) {
    }
}
