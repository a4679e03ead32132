package com.brideza.mydagong.mywork.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * When the yellow-pages prompt was last shown for an intermediary (one row each).
 */
@Entity
public class YellowPrompt {
    @Id(autoincrement = true)
    private Long id;
    private long intermediaryId;
    private long time;

    @Generated(hash = 1526262343)
    public YellowPrompt(Long id, long intermediaryId, long time) {
        this.id = id;
        this.intermediaryId = intermediaryId;
        this.time = time;
    }

    @Generated(hash = 1453393218)
    public YellowPrompt() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getIntermediaryId() {
        return this.intermediaryId;
    }

    public void setIntermediaryId(long intermediaryId) {
        this.intermediaryId = intermediaryId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
