// Stand-in for Forge's SubscribeEvent: marks the methods that IEventBus.register subscribes.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
