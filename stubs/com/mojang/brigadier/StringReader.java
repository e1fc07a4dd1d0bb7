// Stand-in for Brigadier's StringReader: reads tokens from command input and moves its cursor.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    /** An unquoted word, or a string in double or single quotes with backslash escapes. */
    public String readString() throws CommandSyntaxException {
        if (cursor >= string.length()) return "";
        char quote = string.charAt(cursor);
        if (quote != '"' && quote != '\'') {
            int start = cursor;
            while (cursor < string.length() && isAllowedInUnquotedString(string.charAt(cursor))) cursor++;
            return string.substring(start, cursor);
        }
        cursor++;
        StringBuilder result = new StringBuilder();
        boolean escaped = false;
        while (cursor < string.length()) {
            char c = string.charAt(cursor++);
            // Any character after a backslash is kept here. Brigadier's reader accepts only the
            // quote or a backslash after one and throws on any other.
            if (escaped) { result.append(c); escaped = false; } else if (c == '\\') { escaped = true; } else if (c == quote) { return result.toString(); } else { result.append(c); }
        }
        throw new SimpleCommandExceptionType(() -> "Unclosed quoted string").createWithContext(this);
    }
    private static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }
}
