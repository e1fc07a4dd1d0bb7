// Stand-in for Minecraft's Entity with Forge's capabilities, attached when it is built and saved with it.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;
    public Entity(Level level) { this.level = level; MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities)); }
    public MinecraftServer getServer() { return level.getServer(); }
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (capabilitiesValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(capability, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }
    /** Forge invalidates the capabilities of a removed entity, a dead player among them. */
    public void invalidateCaps() { capabilitiesValid = false; }
    public void reviveCaps() { capabilitiesValid = true; }
    /**
     * Only capability data is saved, under ForgeCaps; Minecraft also writes the entity's position,
     * motion, UUID and other state.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) saved.put(key.toString(), serializable.serializeNBT());
        });
        tag.put("ForgeCaps", saved);
        return tag;
    }
    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        // Only the ForgeCaps data is read back; Minecraft's load restores the rest of the entity
        // as well.
        CompoundTag saved = tag.getCompound("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) ((INBTSerializable<Tag>) serializable).deserializeNBT(saved.getCompound(key.toString()));
        });
    }
}
