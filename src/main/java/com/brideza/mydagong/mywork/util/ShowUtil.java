/*
 * Binds factory and intermediary list rows from their entities and holds the number, distance and
 * address formatting those rows use. Each holder looks up its views once in the constructor and
 * fills them in bind. bind sets each visibility in both branches, so a holder reused for another
 * entity keeps nothing from the previous one. The intermediary row's address text and map tap
 * depend on permission flags read from the AppStateHolder singleton.
 */
package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.brideza.mydagong.mywork.widget.StarsView;

import java.text.DecimalFormat;
import java.text.MessageFormat;

public class ShowUtil {

    public enum PageOf{
        ATTENTION,      //页面属于关注页
        SEARCH,         //页面属于搜索页
        FACTORY_LIST,   //页面属于工厂列表页
        INTERMEDIART_LIST   //页面属于中介列表页
    }

    /**
     * Rounds the count down to its leading digit and appends "+". Examples: 7 gives "已报名 7", 45
     * gives "40+", 345 gives "300+", 2345 gives "2000+" and 54321 gives "50000+". A count of
     * 100000 or more gives "100000+". A negative count falls into the first branch and is shown as
     * is.
     */
    public static void setAppliedCount(TextView tv, long cnt) {
        String baomingStr = "已报名 ";
        long ten = 10;
        long hundred = 100;
        long hun = 1000;
        long hunThousand = 10000;
        long thousand = 100000;
        String lastStr;
        if (cnt < ten) {
            lastStr = cnt + "";
        } else if (cnt >= thousand) {
            lastStr = "100000+";
        } else if (cnt >= hunThousand) {
            lastStr = cnt / hunThousand * hunThousand + "+";
        } else if (cnt >= hun) {
            lastStr = cnt / hun * hun + "+";
        } else if (cnt >= hundred) {
            lastStr = cnt / hundred * hundred + "+";
        } else if (cnt >= ten) {
            lastStr = cnt / ten * ten + "+";
        } else {
            lastStr = cnt + "";
        }
        tv.setText(baomingStr + lastStr);
    }

    public static class FactoryItemHolder {

        private Context context;
        // 列表图片
        private ImageView coverImage;
        // 工厂名字
        private TextView nameText;
        // 工资
        private TextView wageText;
        // 已报名
        private TextView appliedText;
        // 视频按钮
        private ImageView videoIcon;
        public RelativeLayout addLayout;
        public RelativeLayout cancelLayout;
        TextView feeText;
        TextView feeLabel;
        private ImageView  distanceIcon;

        public FactoryItemHolder(View item, Context context) {
            TextView tagText = item.findViewById(R.id.tag);
            coverImage = item.findViewById(R.id.coverImage);
            RelativeLayout wrapper = item.findViewById(R.id.linearlayout);
            nameText = item.findViewById(R.id.name);
            wageText = item.findViewById(R.id.fee);
            videoIcon = item.findViewById(R.id.video);
            appliedText = item.findViewById(R.id.applied);
            LinearLayout wrapperHeader = item.findViewById(R.id.factory_header);
            addLayout = item.findViewById(R.id.add);
            cancelLayout = item.findViewById(R.id.cancel);
            distanceIcon = item.findViewById(R.id.short_distance);
            // Every factory row built through this holder has its green background hidden; bind
            // never shows it again.
            item.findViewById(R.id.factory_green_bg).setVisibility(View.GONE);
            feeText = item.findViewById(R.id.fee_value);
            feeLabel = item.findViewById(R.id.tv_fee);
            this.context = context;
        }

