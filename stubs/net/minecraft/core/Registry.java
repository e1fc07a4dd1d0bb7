// Stand-in for Minecraft's Registry: entries by id; the two static registries stand for the keys the code names.
package net.minecraft.core;

import java.util.*;
import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class Registry<T> {
    public static final Registry<ArgumentTypeInfo<?, ?>> f_235724_ = new Registry<>();
    public static final Registry<MobEffect> f_122900_ = new Registry<>();
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration: " + id);
    }
    public T get(ResourceLocation id) { return entries.get(id); }
}
