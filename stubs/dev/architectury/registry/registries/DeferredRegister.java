// Stand-in for Architectury's DeferredRegister: entries named now, made and put in their registry on register().
package dev.architectury.registry.registries;

import dev.architectury.platform.forge.EventBuses;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();
    private DeferredRegister(String modId, Registry<T> registry) { this.modId = modId; this.registry = registry; }
    public static <T> DeferredRegister<T> create(String modId, Registry<T> registry) { return new DeferredRegister<>(modId, registry); }
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(new ResourceLocation(modId, name), supplier);
        entries.add(entry);
        return entry;
    }
    public void register() {
        if (EventBuses.getModEventBus(modId).isEmpty()) throw new IllegalStateException("No event bus registered for mod " + modId);
        // Entries are made and put in the registry at once here. Architectury on Forge waits for
        // the registry event on the mod bus.
        entries.forEach(entry -> registry.register(entry.id, entry.create()));
    }
}
