/*
 * Runtime-retained method marker; BlackAspect.doBlackListMethod receives it alongside the join
 * point it may proceed.
 */
package com.brideza.mydagong.mywork.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BlackList {
    String value() default "";
}
