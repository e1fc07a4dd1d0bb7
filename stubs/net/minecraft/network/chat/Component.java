// Stand-in for Minecraft's Component: chat text, literal or translated.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
}
