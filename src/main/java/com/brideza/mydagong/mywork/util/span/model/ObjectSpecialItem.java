/*
 * Pairs an arbitrary object with an int index, on a base item whose text is null because the
 * protected constructor passes null up.
 */
package com.brideza.mydagong.mywork.util.span.model;

/**
 * Object Special对象
 *
 */
public class ObjectSpecialItem extends SpecialTextItem
{

    public Object getObject()
    {
        return object;
    }

    // Object对象
    private Object object;

    protected ObjectSpecialItem()
    {
        super(null);

    }

    public int getIndex()
    {
        return index;
    }

    // 所在的位置
    private int index;
}
