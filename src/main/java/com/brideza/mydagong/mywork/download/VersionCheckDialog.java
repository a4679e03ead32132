/*
 * Non-cancelable dialog that shows a version string and an update log and offers update-later and
 * update-now buttons, whose clicks go to a VersionCheckClickListener. The texts and the later
 * button's visibility are fixed in the constructor and applied in onCreate. onCreate styles the
 * window, inflates dialog_version_check, fills the views and wires the clicks, in that order.
 * Neither button dismisses the dialog itself; what happens next is up to the listener.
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
import com.brideza.mydagong.mywork.download.listener.VersionCheckClickListener;

public class VersionCheckDialog extends AlertDialog {

    private ProgressBar mProgressBar;
    String updateCodeStr ;
    String updateLogStr ;
    private TextView updateCode;
    private TextView updateLog;
    private TextView updateLater;
    private TextView updateNow;

    boolean updateLaterStatus;
    private View view;
    private Context mContext;
    VersionCheckClickListener lisenter;

    /**
     * When updateLaterStatus is false, the later button is hidden, so of the two buttons only
     * update-now is offered.
     */
    public VersionCheckDialog(Context context, boolean updateLaterStatus,String updateCodeStr,String updateLogStr) {
        super(context);
        mContext=context;
        this.updateLaterStatus =updateLaterStatus;
        this.updateCodeStr =updateCodeStr;
        this.updateLogStr =updateLogStr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle();
        initView();
        initData();
    }

    private void initData() {
        // The listener field is read on each click, so setLisenter can be called before or after
        // the dialog is shown; with no listener set, clicks do nothing.
        updateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisenter != null){

                    lisenter.clickUpdateLater();
                }
            }
        });

        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisenter != null){
                    lisenter.clickUpdateNow();
                }
            }
        });

    }

    public VersionCheckClickListener  getLisenter() {
        return lisenter;
    }
    public void setLisenter(VersionCheckClickListener  lisenter) {
        this.lisenter=lisenter;
    }

    private void initView(){
        view=View.inflate(mContext,R.layout.dialog_version_check,null);
        updateCode=view.findViewById(R.id.update_code);
        updateLog=view.findViewById(R.id.update_log);
        updateLater=view.findViewById(R.id.update_later);
        updateNow=view.findViewById(R.id.update_now);
        setContentView(view);
        updateCode.setText(updateCodeStr);
        updateLog.setText(updateLogStr);
        if(updateLaterStatus){
            updateLater.setVisibility(View.VISIBLE);
        }else{
            updateLater.setVisibility(View.GONE);
        }

    }

    private void setStyle() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Same sizing as DownloadDialog: four fifths of the screen width, dividing first.
        params.width = dm.widthPixels / 5 * 4;
    }

}
