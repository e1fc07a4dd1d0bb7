// Stand-in for Forge's AttachCapabilitiesEvent: posted while an object is built, to attach capability providers.
package net.minecraftforge.event;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> capabilities) {
        this.object = object;
        this.capabilities = capabilities;
    }
    public T getObject() { return object; }
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
        if (capabilities.putIfAbsent(key, provider) != null) throw new IllegalStateException("Duplicate Capability Key: " + key);
    }
}
