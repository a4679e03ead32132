/*
 * Defines an empty type with no fields or methods; instances carry no data beyond their class.
 */
package com.brideza.mydagong.mywork.bean;

public class FirstEvent{
}
