// Stand-in for Forge's LazyOptional: a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /**
     * True for any supplier here; Forge resolves it and answers false on a null result or after
     * invalidation.
     */
    public boolean isPresent() { return supplier != null; }
    public void ifPresent(Consumer<? super T> consumer) {
        if (!isPresent()) return;
        if (value == null) value = supplier.get();
        consumer.accept(value);
    }
}
