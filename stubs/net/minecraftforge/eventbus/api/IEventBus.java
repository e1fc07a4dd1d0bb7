// Stand-in for Forge's IEventBus: post calls each handler whose event type matches, in subscription order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();
    /** Subscribes the target's public methods marked @SubscribeEvent, each for its parameter's event type. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                try { method.invoke(target, event); } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            }));
        }
    }
    public <T> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> listener) {
        listeners.add(Map.entry(eventType, event -> listener.accept(eventType.cast(event))));
    }
    public boolean post(Object event) {
        for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
        }
        // Always false here; Forge returns true when a cancelable event was cancelled.
        return false;
    }
}
