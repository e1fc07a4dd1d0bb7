// Stand-in for Brigadier's CommandSyntaxException: a parse error, with the input and the cursor where it was found.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    /**
     * Brigadier shows only ten characters before the cursor.
     */
    public CommandSyntaxException(Message message, String input, int cursor) { super(message.getString() + " at position " + cursor + ": " + input); this.message = message; }
    public Message getRawMessage() { return message; }
}
