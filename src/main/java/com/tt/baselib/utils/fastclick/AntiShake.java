/*
 * Debounces repeated clicks by keying each call on a name and passing the decision to the OneClick
 * entry stored under that name in a shared queue of capacity 20.
 */
package com.tt.baselib.utils.fastclick;

import java.util.Iterator;

/**
 * 防按钮连点器
 */

public class AntiShake {
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(Object obj){
        String methodName = null;
        if (obj == null){
            // With a null argument, the method name at stack-trace index 2 becomes the key.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        }else {
            methodName = obj.toString();
        }
        Iterator<OneClick> iterator = queue.getArrayList().iterator();
        while (iterator.hasNext()){
            OneClick oneClick = iterator.next();
            if (oneClick.getMethodName().equals(methodName)){
                // The first entry with a matching name decides, and no new entry is added.
                return oneClick.check();
            }
        }
        OneClick click = new OneClick(methodName);
        queue.offer(click);
        return click.check();
    }
}
