/*
 * Binds each subsidy record to a card in a RecyclerView list through the BGA adapter base, which
 * calls fillData for each row it shows. The record's getRType index picks a label from RType, and
 * getRStatus picks which status and description texts get built. Status 0 also compares dates and
 * may drive a TimeTextView countdown in the status view in place of a fixed status text. Each text
 * is written only when its branch produced a non-empty string.
 */
package com.brideza.mydagong.mywork.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;

import frame.havery.com.ui.adapter.BGARecyclerViewAdapter;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.widget.other.TimeTextView;

import java.text.ParseException;
import java.util.Date;

public class SubsidyAdapter extends BGARecyclerViewAdapter<SelRecommendInfo> {
    /**
     * Indexed directly by getRType, so types 0, 1 and 2 map to these entries in order; the card
     * title is the chosen label plus a fixed suffix.
     */
    private String[] RType = {"生活费","交通费","体检费"};

    public SubsidyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tab_assistant_card);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, SelRecommendInfo model) {
        // Each bind starts with neither text, so it only shows its own.
        String setSelfRecomendStatue = null;
        String setSelfRecommendDesc = null;
        viewHolderHelper.setText(R.id.tab_assistant_tv_type_name,RType[model.getRType()] +"补贴");
        viewHolderHelper.setText(R.id.tab_assistant_tv_money,String.valueOf(model.getRAmount()));
        int statue = model.getRStatus();
        switch (statue){
            case -1:
                // Status -1 splits on whether a card photo exists: with one, both texts report
                // confirmation in progress; without one, they ask for the upload.
                if(!StringUtils.isEmpty(model.getCardPhoto())){
                    setSelfRecomendStatue = "入职确认中";
                    setSelfRecommendDesc = "你申请的"+model.getRAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"入职确认中";
                }else{
                    //上传工牌
                    setSelfRecomendStatue = "上传工牌";
                    setSelfRecommendDesc = "你入职"+model.getEnterpriseName()+",上传工牌可加速领取补贴";
                }

                break;
            case 0:
                //待审核
                String expecteDays = model.getExpectedDays().replace("/","-");
                // Any one empty payout field (bank name, province, true name, card number or ID
                // photo) leads straight to the prompt to complete the data, so no date parsing
                // happens then.
                if(StringUtils.isEmpty(model.getBankName()) || StringUtils.isEmpty(model.getProvinceName()) || StringUtils.isEmpty(model.getTrueName())  || StringUtils.isEmpty(model.getCardNum()) || StringUtils.isEmpty(model.getIDCardPhoth())){
                    setSelfRecomendStatue = "完善提现资料";
                    setSelfRecommendDesc = "你的提现资料不完整，请完善资料,马上领取";
                }else{
                    try {
                        // Day count from DateUtil.dateDiff between the expected date and today's
                        // date in FORMAT_YMD; with NeedDay 30, a count of 30 or more shows the
                        // review text, while a count of 12 falls to the countdown or upload
                        // branch.
                        int day = DateUtil.dateDiff(DateUtil.getStringToStringYear(expecteDays),DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
                        if(day>=model.getNeedDay()){
                            setSelfRecomendStatue = "待审核";
                            setSelfRecommendDesc = "你申请的"+model.getRecommendAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"入职信息审核中";
                        }else{
                            if(!StringUtils.isEmpty(model.getCardPhoto())){
                                // Target date is the expected date plus NeedDay days, and
                                // dateDiff1 turns it into the time array the countdown consumes;
                                // the status text stays null here, so the setText below leaves the
                                // countdown in that same view alone.
                                Date date = DateUtil.addDay(DateUtil.str2Date(expecteDays),model.getNeedDay());
                                long [] times = DateUtil.dateDiff1(DateUtil.date2Str(date));
                                TimeTextView timeTextView = viewHolderHelper.getView(R.id.tab_assistant_top_tv_statue);
                                timeTextView.setTimes(times);
                                // Starting only when not already running stops a rebind of the row
                                // from launching a second run, while the new times are applied
                                // either way.
                                if(!timeTextView.isRun()){
                                    timeTextView.run();
                                }
                                setSelfRecommendDesc = "你成功入职"+model.getEnterpriseName()+"满"+model.getNeedDay()+"天可领取"+model.getRAmount()+"元"+RType[model.getRType()];
                            }else{
                                //上传工牌
                                setSelfRecomendStatue = "上传工牌";
                                setSelfRecommendDesc = "你入职"+model.getEnterpriseName()+",上传工牌可加速领取补贴";
                            }

                        }
                    } catch (ParseException e) {
                        // A parse failure is only logged, and both texts stay unset.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                setSelfRecomendStatue = "等待付款";
                setSelfRecommendDesc = "你申请的"+model.getRAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"审核通过,7个工作日之内打款";
                break;
            case 2:
                setSelfRecomendStatue = "已打款";
                setSelfRecommendDesc = "你申请的"+model.getRAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"打款成功,请查收";
                break;
            // Statuses 98 and 99 append getReason to the description, so the failure text ends
            // with whatever reason the record carries.
            case 98:
                setSelfRecomendStatue = "领取失败";
                setSelfRecommendDesc = "你申请的"+model.getRAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"审核失败:"+model.getReason();
                break;
            case 99:
                setSelfRecomendStatue = "打款失败";
                setSelfRecommendDesc = "你申请的"+model.getRAmount()+"元"+model.getEnterpriseName()+ RType[model.getRType()]+"付款失败:"+model.getReason();
                break;
        }
        // A status outside -1, 0, 1, 2, 98 and 99, or a branch that left a text null, skips the
        // matching setText call.
        if(!StringUtils.isEmpty(setSelfRecomendStatue)){
            viewHolderHelper.setText(R.id.tab_assistant_top_tv_statue,setSelfRecomendStatue);
        }
        if(!StringUtils.isEmpty(setSelfRecommendDesc)){
            viewHolderHelper.setText(R.id.tab_assistant_tv_desc,setSelfRecommendDesc);
        }
    }
}