        public void bind(FactoryEntity enterpriseInfo) {
            nameText.setText(enterpriseInfo.getName());
            // Example: min 3000 and max 4500.5 give "工资 3000-4500.50" through formatNumber.
            wageText.setText(MessageFormat.format("工资 {0}-{1}", formatNumber(enterpriseInfo.getMinWage()),
                    formatNumber(enterpriseInfo.getMaxWage())));
            setAppliedCount(appliedText, enterpriseInfo.getAppliedCnt());
            ImageLoader.load(context, enterpriseInfo.getCoverImage(), coverImage);
            // Only a value of exactly 1 counts as followed and shows the cancel layout; any other
            // value shows the add layout.
            if (enterpriseInfo.getHasPayedAttention() == 1) {
                addLayout.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                addLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
            }
            if (enterpriseInfo.getShortDis()) {
                distanceIcon.setVisibility(View.VISIBLE);
            }else {
                distanceIcon.setVisibility(View.GONE);
            }
            // The defaults give label "工价" and the text "同工同酬". A nonzero return fee switches the
            // label to "补贴" with unit "元".
            String fee = "工价";
            float wageNum = 0.f;
            String unitText = "同工同酬";
            if (enterpriseInfo.getReturnFee()!=0.f){
                fee = "补贴";
                wageNum = enterpriseInfo.getReturnFee();
                unitText = "元";
            }
            // This check runs after the return-fee one, so nonzero wages win when both are set,
            // giving label "工价" and unit "元/时".
            if(enterpriseInfo.getWages()!=0.f){
                fee = "工价";
                wageNum = enterpriseInfo.getWages();
                unitText = "元/时";
            }
            SpannableStringBuilder feetittle = null;
            // The chosen number is formatted to one decimal. The integer part is drawn at 16 and
            // the rest at 12, both green.
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String value = decimalFormat.format(wageNum);
            // A ".0" fraction is dropped. Example: wages 20 give "20" then "元/时", while wages 22.5
            // give "22" then ".5元/时".
            if(value.endsWith(".0")){
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder(context, feeText);
                spanTextBuilder.append(new TextSpecialItem(value.substring(0,value.indexOf(".")) + "",
                        context.getResources().getColor(R.color.green36C27C),16f));
                spanTextBuilder.append(new TextSpecialItem(unitText,
                        context.getResources().getColor(R.color.green36C27C),12f));
                feetittle = spanTextBuilder.build();
            }else{
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder(context, feeText);
                spanTextBuilder.append(new TextSpecialItem(value.substring(0,value.indexOf(".")) + "",
                        context.getResources().getColor(R.color.green36C27C),16f));
                spanTextBuilder.append(new TextSpecialItem(value.substring(value.indexOf("."),value.length()) + unitText,
                        context.getResources().getColor(R.color.green36C27C),12f));
                feetittle = spanTextBuilder.build();
            }
            // When neither fee is set, the number text built above is replaced by "同工同酬" alone at
            // size 12.
            if(wageNum == 0.f && unitText.equals("同工同酬")){
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder(context, feeText);
                spanTextBuilder.append(new TextSpecialItem(unitText,
                        context.getResources().getColor(R.color.green36C27C),12f));
                feetittle = spanTextBuilder.build();
            }
            feeLabel.setText(fee);
            feeText.setText(feetittle);
            if (enterpriseInfo.isVideo()) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
    }

    public static class IntermediaryItemHolder {

        private Context context;

        // logo 图片
        private RoundImageView logoImage;
        private TextView tagText;
        private TextView laborNameText;
        //距离
        private ImageView distanceIcon;
        // 会员图标
        private ImageView vipIcon;
        // 会员 TEXT
        private TextView vipText;
        //地址
        private TextView addressText;
        //打电话
        private ImageView phoneIcon;
        // 星级评分
        private StarsView starsView;
        // 已报名
        private TextView appliedText;
        public View addressLine;
        public View phoneDivider;
        public View vipDivider;

        /**
         * Every intermediary row built through this holder has its green background hidden.
         * addressLine, vipDivider and phoneDivider are public, and their visibility is managed in
         * bind.
         */
        public IntermediaryItemHolder(View item, Context context) {
            tagText = item.findViewById(R.id.tag);
            logoImage = item.findViewById(R.id.logo);
            LinearLayout wrapper = item.findViewById(R.id.linearlayout);
            laborNameText = item.findViewById(R.id.name);
            vipText = item.findViewById(R.id.fee);
            starsView = item.findViewById(R.id.stars);
            appliedText = item.findViewById(R.id.applied);
            RelativeLayout headWrapper = item.findViewById(R.id.header);
            distanceIcon = item.findViewById(R.id.distance);
            vipIcon = item.findViewById(R.id.vip);
            addressText = item.findViewById(R.id.address);
            phoneIcon = item.findViewById(R.id.phone);
            RelativeLayout addLayout = item.findViewById(R.id.add);
            RelativeLayout cancelLayout = item.findViewById(R.id.cancel);
            addressLine = item.findViewById(R.id.view_line);
            vipDivider = item.findViewById(R.id.view_line2);
            phoneDivider = item.findViewById(R.id.view_line3);
            item.findViewById(R.id.greenBg).setVisibility(View.GONE);
            this.context = context;
        }

