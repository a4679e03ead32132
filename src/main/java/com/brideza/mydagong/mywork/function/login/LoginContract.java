/*
 * Empty marker interface; LoginModel implements it, but it declares nothing.
 */
package com.brideza.mydagong.mywork.function.login;

public interface LoginContract {
}
