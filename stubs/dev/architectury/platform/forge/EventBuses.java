// Stand-in for Architectury's EventBuses: each mod's event bus, which its registers need.
package dev.architectury.platform.forge;

import java.util.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();
    public static void registerModEventBus(String modId, IEventBus bus) { BUSES.put(modId, bus); }
    public static Optional<IEventBus> getModEventBus(String modId) { return Optional.ofNullable(BUSES.get(modId)); }
}
