package com.brideza.mydagong.mywork.home.work.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the two-level category list: an industry header (header text, its index groupPostion
 * and its row parPosition) or a job type (t).
 */
public class CategorySection extends SectionEntity<CategoryEntity> {
    private boolean isMore;
    private int groupPostion;
    private int parPosition;

    public CategorySection(boolean isHeader, String header, boolean isMore, int groupPostion, int parPosition) {
        super(isHeader, header);
        this.isMore = isMore;
        this.groupPostion = groupPostion;
        this.parPosition = parPosition;
    }

    public CategorySection(CategoryEntity entity) {
        super(entity);
        this.groupPostion = entity.getParPosition();
        this.parPosition = entity.getPosition();
    }

    public CategorySection(int groupPostion, CategoryEntity entity) {
        super(entity);
        this.groupPostion = groupPostion;
        this.parPosition = entity.getPosition();
    }

    public boolean isMore() {
        return isMore;
    }

    public int getGroupPostion() {
        return groupPostion;
    }

    public int getParPosition() {
        return parPosition;
    }
}
