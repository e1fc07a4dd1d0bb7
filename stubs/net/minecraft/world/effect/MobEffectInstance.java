// Stand-in for Minecraft's MobEffectInstance: an effect held for a duration, counted down tick by tick.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
    public MobEffect getEffect() { return effect; }
    /** Applies the effect where it asks to at this duration, then counts down; false once it has run out. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) { if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier); duration--; }
        return duration > 0;
    }
}
