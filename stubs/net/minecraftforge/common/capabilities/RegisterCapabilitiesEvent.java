// Stand-in for Forge's RegisterCapabilitiesEvent, posted on the mod bus: marks each type's capability registered.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
    public <T> void register(Class<T> type) { CapabilityManager.get(type.getName()).registered = true; }
}
