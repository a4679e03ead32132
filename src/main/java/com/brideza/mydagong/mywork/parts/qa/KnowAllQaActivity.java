/*
 * Lists work questions page by page, either all of them or those of one recruit, and links to
 * asking a question and to a question's full replies. Intent extras set the recruit id and the
 * title. onResume always restarts at page one through QuestionPresenter, and onLoadMore requests
 * the next page until the page count last reported is reached. Answers arrive in
 * onQuestionsLoaded, which replaces the list on page one, appends otherwise, and toggles the empty
 * notice.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.utils.ToastUtils;

import java.util.List;

import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;

/**
 * The questions and answers about work ("知无不言"), in general or of one recruit (its id and the
 * place it was opened from): the questions page by page, newest first, asking one
 * (SendQuestionActivity), and a question's replies (MoreCommentActivity); back closes it.
 */
public class KnowAllQaActivity extends BaseMvpActivity implements QuestionView, LoadMoreListener {
    private QuestionPresenter questions;
    private QuestionAdapter adapter;
    private HaoRecyclerView questionList;
    private String recruitId;
    /**
     * One-based index of the page last requested.
     */
    private int pageIndex;
    /**
     * Page total from the latest answer. It stays 0 until one arrives, so an early load-more
     * request ends at once.
     */
    private int pageCount;

    public static void start(Context context) {
        // Type 0 with an empty recruit id and location, so the title falls back to my_QA.
        start(context, 0, "", "");
    }

    public static void start(Context context, int type, String recruitId, String location) {
        Intent intent = new Intent(context, KnowAllQaActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("RecruitId", recruitId);
        intent.putExtra("Location", location);
        // Needed because the caller may pass a Context that is not an activity.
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
        recruitId = getIntent().getStringExtra("RecruitId");
        TextView title = findViewById(R.id.tv_title);
        // A null or empty location shows the default title, and anything else shows the location.
        title.setText(location == null || location.isEmpty() ? getString(R.string.my_QA) : location);
        findViewById(R.id.iv_back).setOnClickListener(v -> closeActivity(this));
        // The question screen receives the recruit id and the title as currently shown.
        findViewById(R.id.tv_ask).setOnClickListener(v -> SendQuestionActivity.start(this, recruitId, title.getText().toString()));
        questionList = findViewById(R.id.rv_question);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.setLoadMoreListener(this);
        adapter = new QuestionAdapter(questionList);
        // The comment count ("有N条评论") opens all the question's replies.
        adapter.setChildClickListener((parent, child, position) -> {
            if (child.getId() == R.id.item_enterprise_forum_tv_comment_num) {
                // The item's id names the question whose replies are opened.
                MoreCommentActivity.launch(this, adapter.getItem(position).getId());
            }
        });
        questionList.setAdapter(adapter);
        questions = new QuestionPresenter(this, this);
    }

    /** The first page again each time the page shows, so a question just asked is listed. */
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the answer replace the list instead of appending to it.
        pageIndex = 1;
        questionList.refreshComplete();
        questions.loadQuestions(recruitId, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // With pageCount 3, load-more requests pages 2 and 3, then ends at the third call.
        if (pageIndex >= pageCount) {
            questionList.loadMoreEnd();
        } else {
            // Pre-increment, so pageIndex already names the page being fetched when its answer
            // arrives.
            questions.loadQuestions(recruitId, ++pageIndex);
        }
    }

    @Override
    public void onQuestionsLoaded(List<QuestionInfo> list, int pageCount) {
        // Each answer updates the total, so a change on the server affects when paging stops.
        this.pageCount = pageCount;
        // Page 1 replaces the data, and later pages append in arrival order.
        if (pageIndex == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        questionList.loadMoreComplete();
        // The empty notice depends on the adapter's total count, not on the size of this page.
        findViewById(R.id.tv_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(String message) {
        showLoading();
    }

    @Override
    public void onSendResult(boolean success, String msg) {
    }
}
