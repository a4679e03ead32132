/*
 * Declares no methods; implementing it only tags a type.
 */
package com.brideza.mydagong.mywork.view.indexlib.model;

public interface IndexItemMarker {
}
