// Stand-in for Minecraft's CompoundTag: NBT values by name; a missing or mistyped value reads as empty.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    public static final byte TAG_COMPOUND = 10;
    private final Map<String, Object> tags = new HashMap<>();
    public void put(String key, Tag value) { tags.put(key, value); }
    public void m_128365_(String key, Tag value) { put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { putInt(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public String m_128461_(String key) { return getString(key); }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public int m_128451_(String key) { return getInt(key); }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    /**
     * The type argument is ignored, so any list under the key is returned; Minecraft gives an
     * empty list when the stored list holds elements of another type.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
    public ListTag m_128437_(String key, int type) { return getList(key, type); }
}