        public void bind(IntermediaryEntity enterpriseInfo, IntermediaryItemHolder holder, int position) {
            laborNameText.setText(enterpriseInfo.getLaborShorName());
            starsView.setStarsCnt(enterpriseInfo.getStars());
            setAppliedCount(appliedText, enterpriseInfo.getAppliedCnt());
            // Every headType branch hides tagText; types 1 and 2 also clear its text.
            if (enterpriseInfo.getHeadType() == 1) {
                tagText.setVisibility(View.GONE);
                tagText.setText("");
            } else if (enterpriseInfo.getHeadType() == 2) {
                tagText.setVisibility(View.GONE);
                tagText.setText("");
            } else {
                tagText.setVisibility(View.GONE);
            }

            // Phone icon and its click
            if (TextUtils.isEmpty(enterpriseInfo.getTel())) {
                phoneIcon.setVisibility(View.GONE);
                phoneIcon.setImageResource(0);
                phoneIcon.setOnClickListener(null);
                phoneDivider.setVisibility(View.GONE);
            } else {
                phoneIcon.setVisibility(View.VISIBLE);
                phoneIcon.setImageResource(R.drawable.icon_phone);
                phoneIcon.setOnClickListener(e -> {
                    CommonUtils.dialPhone(context, enterpriseInfo.getTel());
                });
                phoneDivider.setVisibility(View.VISIBLE);
            }

            // VIP stuff
            String vipName = enterpriseInfo.getVipName();
            // INVISIBLE rather than GONE keeps the space of the VIP views, so the row layout does
            // not shift between members and non-members.
            if (TextUtils.isEmpty(vipName)) {
                vipText.setVisibility(View.INVISIBLE);
                vipIcon.setVisibility(View.INVISIBLE);
                vipDivider.setVisibility(View.INVISIBLE);
                vipText.setText("");
            } else {
                vipIcon.setVisibility(View.VISIBLE);
                vipText.setVisibility(View.VISIBLE);
                vipDivider.setVisibility(View.VISIBLE);
                vipText.setText(vipName);
            }
            ImageLoader.load(context, enterpriseInfo.getCoverImage(), logoImage);
            // The address block shows when the distance is positive or an address exists. The text
            // itself may still leave out the distance, as distanceAddressText decides.
            if (enterpriseInfo.getDistance() > 0 || !TextUtils.isEmpty(enterpriseInfo.getAddress())) {
                addressText.setVisibility(View.VISIBLE);
                addressLine.setVisibility(View.VISIBLE);
                distanceIcon.setVisibility(View.VISIBLE);
            } else {
                addressText.setVisibility(View.GONE);
                addressLine.setVisibility(View.GONE);
                distanceIcon.setVisibility(View.GONE);
            }
            addressText.setText(distanceAddressText(enterpriseInfo));
            // The underline can only match the text once the text has been laid out. The posted
            // block reads addressText.getWidth() after layout, and the line becomes 0.5dp high,
            // that wide, 16dp from the left, below R.id.address.
            addressText.measure(0, 0);
            addressText.post(() -> {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = DensityUtil2.dp2px(context, 0.5f);
                layoutParams.width = addressText.getWidth();
                layoutParams.leftMargin = DensityUtil2.dp2px(context, 16.0f);
                layoutParams.topMargin = DensityUtil2.dp2px(context, 0.5f);
                addressLine.setLayoutParams(layoutParams);
                // getLayoutParams returns the object set just above, so the BELOW rule lands on
                // that same instance.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addressLine.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.address);
            });
            // With isPermissionGranted, the tap opens the map at the entity's coordinates and
            // address. Otherwise it falls back to an address-only Baidu Map search. The text uses
            // a different flag, hasPermissionRequest.
            addressText.setOnClickListener(e -> {
                double latitude = enterpriseInfo.getLatitude();
                double longitude = enterpriseInfo.getLongitude();
                if (AppStateHolder.getInstance().isPermissionGranted()) {
                    CommonUtils.openMap(context, latitude, longitude, enterpriseInfo.getAddress());
                } else {
                    CommonUtils.openBaiduMapByAddress(enterpriseInfo.getAddress(), context);
                }
            });
        }
    }

    /**
     * -1 gives an empty string. Below 1000 the value is truncated and given "m": 856.7 gives
     * "856m". Below 100000 it has one decimal in km: 2560 gives "2.6km". Larger values are whole
     * km: 150000 gives "150km".
     */
    public static String formatDistance(double distance) {
        String ret = "";
        if (distance == -1) {
            return ret;
        }
        if (distance < 1000) {
            ret = (int) distance + "m";
        } else if (distance < 100000) {
            ret = String.format("%.1f", distance / 1000) + "km";
        } else {
            ret = (int) (distance / 1000) + "km";
        }
        return ret;
    }

    /**
     * The row's distance-and-address text. The distance is prefixed only when it is positive and
     * hasPermissionRequest() holds, e.g. "1.2km  " followed by the address; otherwise the address
     * alone. A null address shows as "".
     */
    public static String distanceAddressText(IntermediaryEntity entity) {
        String address = TextUtils.isEmpty(entity.getAddress()) ? "" : entity.getAddress();
        if (entity.getDistance() > 0 && AppStateHolder.getInstance().hasPermissionRequest()) {
            return MessageFormat.format("{0}  {1}", formatDistance(entity.getDistance()), address);
        }
        return address;
    }

    /**
     * The float is widened to double first. A whole value prints without decimals, so 3000 gives
     * "3000"; anything else gets two decimals, so 4500.5 gives "4500.50".
     */
    public static String formatNumber(float d) {
        double value = d;
        if ((int) value == value) {
            return (int) value + "";
        } else {
            return String.format("%.2f", value);
        }

    }
}
