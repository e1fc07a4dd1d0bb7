// Stand-in for Brigadier's CommandContext: the arguments parsed for one command, by name.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final Map<String, Object> arguments;
    public CommandContext(Map<String, Object> arguments) { this.arguments = arguments; }
    public <V> V getArgument(String name, Class<V> clazz) {
        Object argument = arguments.get(name);
        if (argument == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Brigadier throws IllegalArgumentException here, not ClassCastException.
        return clazz.cast(argument);
    }
}
