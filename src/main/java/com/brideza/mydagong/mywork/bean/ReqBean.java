/*
 * Empty class with no fields, methods or annotations.
 */
package com.brideza.mydagong.mywork.bean;

public class ReqBean {
}
