/*
 * Pretty-prints a JSON string by scanning it character by character. It breaks lines after commas
 * and opening brackets and before closing brackets, and indents two spaces per nesting level via
 * getEmpty. Quoted strings are copied verbatim, with isDoubleSerialBackslash deciding which quote
 * ends them.
 */
package com.brideza.mydagong.mywork.utils;

public class JsonFormat {

	public JsonFormat() {
		super();
	}

	private static final String empty = "  ";

	public static String format(String json) {
		try {
			// This local depth counter shadows the static two-space unit that getEmpty appends.
			int empty = 0;
			char[] chs = json.toCharArray();
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < chs.length;) {
				if (chs[i] == '"') {
					stringBuilder.append(chs[i++]);
					for (; i < chs.length; i++) {
						// A quote closes the string only after an even run of backslashes: after
						// one backslash it is escaped and stays inside, after two it closes.
						if (chs[i] == '"'
								&& isDoubleSerialBackslash(chs, i - 1)) {
							stringBuilder.append(chs[i++]);
							break;
						}
						stringBuilder.append(chs[i]);
					}
				} else if (chs[i] == ',') {
					stringBuilder.append(',');
					stringBuilder.append('\n');
					stringBuilder.append(getEmpty(empty));
					i++;
				} else if (chs[i] == '{' || chs[i] == '[') {
					empty++;
					stringBuilder.append(chs[i++]);
					stringBuilder.append('\n');
					stringBuilder.append(getEmpty(empty));
				} else if (chs[i] == ']' || chs[i] == '}') {
					// Unbalanced closers can drive the depth negative; getEmpty then adds no
					// indent.
					empty--;
					stringBuilder.append('\n');
					stringBuilder.append(getEmpty(empty));
					stringBuilder.append(chs[i++]);
				} else {
					stringBuilder.append(chs[i++]);
				}
			}

			return stringBuilder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	private static boolean isDoubleSerialBackslash(char[] chs, int i) {
		int count = 0;
		for (; i > -1; i--) {
			if (chs[i] == '\\') {
				count++;
				continue;
			}
			return count % 2 == 0;
		}
		return count % 2 == 0;
	}

	private static String getEmpty(int count) {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < count; i++) {
			stringBuilder.append(empty);
		}
		return stringBuilder.toString();
	}

}
