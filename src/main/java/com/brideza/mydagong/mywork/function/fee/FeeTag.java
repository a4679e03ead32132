/*
 * Empty marker interface that declares no members.
 */
package com.brideza.mydagong.mywork.function.fee;

public interface FeeTag {
}
