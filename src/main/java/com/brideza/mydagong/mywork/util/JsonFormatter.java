/*
 * Pretty-prints JSON text in one pass over its characters. It breaks lines after commas and around
 * brackets, indents two spaces per nesting level, and copies string literals unchanged.
 */
package com.brideza.mydagong.mywork.util;

public class JsonFormatter {
	public static String formatJson(String json){
		// Any exception, such as one from a null input, is printed and the input is returned
		// unformatted.
		try {
			char[] charArray = json.toCharArray();
			int tabCount = 0;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < charArray.length; i++) {
				// Quoted text is copied verbatim, so commas or brackets inside strings do not
				// cause line breaks.
				if (charArray[i] == '"') {
					sb.append(charArray[i]);
					// 继续遍历直到遇见下一个未转义的"为止
					i++;
					for (; i < charArray.length; i++) {
						if (charArray[i] == '"' && isQuoteUnescaped(charArray, i - 1)) {
							sb.append(charArray[i]);
							break;
						} else {
							sb.append(charArray[i]);
						}
					}
				} else if (charArray[i] == ',') {
					sb.append(',').append('\n').append(indent(tabCount));
				} else if (charArray[i] == '{' || charArray[i] == '[') {
					tabCount++;
					sb.append(charArray[i]).append('\n').append(indent(tabCount));
				} else if (charArray[i] == '}' || charArray[i] == ']') {
					tabCount--;
					sb.append('\n').append(indent(tabCount)).append(charArray[i]);
				} else {
					sb.append(charArray[i]);
				}
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return json;
		}
	}


	/**
	 * Counts consecutive backslashes ending at start; an even count means the quote is unescaped.
	 * A quote after two backslashes closes the string; a quote after one does not.
	 */
	private static boolean isQuoteUnescaped(char[] chars, int start){
		int count = 0;
		for (int i = start; i > -1; i--) {
			if (chars[i] != '\\') {
				break;
			}
			count++;
		}
		return count % 2 == 0;
	}


	private static String indent(int count){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append("  ");
		}
		return sb.toString();
	}
}
