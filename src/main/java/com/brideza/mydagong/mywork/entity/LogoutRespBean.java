/*
 * Empty Serializable type that stands for a logout response carrying no fields.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

public class LogoutRespBean implements Serializable {
}
