/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes each crash as
 * JSON, with device and app details, to a log file on external storage before killing the process.
 * init must run first: it keeps the context and the previous default handler, then registers this
 * one. uncaughtException passes the throwable to handlerException, which renders the trace and
 * reports it from a new thread, while the crashing thread waits and then ends the process.
 */
package com.brideza.mydagong.mywork.exception;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.cn.zenlenix.utils.GsonUtils;
import com.socks.library.KLog;
import com.tt.baselib.utils.DateUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * 异常错误
 *
 */
public class BaseCatchException implements Thread.UncaughtExceptionHandler {
    private String TAG = getClass().getSimpleName();

    private static BaseCatchException mInstance;
    private Thread.UncaughtExceptionHandler mDefaultException;

    private Context mContext;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static BaseCatchException getInstance() {
        if (mInstance == null) {
            mInstance = new BaseCatchException();
        }
        return mInstance;
    }

    /**
     * Must be called before any crash is to be caught; the earlier handler is kept so it can still
     * be used when there is nothing to report.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        //获取系统默认的uncaughtexception处理器
        this.mDefaultException = Thread.getDefaultUncaughtExceptionHandler();

        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Returns false only for a null throwable; otherwise it renders the trace into a string,
     * starts the report thread and returns true at once.
     */
    private boolean handlerException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);

        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Prints each cause's trace in turn after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        final String msg = writer.toString();

        // The report runs on a fresh thread that prepares its own Looper, giving Android calls
        // made there a message loop.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                // sendErrorMessage kills the process once it has written the log.
                sendErrorMessage(msg);
                KLog.e(TAG, msg);
                Looper.loop();
            }
        }.start();
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The earlier handler is used only for a null throwable when one was saved; every other
        // case waits and then kills the process.
        if (!handlerException(ex) && mDefaultException != null) {
            mDefaultException.uncaughtException(thread, ex);
        } else {
            try {
                // The five-second wait gives the report thread time to write the log before the
                // process is ended.
                Thread.sleep(5000);
            } catch (InterruptedException interruptedException) {
                KLog.e(TAG, "全局异常" + interruptedException.getMessage());
                sendErrorMessage(interruptedException.getMessage());
            } catch (Exception exception) {
                sendErrorMessage(exception.getMessage());
                KLog.e(TAG, "全局异常: " + exception.getMessage());
            }
            // Ends the process whether or not the report thread has finished.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 将错误信息保存到指定的目录下
     */
    public void sendErrorMessage(String errorMsg) {
        try {
            ExceptionBean exceptionBean = new ExceptionBean();
            String buildBrand;
            String buildBrandModel;
            String buildOSVersion;

            // A failure while filling in details is only printed, so the JSON is still written
            // with whatever fields were set.
            try {
                ExceptionBean.App app = new ExceptionBean.App();
                app.setAppVersionName("5.5.8");
                app.setAppVersionCode(558);

                exceptionBean.setApp(app);
                buildBrand = Build.BRAND;
                buildBrandModel = Build.MODEL;
                buildOSVersion = Build.VERSION.RELEASE;
                ExceptionBean.Devices devices = new ExceptionBean.Devices();
                devices.setBuildBrand(buildBrand);
                devices.setBuildBrandModel(buildBrandModel);
                devices.setDeviceSoftwareVersion(buildOSVersion);
                exceptionBean.setDevices(devices);
                exceptionBean.setErrorMsg(errorMsg);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String error = GsonUtils.jsonBeanToString(exceptionBean);
            String external = Environment.getExternalStorageDirectory().getAbsolutePath();
            File lfile = new File(external + "/TT/LOGS/");
            // mkdirs also creates missing parent folders; if it fails, opening the file below
            // throws an IOException.
            if (!lfile.exists()) {
                lfile.mkdirs();
            }
            File logFile = new File(lfile.getAbsolutePath(), "/logs.txt");
            // Append mode adds each report after earlier ones instead of replacing the file.
            BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"));

            String date = DateUtil.convertDateToStr(new Date());

            // Each entry is a date line, the JSON line, then a blank line separating it from the
            // next entry.
            bos.write(date + "\n" + error + "\n\n");
            bos.flush();
            bos.close();
            KLog.i(TAG, "logFile path = " + logFile.getAbsolutePath());
            KLog.e(TAG, "error = " + error);
        } catch (IOException e) {
            e.printStackTrace();
            KLog.i(TAG, "log path 路径错误 ");
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
