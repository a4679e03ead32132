/*
 * Holds three boolean choices (normal, self, other), with month values for the first two and a
 * remark string for the third. It has no Gson annotations, so a serializer sees the Java field
 * names. The month setters take int while the fields and getters use Object, so a value that was
 * set comes back as a boxed Integer and an unset one comes back as null.
 */
package com.brideza.mydagong.mywork.bean;

public class ReturnDemandBean {
    private boolean normal;
    /**
     * Null until setNormalMonth runs, and an Integer afterwards, so callers must check or cast
     * before unboxing; selfMonth behaves the same way.
     */
    private Object normalMonth;
    private boolean other;
    private String otherRemark;
    private boolean self;
    private Object selfMonth;

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public Object getNormalMonth() {
        return normalMonth;
    }

    public void setNormalMonth(int normalMonth) {
        this.normalMonth = normalMonth;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public Object getSelfMonth() {
        return selfMonth;
    }

    public void setSelfMonth(int selfMonth) {
        this.selfMonth = selfMonth;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }
}
