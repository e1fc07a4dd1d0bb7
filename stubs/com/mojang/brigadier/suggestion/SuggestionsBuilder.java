// Stand-in for Brigadier's SuggestionsBuilder: collects suggestions for the input after start.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<String> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
    public String getRemainingLowerCase() { return input.substring(start).toLowerCase(Locale.ROOT); }
    public SuggestionsBuilder suggest(String text) { result.add(text); return this; }
    /**
     * Keeps suggestions in the order given, duplicates included. Brigadier's builder sorts them
     * and drops duplicates.
     */
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result))); }
}
