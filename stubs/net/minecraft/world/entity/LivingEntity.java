// Stand-in for Minecraft's LivingEntity: health, damage and death, mob effects that tick, and attributes.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private float health = 20.0f;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public LivingEntity(Level level, Attribute... attributes) {
        super(level);
        for (Attribute attribute : attributes) this.attributes.put(attribute, new AttributeInstance());
    }
    public float m_21223_() { return health; }
    /**
     * Damage comes straight off health, with no armor, invulnerability ticks or hurt events as in
     * Minecraft. For example, a player at 20 health hit for 25 ends at 0 and dies.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        health = Math.max(0, health - amount);
        if (health == 0) die(source);
        return true;
    }
    public void die(DamageSource source) { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }
    /**
     * A new instance replaces any held one of the same effect, whereas Minecraft merges the two.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
    public AttributeInstance m_21051_(Attribute attribute) { return getAttribute(attribute); }
    public void tick() {
        for (MobEffectInstance effect : List.copyOf(effects.values())) { if (!effect.tick(this)) effects.remove(effect.getEffect()); }
    }
}
