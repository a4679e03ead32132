/*
 * Binds each QuestionInfo to one forum-post row, filling the author, enterprise name, category
 * label, essence icon, text, time, avatar, image grid, nested replies, like list, official answer,
 * comment counts and an inline comment box. fillData sets each conditionally shown view in both of
 * its branches, because recycled rows would otherwise keep the previous item's state. The userName
 * value, supplied through setUserName, decides whether the like button appears as already used.
 * Text typed into the comment box flows through a per-row TextWatcher into the bound QuestionInfo,
 * and tapping a reply opens MoreCommentActivity for that question.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.MoreCommentActivity;
import com.brideza.mydagong.mywork.entity.PraiseInfo;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.utils.KeyBoardUtil;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.utils.TransitionTime;
import com.brideza.mydagong.mywork.parts.qa.NoScrollGridView;
import com.brideza.mydagong.mywork.parts.qa.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BGARecyclerViewAdapter<QuestionInfo> {
    private ImageLoaderTools mImageLoader;
    /**
     * Compared against each PraiseInfo's SeekerID in fillData; while it is null, no row is marked
     * as liked.
     */
    private String userName;
    private ViewGroup.LayoutParams layoutParams;

    public QuestionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_enterprise_question);
        mImageLoader = ImageLoaderTools.getInstance(mContext);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Registers these child views for the adapter's item-child click callbacks, so taps on them
     * reach the listener set on this adapter rather than being handled here.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_comment_view_tv);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_see_comment);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_rlv);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_send_btn);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_view_view);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_comment_num);
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, final QuestionInfo questionInfo) {

        // 企业名
        if (StringUtils.isEmpty(questionInfo.getEnterpriseName())) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_enterprise_name, View.GONE);
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_enterprise_name, questionInfo.getEnterpriseName());
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_enterprise_name, View.VISIBLE);
        }
        // 点赞列表
        List<PraiseInfo> praiseInfoList = questionInfo.getPraiseList();

        // The like button is reset to its default label and enabled state on every bind, so the
        // loop below only has to switch it off for a match.
        TextView item_enterprise_forum_tv_see_comment = bgaViewHolderHelper.getView(R.id.item_enterprise_forum_tv_see_comment);
        item_enterprise_forum_tv_see_comment.setText("赞");
        item_enterprise_forum_tv_see_comment.setEnabled(true);
        if ((praiseInfoList != null) && (praiseInfoList.size() > 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PraiseInfo pi : praiseInfoList) {
                // The getUserName() check skips the match when no user is set. A match shows "已点赞"
                // and disables the button, which every bind first sets back to "赞" and enabled.
                if (getUserName() != null && pi.SeekerID.equals(getUserName())) {
                    item_enterprise_forum_tv_see_comment.setText("已点赞");
                    item_enterprise_forum_tv_see_comment.setEnabled(false);
                }
                // Each name is followed by the separator, including the last one, so praisers A
                // and B with Filed2 "5" produce "A、B、等5人觉的很赞".
                stringBuilder.append(pi.SeekerName).append("、");
            }
            // The divider shown here can be hidden again further down by the comment-count block
            // when Filed1 is empty or zero, so that later step decides its final state.
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.VISIBLE);
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_prise_list, stringBuilder.toString() + "等" + questionInfo.getFiled2() + "人觉的很赞");
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_prise_list, "");
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.GONE);
        }

        // A Filed4 of "1", "2" or "3" picks its own label, any other non-empty value gets the
        // fourth label, and an empty value falls back to the same label as "1".
        if (!TextUtils.isEmpty(questionInfo.getFiled4())) {
            String type;
            if (questionInfo.getFiled4().equals("1")) {
                type = "问情况";
            } else if (questionInfo.getFiled4().equals("2")) {
                type = "问吃住";
            } else if (questionInfo.getFiled4().equals("3")) {
                type = "晒工资";
            } else {
                type = "晒妹子";
            }
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_type, type);
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_type, "问情况");
        }

        if (questionInfo.getIsEssence() == 1) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_essence, View.VISIBLE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_essence, View.GONE);
        }
        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_name, questionInfo.getTrueName());
        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_content, questionInfo.getQuestion());

        if ((questionInfo.getReplieList() != null) && (questionInfo.getReplieList().size() > 0)) {
            final NoScrollListView item_enterprise_forum_recyc = bgaViewHolderHelper.getView(R.id.item_enterprise_forum_recyc);
            item_enterprise_forum_recyc.setVisibility(View.VISIBLE);

            // A new reply adapter is built on every bind, so the nested list never shows a reply
            // list from a previously bound question.
            MyQuestionAdapter myQuestionAdapter = new MyQuestionAdapter(mContext, false);
            item_enterprise_forum_recyc.setAdapter(myQuestionAdapter);
            myQuestionAdapter.setDatas(questionInfo.getReplieList());
            // Every reply row opens the same screen with this question's oid as "question_id"; the
            // tapped position is not used.
            item_enterprise_forum_recyc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, MoreCommentActivity.class);
                    intent.putExtra("question_id", questionInfo.getOid());
                    mContext.startActivity(intent);
                }
            });
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_recyc, View.GONE);
        }
        String time = questionInfo.getCreateDate().replace("/", "-");
        if (!TextUtils.isEmpty(time)) {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(time)));
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_time, "");
        }
        // 问题加载图片
        if (!TextUtils.isEmpty(questionInfo.getWorkID())) {
            // WorkID holds image entries separated by "|"; for example "a|b|c" splits into three
            // entries and gives a three-column grid.
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_img_layout, View.VISIBLE);
            List<String> list = new ArrayList<>();
            String[] openings = questionInfo.getWorkID().split("\\|");
            NoScrollGridView item_entetprise_rv = bgaViewHolderHelper.getView(R.id.item_enterprise_forum_rv);
            NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, true, mImageLoader);
            item_entetprise_rv.setAdapter(nineImageAdapter);
            // Two images get two columns, one image gets one column, and three or more get three
            // columns.
            if (openings.length == 2) {
                item_entetprise_rv.setNumColumns(2);
            } else if (openings.length > 2) {
                item_entetprise_rv.setNumColumns(3);
            } else if (openings.length == 1) {
                item_entetprise_rv.setNumColumns(1);
            }
            // When images are present the rlv view is hidden, and it is shown again in the else
            // branch for posts without images.
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_rlv, View.GONE);
            for (int i = 0; i < openings.length; i++) {
                list.add(openings[i]);
            }
            nineImageAdapter.setDatas(list);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_img_layout, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_rlv, View.VISIBLE);
        }
        // 是否有官方回复
        if (TextUtils.isEmpty(questionInfo.getAnswer())) {
            // The answer text is set after this check whether or not it is empty, but its
            // container and arrow are visible only when an answer exists.
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_gf, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_arrow, View.GONE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_gf, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_arrow, View.VISIBLE);
        }
        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_gf_content, questionInfo.getAnswer());

        // 评论数
        if (TextUtils.isEmpty(questionInfo.getFiled1())) {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "有0条评论");
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
        } else {
            // When Filed1 is non-empty it must hold an integer string, since Integer.parseInt
            // throws NumberFormatException on anything else.
            if (Integer.parseInt(questionInfo.getFiled1()) == 0) {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
                bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
            } else {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "我也来说一句");
            }
            // Counts above three switch to the "view all" wording; for example, Filed1 "5" gives
            // "查看全部5条评论" and the button reads "我也来说一句".
            if (Integer.parseInt(questionInfo.getFiled1()) > 3) {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "查看全部" + questionInfo.getFiled1() + "条评论");
            } else {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "有" + questionInfo.getFiled1() + "条评论");
            }

        }
        // The isEmpty checks run before each parseInt so that an empty Filed2 or Filed1 counts as
        // no likes or comments; the view shows when either count is positive.
        if ((!TextUtils.isEmpty(questionInfo.getFiled2()) && (Integer.parseInt(questionInfo.getFiled2()) > 0)) || (!TextUtils.isEmpty(questionInfo.getFiled1()) && (Integer.parseInt(questionInfo.getFiled1()) > 0))) {
            bgaViewHolderHelper.setVisibility(R.id.view, View.VISIBLE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.view, View.GONE);
        }
        final EditText questionEditText = bgaViewHolderHelper.getView(R.id.item_enterprise_forum_comment_et);
        // The watcher attached during an earlier bind is kept in a tag keyed by the EditText id.
        // Removing it here stops a recycled row from writing typed text into a QuestionInfo it no
        // longer shows.
        Object oldWatcher = questionEditText.getTag(R.id.item_enterprise_forum_comment_et);
        if (oldWatcher instanceof TextWatcher) {
            questionEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            questionEditText.setTag(R.id.item_enterprise_forum_comment_et, null);
        }
        // The isShowSend flag on the item chooses between the open input box with its keyboard and
        // the plain comment prompt.
        if (questionInfo.isShowSend()) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_et, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_tv, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_view, View.VISIBLE);

            final Button button = bgaViewHolderHelper.getView(R.id.item_enterprise_forum_send_btn);

            questionEditText.requestFocus();
            questionEditText.setFocusableInTouchMode(true);
            questionEditText.setFocusable(true);
            KeyBoardUtil.KeyBoard(questionEditText, "open");
            // The send button starts disabled on each bind and is enabled only once the watcher
            // sees non-empty text.
            button.setEnabled(false);
            TextWatcher commentWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only non-empty text is copied into the item's comment, so emptying the field
                    // disables the button but leaves the last stored comment unchanged.
                    if (s.toString().length() > 0) {
                        button.setEnabled(true);
                        questionInfo.setComment(s.toString());
                    } else {
                        button.setEnabled(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            questionEditText.addTextChangedListener(commentWatcher);
            // The watcher is stored under the same tag key that the removal step reads at the next
            // bind of this row.
            questionEditText.setTag(R.id.item_enterprise_forum_comment_et, commentWatcher);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_et, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_tv, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_view, View.GONE);
            // The field is cleared after the old watcher has been removed, so this reset does not
            // fire the previous item's watcher.
            questionEditText.setText("");
        }
        // A post with no photo gets the bundled default avatar; otherwise the image URL is built
        // from the seekerpic setting and the photo value.
        if (TextUtils.isEmpty(questionInfo.getUserPhoto())) {
            bgaViewHolderHelper.setImageResource(R.id.item_enterprise_forum_header, R.drawable.touxiang);
        } else {

            mImageLoader.displayImage(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, questionInfo.getUserPhoto()), ((ImageView) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_header)));
        }
    }

}
