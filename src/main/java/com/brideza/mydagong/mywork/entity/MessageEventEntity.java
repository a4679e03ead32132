/*
 * A mutable name-plus-payload pair; both constructors leave the payload null until setExtra is
 * called.
 */
package com.brideza.mydagong.mywork.entity;

/**
 * An event posted on RxBus; subscribers tell events apart by name.
 */
public class MessageEventEntity {
    private String eventName;
    /**
     * Untyped payload; a subscriber must cast it to whatever type the sender stored.
     */
    private Object extra;

    public MessageEventEntity() {
    }

    public MessageEventEntity(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
