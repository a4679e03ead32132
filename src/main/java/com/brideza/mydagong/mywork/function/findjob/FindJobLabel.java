/*
 * Holds one selectable label: a numeric id, its display text and an int selection flag that the
 * label adapter treats as selected only when it equals 1.
 */
package com.brideza.mydagong.mywork.function.findjob;

class FindJobLabel{
    private int id;

    private int selected;
    private String text;

    public FindJobLabel(int id, String label, int isSelect) {
        this.id = id;
        this.selected = isSelect;
        this.text = label;
    }

    public int getId() {
        return id;
    }

    public int getSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public void setSelected(int isSelected) {
        selected = isSelected;
    }
}
