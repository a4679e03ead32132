/*
 * Binds each QuestionInfo into an item_enterprise_question row. Each row shows the enterprise
 * name, a praise line, a type label, the essence icon, a nested reply list, an image grid,
 * official content, comment counters, an inline comment editor and the avatar. Most branches set
 * both the shown and the hidden state of their views, because a recycled holder keeps whatever the
 * previous row left in it. Nested adapters are created anew on each bind. The editor's TextWatcher
 * is stored in the EditText's tag so the next bind of that view can detach it.
 */
package com.brideza.mydagong.mywork.parts.qa;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.parts.qa.adapter.BGARecyclerViewAdapter;
import com.brideza.mydagong.mywork.parts.qa.adapter.ItemViewHolder;

import com.brideza.mydagong.mywork.adapter.MyQuestionAdapter;

import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.utils.KeyBoardUtil;
import frame.havery.com.ui.utils.TransitionTime;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BGARecyclerViewAdapter<QuestionInfo> {

    private String filter;

    public QuestionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_enterprise_question);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Runs per created holder, not per bind, so each row view registers these child ids once.
     */
    @Override
    protected void onViewHolderCreated(ItemViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_view_tv);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_see_comment);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_rlv);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_send_btn);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_view_view);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_comment_num);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_name);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_type);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_enterprise_name);
        holder.addChildClickId(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_content);

    }

    @Override
    protected void convert(ItemViewHolder holder, int position, QuestionInfo item) {
        // Both branches set visibility because a recycled row may arrive with the view hidden or
        // shown.
        if (TextUtils.isEmpty(item.getEnterpriseName())) {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_enterprise_name, View.GONE);
        } else {
            holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_enterprise_name, item.getEnterpriseName());
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_enterprise_name, View.VISIBLE);
        }
        List<CommentInfo> praiseList = item.getPraiseList();
        TextView textView = (TextView) holder.getView(R.id.item_enterprise_forum_tv_see_comment);
        // The praise text joins every name with "、" and then appends the count from
        // getPraiseCount, not the list size. With names A and B and a count of "5", the text reads
        // "A、B、等5人觉的很赞". The like button is disabled when isPraised is true.
        if (praiseList!=null && praiseList.size()>0){
            StringBuilder sb = new StringBuilder();
            if (item.isPraised()){
                textView.setText("已点赞");
                textView.setEnabled(false);
            }else{
                textView.setText("赞");
                textView.setEnabled(true);
            }
            for (CommentInfo bean : praiseList){
                sb.append(bean.name+"、");
            }
            holder.setVisibility(R.id.item_enterprise_divider, View.VISIBLE);
            holder.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.VISIBLE);
            holder.setText(R.id.item_enterprise_forum_tv_prise_list,sb.toString()+"等"+item.getPraiseCount() + "人觉的很赞");
        }else{
            textView.setText("赞");
            textView.setEnabled(true);
            holder.setText(R.id.item_enterprise_forum_tv_prise_list, "");
            holder.setVisibility(R.id.item_enterprise_divider, View.GONE);
            holder.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.GONE);
        }

        if (!TextUtils.isEmpty(item.getType())) {
            // Types "1", "2" and "3" map to their own labels, and any other non-empty value gets
            // the fourth label. An empty type falls back to the label for "1".
            holder.setText(R.id.item_enterprise_forum_tv_type, item.getType().equals("1") ? "问情况" : item.getType().equals("2") ? "问吃住" : item.getType().equals("3") ? "晒工资" : "晒妹子");
        }else{
            holder.setText(R.id.item_enterprise_forum_tv_type, "问情况");
        }
        if (item.getEssence() == 1) {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_iv_essence, View.VISIBLE);
        } else {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_iv_essence, View.GONE);
        }
        holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_name, item.getName());
        holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_content, item.getContent());

        // Each bind builds a new MyQuestionAdapter. A tap on any reply row opens
        // MoreCommentActivity with the question's id; the tapped position is ignored.
        if (item.getReplies() != null && item.getReplies().size() > 0) {
            NoScrollListView listView = (NoScrollListView) holder.getView(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_recyc);
            listView.setVisibility(View.VISIBLE);
            MyQuestionAdapter mFatherAdapter = new MyQuestionAdapter(context, false);
            listView.setAdapter(mFatherAdapter);
            mFatherAdapter.setDatas(item.getReplies());

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MoreCommentActivity.launch(context,item.getId());
                }
            });
        } else {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_recyc, View.GONE);
        }
        // getCreateDate must be non-null here, because replace is called before any emptiness
        // check.
        String Time = item.getCreateDate().replace("/", "-");
        if (!TextUtils.isEmpty(Time)) {
            holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(Time)));
        } else {
            holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_time, "");
        }

        // Images come as one string separated by '|', which split must escape because it takes a
        // regex. The column count is 1 for one image, 2 for two and 3 for three or more, so
        // "a|b|c|d" gives four cells in 3 columns. The grid and the rlv view are shown
        // alternately.
        if (!TextUtils.isEmpty(item.getImages())) {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_img_layout, View.VISIBLE);
            List<String> strings = new ArrayList<String>();
            String[] split = item.getImages().split("\\|");
            NoScrollGridView gridView = (NoScrollGridView) holder.getView(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_rv);
            ImageGridAdapter mFatherAdapter = new ImageGridAdapter(context,true);
            gridView.setAdapter(mFatherAdapter);
            if (split.length == 2) {
                gridView.setNumColumns(2);
            } else if (split.length > 2) {
                gridView.setNumColumns(3);
            } else if (split.length == 1) {
                gridView.setNumColumns(1);
            }
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_rlv, View.GONE);
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
            mFatherAdapter.setDatas(strings);
        } else {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_img_layout, View.GONE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_rlv, View.VISIBLE);
        }

        // Only the two views' visibility depends on the official content; its text is set either
        // way.
        if (TextUtils.isEmpty(item.getOfficialContent())) {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_view_gf, View.GONE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_iv_arrow, View.GONE);
        } else {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_view_gf, View.VISIBLE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_iv_arrow, View.VISIBLE);
        }
        holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_gf_content, item.getOfficialContent());

        // The comment count is a string. Once it is non-empty it must parse as a decimal integer,
        // or Integer.parseInt throws. An empty or zero count hides item_enterprise_divider. This
        // runs after the praise block, so it overrides the divider the praise block may have
        // shown.
        if (TextUtils.isEmpty(item.getCommentCount())) {
            holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_comment_num, "有0条评论");
            holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
            holder.setVisibility(R.id.item_enterprise_divider, View.GONE);
        } else {
            if (Integer.parseInt(item.getCommentCount())==0){
                holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
                holder.setVisibility(R.id.item_enterprise_divider, View.GONE);
            }else{
                holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_btn, "我也来说一句");
            }

            // Above 3 the label switches to a view-all form. For example, "5" gives "查看全部5条评论",
            // while "2" gives "有2条评论".
            if (Integer.parseInt(item.getCommentCount()) > 3) {
                holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_comment_num, "查看全部"+item.getCommentCount()+"条评论");
            } else {
                holder.setText(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_tv_comment_num, "有"+item.getCommentCount()+"条评论");
            }
        }
        // && binds tighter than ||, so each emptiness check guards its own parseInt. The view
        // shows when either count is above zero.
        if (!TextUtils.isEmpty(item.getPraiseCount())&&Integer.parseInt(item.getPraiseCount())>0 || !TextUtils.isEmpty(item.getCommentCount())&&Integer.parseInt(item.getCommentCount())>0) {
            holder.setVisibility(R.id.view, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.view,View.GONE);
        }
        // Holders are recycled, so the watcher added by the previous bind is removed first.
        // Otherwise watchers would pile up and write text into an earlier row's item. Doing this
        // before the setText("") below also keeps that clearing from reaching the old item.
        final EditText editText = (EditText) holder.getView(R.id.item_enterprise_forum_comment_et);
        Object oldWatcher = editText.getTag(R.id.item_enterprise_forum_comment_et);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
            editText.setTag(R.id.item_enterprise_forum_comment_et, null);
        }
        // An open editor takes focus and raises the keyboard. The send button starts disabled and
        // is enabled only while the text is non-empty. Only non-empty text is written back through
        // setCommentText.
        if (item.isCommentOpen()) {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_view_et, View.VISIBLE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_view_tv, View.GONE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_view_view, View.VISIBLE);
            final Button button = (Button) holder.getView(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_send_btn);
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            KeyBoardUtil.KeyBoard(editText, "open");
            button.setEnabled(false);
            TextWatcher commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        button.setEnabled(true);
                        item.setCommentText(s.toString());
                    } else {
                        button.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText.addTextChangedListener(commentWatcher);
            // Stored under the EditText's own id so the next bind of this view can find the
            // watcher and remove it.
            editText.setTag(R.id.item_enterprise_forum_comment_et, commentWatcher);

        } else {
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_view_et, View.GONE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_comment_view_tv, View.VISIBLE);
            holder.setVisibility(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_view_view, View.GONE);
            editText.setText("");

        }

        // Without a head image, sex 2 selects the woman default drawable and any other value
        // selects the man default.
        if (TextUtils.isEmpty(item.getHeadImage())) {
            int sexDef = item.getSex() == 2 ? com.brideza.mydagong.mywork.R.drawable.pic_woman_default : com.brideza.mydagong.mywork.R.drawable.pic_man_default;
            holder.setImageResource(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_header, sexDef);
        } else {
            ImageLoaderTools.getInstance(context).displayImage(item.getHeadImage(), (ImageView) holder.getView(com.brideza.mydagong.mywork.R.id.item_enterprise_forum_header));
        }
    }
}
