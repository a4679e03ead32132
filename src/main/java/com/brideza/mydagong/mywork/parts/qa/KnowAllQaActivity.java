package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;

/**
 * The questions and answers about work ("知无不言"), in general or of one recruit (its id and the
 * place it was opened from); back closes it.
 */
public class KnowAllQaActivity extends BaseMvpActivity {

    public static void start(Context context) {
        start(context, 0, "", "");
    }

    public static void start(Context context, int type, String recruitId, String location) {
        Intent intent = new Intent(context, KnowAllQaActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("RecruitId", recruitId);
        intent.putExtra("Location", location);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_know_all_qa;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String location = getIntent().getStringExtra("Location");
        TextView title = findViewById(R.id.tv_title);
        title.setText(location == null || location.isEmpty() ? getString(R.string.my_QA) : location);
        findViewById(R.id.iv_back).setOnClickListener(v -> closeActivity(this));
    }
}
