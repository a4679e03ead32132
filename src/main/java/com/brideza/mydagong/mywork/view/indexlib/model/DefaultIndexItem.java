/*
 * Empty concrete implementation of the marker interface, with no data or behavior.
 */
package com.brideza.mydagong.mywork.view.indexlib.model;

public class DefaultIndexItem implements IndexItemMarker {
}
