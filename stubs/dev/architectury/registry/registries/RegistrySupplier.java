// Stand-in for Architectury's RegistrySupplier: a registry entry, present once its register has run.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistrySupplier<T> implements Supplier<T> {
    final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;
    RegistrySupplier(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }
    T create() { value = factory.get(); return value; }
    @Override
    public T get() { if (value == null) throw new IllegalStateException("Registry entry not present: " + id); return value; }
}
