/*
 * Defines a harmful mob effect where m_6584_ decides which calls are active ticks and m_6742_ then
 * applies 1.0f through m_6469_.
 */
package fr.lorravex.cobblebadges.forge.world.effect

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraft.world.entity.LivingEntity

class DecayMobEffect : MobEffect(MobEffectCategory.HARMFUL, 0x95A519) {

    override fun m_6742_(livingEntity: LivingEntity, amplifier: Int) {
        // Calls are skipped while m_21223_ is 1 or less, so this effect never acts on entities at
        // that value.
        if (livingEntity.m_21223_() > 1) {
            livingEntity.m_6469_(DamageSource.f_19319_, 1.0f)
        }
    }

    // Ticks every (25 >> amplifier) ticks, or every tick once that reaches zero
    override fun m_6584_(duration: Int, amplifier: Int): Boolean {
        // For example, amplifier 2 gives 6, matching durations 120, 114 and so on, while amplifier
        // 5 or higher gives 0.
        val interval = 25 shr amplifier
        return if (interval > 0) {
            duration % interval == 0
        } else {
            true
        }
    }
}
