/*
 * Vertical alignment of span text: top, centre or baseline bottom.
 */
package frame.havery.com.ui.utils.text.spand.other;

/**
 * 特殊文字对齐方式。如果想要上标、下标或者正常高 可使用此功能
 */
public enum SpecialGravityEnum {
	TOP,
	CENTER,
	BOTTOM
}
