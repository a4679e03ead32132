/*
 * Keeps picker state shared across screens in one lazily created instance: the global config, the
 * options of the current pick, the selected pictures, and the listeners told of each selection
 * change. startPicker stores the options and then opens the grid screen, whose result goes back to
 * the calling activity's onActivityResult. Screens read options and selection from here and report
 * taps through updateSelection, which notifies every registered listener. reset clears listeners,
 * selection and options but keeps config, so it belongs between two picker sessions.
 */
package com.common.app.base.picturepicker.helper.pick;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.common.app.base.picturepicker.activity.PictureGridActivity;
import com.common.app.base.picturepicker.helper.PickerGlobalConfig;
import com.common.app.base.picturepicker.javabean.PictureItem;

import java.util.ArrayList;
import java.util.List;

public class PickerManager {

    private static PickerManager instance;

    private PickerManager() {

    }

    /**
     * The second null check, taken while holding the class lock, stops two threads that both saw
     * null from each building an instance.
     */
    public static PickerManager getInstance() {
        if (instance == null) {
            synchronized (PickerManager.class) {
                if (instance == null) {
                    instance = new PickerManager();
                }
            }
        }
        return instance;
    }

    private PickerGlobalConfig config;
    private PickOptions options;



    /**
     * updateSelection appends without checking for duplicates, so callers should check isSelected
     * before selecting, or the same item will hold two entries and count twice.
     */
    private List<PictureItem> selectedItems = new ArrayList<>();

    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<PictureItem> selectedItems, PictureItem item, boolean selected);
    }

    private List<OnSelectionChangedListener> listeners = new ArrayList<>();

//以默认配置启动选择器，结果通过启动选择器的Activity的 onActivityResult 返回
public void startPicker(Activity activity, int requestCode, int count){
    startPicker(activity, requestCode, PickOptions.getDefaultOptions(count));
}

    /**
     * @param activity 活动界面
     * @param requestCode 请求码
     * @param pickPictureOptions 配置选项
     */
    public void startPicker(Activity activity, int requestCode, PickOptions pickPictureOptions) {
        options = null ;
        options = pickPictureOptions ;
        // 启动图片网格选择器 PictureGridActivity
        Intent intent = new Intent(activity, PictureGridActivity.class);
        // Options are stored before launching, so getOptions already returns them when the
        // launched screen starts.
        activity.startActivityForResult(intent,requestCode);
    }


    //重置单例中的选择状态
    public void reset() {
        listeners.clear(); //旧的回调监听也要清空
        selectedItems.clear() ; //已选择的图片文件也清空
        options = null ; //选项配置也清空
    }

    public void setConfig(@NonNull PickerGlobalConfig config) {
        this.config = config;
    }

    public PickerGlobalConfig getConfig() {
        return config;
    }

    public PickOptions getOptions() {
        return options;
    }

    public void setOptions(PickOptions pickPictureOptions) {
        options = pickPictureOptions;
    }

    public List<PictureItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Matching uses PictureItem.equals, so an item counts as selected only if it equals an entry
     * in the list.
     */
    public boolean isSelected(PictureItem item) {
        return selectedItems.contains(item);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void updateSelection(PictureItem item, boolean selected) {
        if (selected) {
            selectedItems.add(item);

        } else {
            // List.remove drops only the first equal entry; if an item was added twice, one copy
            // stays.
            selectedItems.remove(item);
        }
        // 通知所有监听器更新UI
        for (OnSelectionChangedListener listener : listeners) {
            //把选择结果回调出去
            listener.onSelectionChanged(selectedItems, item, selected);
        }
    }

    // 添加选择变化监听器
    public void addListener(OnSelectionChangedListener listener) {
        // Null is ignored, but duplicates are not, so a listener added twice is called twice per
        // change.
        if(listener!=null){
            listeners.add(listener);
        }

    }

    // 移除选择变化监听器
    public void removeListener(OnSelectionChangedListener listener) {
        if(listener!=null){
            listeners.remove(listener);
        }
    }
}
