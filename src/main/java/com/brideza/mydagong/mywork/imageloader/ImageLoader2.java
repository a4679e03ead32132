package com.brideza.mydagong.mywork.imageloader;

import com.brideza.mydagong.mywork.bean.RecruitNewResBean.EnterpriseInfoBean.ShowPictureCategorysBean.PicInfoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures of the recruit on show, by category (the job detail's tabs: 0 pay slip, 1 factory,
 * 2 dormitory, 3 canteen): their paths on the file host, titles and who provided them.
 */
public final class ImageLoader2 {
    private static final Map<Integer, List<PicInfoListBean>> PICTURES = new HashMap<>();

    private ImageLoader2() {
    }

    /** Keeps the pictures of one category; null clears them all. */
    public static void setPictures(List<PicInfoListBean> pictures, int category) {
        if (pictures == null) {
            PICTURES.clear();
        } else {
            PICTURES.put(category, new ArrayList<>(pictures));
        }
    }

    public static void clear() {
        PICTURES.clear();
    }

    private static List<PicInfoListBean> of(int category) {
        List<PicInfoListBean> list = PICTURES.get(category);
        return list == null ? new ArrayList<>() : list;
    }

    public static ArrayList<String> getImagePaths(int category) {
        ArrayList<String> out = new ArrayList<>();
        for (PicInfoListBean p : of(category)) {
            out.add(p.getPicUrl());
        }
        return out;
    }

    public static ArrayList<String> getTitles(int category) {
        ArrayList<String> out = new ArrayList<>();
        for (PicInfoListBean p : of(category)) {
            out.add(p.getPicDesc() == null ? "" : p.getPicDesc());
        }
        return out;
    }

    public static ArrayList<String> getProviders(int category) {
        ArrayList<String> out = new ArrayList<>();
        for (PicInfoListBean p : of(category)) {
            out.add(p.getProviderName() == null ? "" : p.getProviderName());
        }
        return out;
    }
}
