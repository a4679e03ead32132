/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

public class IdCardWrapper {

}
