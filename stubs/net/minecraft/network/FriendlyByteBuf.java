// Stand-in for Minecraft's FriendlyByteBuf: packet fields written to and read from a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    /**
     * The byte length goes out as a four-byte int with no length limit; Minecraft writes a VarInt
     * and rejects overlong strings, and readUtf here expects this int form.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }
    public String readUtf() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }
    public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public <K, V> void writeMap(Map<K, V> map, BiConsumer<FriendlyByteBuf, K> keyWriter, BiConsumer<FriendlyByteBuf, V> valueWriter) {
        // The size is a plain four-byte int here, where Minecraft writes a VarInt.
        writeInt(map.size());
        map.forEach((key, value) -> { keyWriter.accept(this, key); valueWriter.accept(this, value); });
    }
    public <K, V> Map<K, V> readMap(Function<FriendlyByteBuf, K> keyReader, Function<FriendlyByteBuf, V> valueReader) {
        int size = readInt();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < size; i++) { K key = keyReader.apply(this); map.put(key, valueReader.apply(this)); }
        return map;
    }
}
