/*
 * Choices for applying a conversion to the first, every or last match.
 */
package frame.havery.com.ui.utils.text.spand.other;

public enum SpecialConvertModeEnum {
	ONLY_FIRST,
	ALL,
	ONLY_LAST
}
