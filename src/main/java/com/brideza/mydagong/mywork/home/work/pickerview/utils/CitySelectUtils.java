/*
 * Loads a four-level address tree (LevelA down to LevelD) and shows it in a wheel picker dialog at
 * the bottom of the screen. The chosen entries go back through OnAddressChoosedListener.
 * startShowChooseDialog runs initCityData on an IO thread, at most once per instance once it
 * succeeds, to fill four index-aligned nested lists. It then calls showPickerView on the main
 * thread, which builds the picker and its dialog on the first show and reuses them afterwards. The
 * listener must be set before a choice is confirmed, or the choice goes nowhere.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.pickerview.builder.OptionsPickerBuilder;
import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnOptionsSelectListener;
import com.cn.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelA;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelB;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelC;
import com.brideza.mydagong.mywork.home.work.pickerview.bean.LevelD;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class CitySelectUtils {

    private OptionsPickerView cityOptionsPickerView;
    private Dialog dialog;
    private Context context;
    private List<LevelA> optionsProvinces = new ArrayList<>();
    /**
     * These parallel optionsProvinces: optionsCitys.get(i) holds the cities of province i,
     * optionsDistricts.get(i).get(j) the districts of city j, and
     * optionsTowns.get(i).get(j).get(k) the towns of district k, the index-aligned shape setPicker
     * receives.
     */
    private ArrayList<ArrayList<LevelB>> optionsCitys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<LevelC>>> optionsDistricts = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ArrayList<LevelD>>>> optionsTowns = new ArrayList<>();
    private OnAddressChoosedListener onAddressChoosedListener;
    /**
     * Set only after all four lists are filled. It is volatile because the main thread reads it
     * while the IO thread writes it.
     */
    private volatile boolean initedData = false;

    public CitySelectUtils(Context context) {
        this.context = context;
    }

    /**
     * Parses the address data if needed, then shows the picker preselected at addrSelectPositon,
     * read as province, city, district and town indexes. Null or empty means all zeros.
     */
    public void startShowChooseDialog(final List<Integer> addrSelectPositon) {
        // 创建被观察者
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {

                // This is a quick unlocked check; initCityData repeats it under its lock, so two
                // overlapping calls parse only once.
                if (!initedData) {
                    initCityData(context);
                }
                // The emitted value is ignored; it only triggers onNext, which runs
                // showPickerView.
                e.onNext("");
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())//回到主线程中
                .subscribeOn(Schedulers.io())//子线程中进行耗时操作
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        KLog.i("addr", "地址数据开始解析");
                        // The waiting toast appears only while a parse is still needed, so later
                        // opens show the picker directly.
                        if (!initedData) {
                            Toast.makeText(context, "地址数据正在解析，请耐心等待...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        KLog.e("收到onnext", "地址数据获取成功");
                        showPickerView(context, addrSelectPositon);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.i("addr", "地址数据获取失败");
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("完成", "===");
                    }
                });
    }

    public void setOnAddressChoosedListener(OnAddressChoosedListener listener) {
        this.onAddressChoosedListener = listener;
    }

    /**
     * Builds the nested lists from the stored area string, or from province.json when that string
     * is empty. Example: a province with cities X and Y, where Y has no districts, gives
     * optionsDistricts.get(i) = [X's districts, []] and optionsTowns.get(i) = [X's towns per
     * district, []].
     */
    private synchronized void initCityData(Context mContext) {
        if (initedData) {
            return;
        }
        // Clearing first means a retry after an exception does not stack onto lists left by the
        // earlier attempt.
        optionsProvinces.clear();
        optionsCitys.clear();
        optionsDistricts.clear();
        optionsTowns.clear();
        String cityData = CommonSpUtils.getZpAreaString(mContext);
        cityData = TextUtils.isEmpty(cityData) ? GsonUtils.getJsonStrFormFile(mContext, "province.json") : cityData;
        ArrayList<LevelA> provinces = parseData(cityData);
        optionsProvinces.addAll(provinces);
        for (int i = 0; i < optionsProvinces.size(); i++) {//遍历省份
            ArrayList<LevelB> cities = new ArrayList<>();
            cities.addAll(optionsProvinces.get(i).getChildren());
            optionsCitys.add(cities);
            ArrayList<ArrayList<LevelC>> city_AreaList = new ArrayList<>();//该省份各城市的地区列表
            ArrayList<ArrayList<ArrayList<LevelD>>> provinceTownList = new ArrayList<>();
            for (int j = 0; j < optionsProvinces.get(i).getChildren().size(); j++) {//遍历城市
                ArrayList<LevelC> city_AreaList_temp = new ArrayList<>();//该城市的所有地区列表
                // A city with null children gets an empty district list rather than null, so entry
                // j always exists for city j.
                if (optionsProvinces.get(i).getChildren().get(j).getChildren() != null) {
                    city_AreaList_temp.addAll(optionsProvinces.get(i).getChildren().get(j).getChildren());
                }
                city_AreaList.add(city_AreaList_temp);
                ArrayList<ArrayList<LevelD>> townList = new ArrayList<>();
                // With no districts the city's town list stays empty, matching its empty district
                // list.
                if (optionsProvinces.get(i).getChildren().get(j).getChildren() != null && optionsProvinces.get(i).getChildren().get(j).getChildren().size() != 0) {
                    for (int k = 0; k < optionsProvinces.get(i).getChildren().get(j).getChildren().size(); k++) {
                        ArrayList<LevelD> city_TownList_temp = new ArrayList<>();//该地区的所有乡镇列表
                        if (optionsProvinces.get(i).getChildren().get(j).getChildren().get(k).getChildren() != null) {
                            city_TownList_temp.addAll(optionsProvinces.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                        }
                        townList.add(city_TownList_temp);
                    }
                }
                provinceTownList.add(townList);
            }
            optionsTowns.add(provinceTownList);
            optionsDistricts.add(city_AreaList);
        }
        // Set last, so an exception anywhere above leaves the flag false.
        initedData = true;
    }

    /**
     * Turns a JSON array of province objects into LevelA items with Gson. On any exception, it is
     * rethrown as a RuntimeException.
     */
    public ArrayList<LevelA> parseData(String str) {
        ArrayList<LevelA> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(str);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject yields null for an element that is not an object; the toString
                // call then throws, which aborts the whole parse through the RuntimeException
                // below.
                LevelA entity = gson.fromJson(data.optJSONObject(i).toString(), LevelA.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return detail;
    }

    /**
     * Builds the picker on first use, shows it if hidden, then applies the selection. A non-empty
     * addrSelectPositon needs at least four entries, because indexes 0 to 3 are read at the end.
     */
    public void showPickerView(Context context, List<Integer> addrSelectPositon) {// 弹出选择器
        if (addrSelectPositon == null || addrSelectPositon.size() == 0) {
            // Default selection: the first item on every level.
            Integer[] addrs = new Integer[]{0, 0, 0, 0};
            addrSelectPositon = new ArrayList<>(Arrays.asList(addrs));
        }
        // Built once; later calls reuse the same picker and its select listener.
        if (cityOptionsPickerView == null) {
            //条件选择器初始化
            //选项选择器
            OptionsPickerBuilder cityOptionsPickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                // Receives the four wheel positions. tx joins names with single spaces and stops
                // at the first missing level. For example, positions 2,0,1,3 where district 1 has
                // no town 3 give only the province, city and district names.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {
                    //返回的分别是四个级别的选中位置
                    String tx = optionsProvinces.get(options1).getName()
                            + " " + optionsProvinces.get(options1).getChildren().get(option2).getName();
                    try {
                        tx += " " + optionsProvinces.get(options1).getChildren().get(option2).getChildren().get(options3).getName();
                        tx += " " + optionsProvinces.get(options1).getChildren().get(option2).getChildren().get(options3).getChildren().get(options4).getName();
                    } catch (Exception e) {
                        // 缺少下级时只保留已取得的部分
                    }
                    // Listeners get onChoosed, then onAddressChoosed, then onChoosedPosition. In
                    // onChoosed, the district and town items stay null when those levels are
                    // missing.
                    if (onAddressChoosedListener != null) {
                        LevelC areaBean = null;
                        LevelD townBean = null;
                        try {
                            areaBean = optionsProvinces.get(options1).getChildren().get(option2).getChildren().get(options3);
                        } catch (Exception e) {
                            // 没有地区时为 null
                        }
                        try {
                            townBean = optionsProvinces.get(options1).getChildren().get(option2).getChildren().get(options3).getChildren().get(options4);
                        } catch (Exception e) {
                            // 没有乡镇时为 null
                        }
                        onAddressChoosedListener.onChoosed(optionsProvinces.get(options1), optionsProvinces.get(options1).getChildren().get(option2), areaBean, townBean);
                        onAddressChoosedListener.onAddressChoosed(tx);
                        onAddressChoosedListener.onChoosedPosition(options1, option2, options3, options4);
                    }

                }
            });

            // Custom layout with its own buttons: Finish calls returnData and then dismisses,
            // while Cancel dismisses without calling returnData.
            cityOptionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_city, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    // These handlers read the field, not the local built below. The field is
                    // assigned right after build, before any click can happen.
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityOptionsPickerView.returnData();
                            cityOptionsPickerView.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityOptionsPickerView.dismiss();
                        }
                    });
                }
            });
            cityOptionsPickerBuilder.isDialog(true)
                    .setDividerColor(Color.TRANSPARENT)//设置分割线的颜色
                    .setTextColorOut(0xff999999)//分割线以外的文字颜色
                    .setCenterBgColor(0xfffafafa)//中间条目背景色
                    .setTextColorCenter(0xff222222)//中间文字颜色
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2.5f);
            // This local shadows the field. The next line copies it into the field that the button
            // handlers and later calls read.
            OptionsPickerView cityOptionsPickerView = cityOptionsPickerBuilder.build();
            this.cityOptionsPickerView = cityOptionsPickerView;
            // The data is attached only here, so the picker gets the lists as initCityData left
            // them at the first show.
            cityOptionsPickerView.setPicker(optionsProvinces, optionsCitys, optionsDistricts, optionsTowns);//添加数据
        }

        // The dialog is styled once: its content spans the full width at the bottom, and the
        // window uses the picker_view_slide_anim style.
        if (dialog == null) {
            dialog = this.cityOptionsPickerView.getDialog();
            // If getDialog returns null, nothing is styled and dialog stays null, so the next call
            // tries again.
            if (dialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                cityOptionsPickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
        // A picker that is already visible is not shown again, but the selection below is still
        // applied.
        if (this.cityOptionsPickerView != null) {
            if (!this.cityOptionsPickerView.isShowing()) {
                this.cityOptionsPickerView.show();
            }
        }
        // Reads exactly four positions: province, city, district and town.
        cityOptionsPickerView.setSelectOptions(addrSelectPositon.get(0), addrSelectPositon.get(1), addrSelectPositon.get(2), addrSelectPositon.get(3));
    }

    /**
     * The picker's select callback fires these in the order declared here.
     */
    public interface OnAddressChoosedListener {
        /**
         * item3 is null when the chosen city has no district at that position, and item4 is null
         * when there is no town.
         */
        void onChoosed(LevelA item, LevelB item2, LevelC item3, LevelD item4);

        void onAddressChoosed(String address);

        void onChoosedPosition(Integer position1, Integer position2, Integer position3, Integer position4);
    }
}
