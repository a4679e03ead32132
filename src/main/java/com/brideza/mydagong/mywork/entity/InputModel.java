package com.brideza.mydagong.mywork.entity;

/**
 * One cell of the ID-number input grid (woda.InputIDNumAdapter); it carries no data of its own.
 */
public class InputModel {
}
