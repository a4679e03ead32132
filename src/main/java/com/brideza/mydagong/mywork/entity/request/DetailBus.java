package com.brideza.mydagong.mywork.entity.request;

/**
 * A list row's click, posted on the Rx bus to open a store (90008) or a factory (90007) detail.
 */
public class DetailBus {
    private final long id;
    private final String name;
    private final long appliedCnt;
    private final int dis;
    private final int pos;

    public DetailBus(long id, String name, long appliedCnt, int dis, int pos) {
        this.id = id;
        this.name = name;
        this.appliedCnt = appliedCnt;
        this.dis = dis;
        this.pos = pos;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getAppliedCnt() {
        return appliedCnt;
    }

    public int getDis() {
        return dis;
    }

    public int getPos() {
        return pos;
    }
}
