/*
 * Marks methods with an id array, defaulting to the single entry -1, and a long value defaulting
 * to 500; kept at runtime for reflective reads.
 */
package com.brideza.mydagong.mywork.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    int[] ids() default {-1};

    long value() default 500;
}
