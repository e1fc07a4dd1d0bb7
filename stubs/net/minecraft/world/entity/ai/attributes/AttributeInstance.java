// Stand-in for Minecraft's AttributeInstance: an entity's modifiers of one attribute, by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();
    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.getId()); }
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22120_(UUID id) { modifiers.remove(id); }
    public void removeModifier(UUID id) { m_22120_(id); }
    public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }
}
