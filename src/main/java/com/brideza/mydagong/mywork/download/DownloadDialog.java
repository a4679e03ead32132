/*
 * Non-cancelable dialog that shows download progress as a bar and a percentage text, inflated from
 * dialog_download. onCreate applies the window style first and then inflates the views, so
 * setProgress works only once the dialog has been created.
 */
package com.brideza.mydagong.mywork.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

public class DownloadDialog extends AlertDialog {

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private View view;
    private Context mContext;

    public DownloadDialog(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle();
        initView();
    }


    private void initView(){
        view=View.inflate(mContext,R.layout.dialog_download,null);
        mTextView=view.findViewById(R.id.mTextView);

        mProgressBar=view.findViewById(R.id.mProgressBar);
        setContentView(view);
    }

    private void setStyle() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The division comes first: a 1080-pixel-wide screen gives 1080 / 5 * 4 = 864.
        params.width = dm.widthPixels / 5 * 4;
    }

    /**
     * Values above 100 are clamped to 100, while lower values, negatives included, pass through
     * unchanged. Before onCreate the views are still null.
     */
    public void setProgress(int progress){
        if (progress >= 100){
            progress = 100;
        }
        mTextView.setText(progress+"%");
        mProgressBar.setProgress(progress);
    }

}
