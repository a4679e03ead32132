/*
 * Empty base type; NormalJobPack extends it, so such entries can be held as JobPack.
 */
package com.brideza.mydagong.mywork.bean;

public class JobPack {
}
