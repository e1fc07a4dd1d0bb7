/*
 * Keeps a player's tier and on/off state for each badge, stores them in NBT, and applies the
 * matching effects and attribute modifiers on each tick. The constructor fills both badge maps for
 * every badge that CobbleBadges lists and marks three effects as not applied. loadNBT overwrites
 * entries from a saved list, and saveNBT writes one compound per tier entry. tick reads both maps
 * and records in isEffectActive which effects it has applied itself, so it adds or removes each
 * one only when the state changes.
 */
package fr.lorravex.cobblebadges.forge.util.capability.badges

import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import fr.lorravex.cobblebadges.forge.world.effect.CobbleBadgesMobEffects
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.player.Player

class BadgesData {

    /**
     * Tier for each badge; getTier treats a missing entry as 0.
     */
    private var badgesTiers = HashMap<CobbleBadge, Int>()
    private var isActive = HashMap<CobbleBadge, Boolean>()
    /**
     * Tracks only the effects that tick has applied, so each is added once and removed once. It is
     * not saved, so a newly built object starts with all three set to false.
     */
    private var isEffectActive = HashMap<MobEffect, Boolean>()

    /**
     * Seeding every badge here means saveNBT's isActive lookup finds a value for each badge that
     * both maps start with.
     */
    init {
        CobbleBadges.getAllBadges().forEach {
            badgesTiers[it] = 0
            isActive[it] = false
        }
        isEffectActive[MobEffects.f_19611_] = false
        isEffectActive[MobEffects.f_19609_] = false
        isEffectActive[MobEffects.f_19607_] = false
    }

    /**
     * Assigns the source's map references, so afterwards both objects share the same two maps and
     * a change made through either shows in both. isEffectActive keeps its own values.
     */
    fun copyFrom(source: BadgesData) {
        badgesTiers = source.badgesTiers
        isActive = source.isActive
    }

    fun loadNBT(nbt: CompoundTag) {
        // Reads the list of compound entries under Badges. Entries are merged into the seeded
        // maps, so a badge absent from the save keeps tier 0 and stays inactive.
        val tag = nbt.m_128437_("Badges", CompoundTag.TAG_COMPOUND.toInt())
        tag.forEach {
            it as CompoundTag
            // Names are lowercased on both write and read. A name that CobbleBadges.get does not
            // resolve makes the !! throw, and the remaining entries are not loaded.
            val badge = CobbleBadges.get(it.m_128461_("Name").lowercase())!!
            val tier = it.m_128451_("Tier")
            val isActive = it.m_128471_("Active")
            badgesTiers[badge] = tier
            this.isActive[badge] = isActive
        }
    }

    fun saveNBT(nbt: CompoundTag) {
        val nbtList = ListTag()
        // Iterates badgesTiers, so a badge added through setTier needs a matching isActive entry
        // or the !! below throws.
        this.badgesTiers.forEach { (cobbleBadge, tier) ->
            val nbtCompound = CompoundTag()
            nbtCompound.m_128359_("Name", cobbleBadge.name.lowercase())
            nbtCompound.m_128405_("Tier", tier)
            nbtCompound.m_128379_("Active", isActive[cobbleBadge]!!)
            nbtList.add(nbtCompound)
        }
        nbt.m_128365_("Badges", nbtList)
    }

    /**
     * For every badge in isActive, it first switches the DARK and FIRE effects, then clears
     * unwanted effects for an active POISON or BUG badge, and finally sets the attribute modifier.
     */
    fun tick(player: Player) {
        isActive.forEach { (badge, active) ->
            val tier = getTier(badge)

            // Handle active effects
            if (badge == CobbleBadges.DARK) {
                // Each effect follows the same switch. Once the tier is reached, the effect is
                // applied for Int.MAX_VALUE ticks when the badge is active and removed when it is
                // not. Below the tier, it is removed if tick applied it. For DARK at tier 2 and
                // active, the first effect is applied and the tier-3 effect is removed or stays
                // off.
                if (tier >= 1) {
                    if (isEffectActive[MobEffects.f_19611_] == false && active) {
                        player.m_7292_(MobEffectInstance(MobEffects.f_19611_, Int.MAX_VALUE, 0, false, false, true))
                        isEffectActive[MobEffects.f_19611_] = true
                    } else if (isEffectActive[MobEffects.f_19611_] == true && !active) {
                        player.m_21195_(MobEffects.f_19611_)
                        isEffectActive[MobEffects.f_19611_] = false
                    }
                } else if (isEffectActive[MobEffects.f_19611_] == true) {
                    player.m_21195_(MobEffects.f_19611_)
                    isEffectActive[MobEffects.f_19611_] = false
                }
                if (tier >= 3) {
                    if (isEffectActive[MobEffects.f_19609_] == false && active) {
                        player.m_7292_(MobEffectInstance(MobEffects.f_19609_, Int.MAX_VALUE, 0, false, false, true))
                        isEffectActive[MobEffects.f_19609_] = true
                    } else if (isEffectActive[MobEffects.f_19609_] == true && !active) {
                        player.m_21195_(MobEffects.f_19609_)
                        isEffectActive[MobEffects.f_19609_] = false
                    }
                } else if (isEffectActive[MobEffects.f_19609_] == true) {
                    player.m_21195_(MobEffects.f_19609_)
                    isEffectActive[MobEffects.f_19609_] = false
                }
            }
            if (badge == CobbleBadges.FIRE) {
                if (tier >= 1) {
                    if (isEffectActive[MobEffects.f_19607_] == false && active) {
                        player.m_7292_(
                            MobEffectInstance(
                                MobEffects.f_19607_,
                                Int.MAX_VALUE,
                                0,
                                false,
                                false,
                                true
                            )
                        )
                        isEffectActive[MobEffects.f_19607_] = true
                    } else if (isEffectActive[MobEffects.f_19607_] == true && !active) {
                        player.m_21195_(MobEffects.f_19607_)
                        isEffectActive[MobEffects.f_19607_] = false
                    }
                } else if (isEffectActive[MobEffects.f_19607_] == true) {
                    player.m_21195_(MobEffects.f_19607_)
                    isEffectActive[MobEffects.f_19607_] = false
                }
            }

            // These checks run on every tick while the badge is active, so a matching effect
            // gained later is stripped on the next call.
            if (active) {
                // Clear annoying effects
                if (badge == CobbleBadges.POISON) {
                    if (player.m_21023_(MobEffects.f_19614_)) {
                        player.m_21195_(MobEffects.f_19614_)
                    }
                    if (tier >= 2) {
                        if (player.m_21023_(MobEffects.f_19610_)) {
                            player.m_21195_(MobEffects.f_19610_)
                        }
                    }
                    if (tier >= 3) {
                        if (player.m_21023_(MobEffects.f_19615_)) {
                            player.m_21195_(MobEffects.f_19615_)
                        }
                    }
                }
                if (badge == CobbleBadges.BUG) {
                    if (tier >= 2) {
                        if (player.m_21023_(CobbleBadgesMobEffects.DECAY.get())) {
                            player.m_21195_(CobbleBadgesMobEffects.DECAY.get())
                        }
                    }
                }
            }

            // Handle attribute modifiers
            if (badge.attribute == null || badge.attributeUUID == null || badge.baseAttributeModifierAmount == null || badge.attributeModifierOperation == null) {
                // A badge missing any of the four attribute fields gets only the effect handling
                // above.
                return@forEach
            }
            // Example: a base amount of 2.0 at tier 3 gives 2.0 × 2.5 = 5.0. Tier 0, or any value
            // above 4, gives 0.0.
            val tierMultiplier = when (tier) {
                1 -> 1.0
                2 -> 1.5
                3 -> 2.5
                4 -> 5.0
                else -> 0.0
            }
            // The UUID and the name suffix come from the badge, and removal below goes by the
            // badge's UUID, not by this newly built instance.
            val attributeModifier = AttributeModifier(
                badge.attributeUUID!!,
                "${badge.name}_badge",
                badge.baseAttributeModifierAmount!!.toFloat() * tierMultiplier,
                badge.attributeModifierOperation!!
            )

            // Skips the badge if the player has no instance for this attribute.
            val attributeInstance = player.m_21051_(badge.attribute!!) ?: return@forEach

            // A modifier is added only while the badge is active with tier 1 or more; otherwise
            // the one with the badge's UUID is removed. An active badge at tier 5 still gets a
            // modifier, with an amount of 0.0.
            if (active) {
                if (tier >= 1) {
                    if (!attributeInstance.m_22109_(attributeModifier)) {
                        attributeInstance.m_22125_(attributeModifier)
                    }
                } else {
                    if (attributeInstance.m_22109_(attributeModifier)) {
                        attributeInstance.m_22120_(badge.attributeUUID!!)
                    }
                }
            } else {
                if (attributeInstance.m_22109_(attributeModifier)) {
                    attributeInstance.m_22120_(badge.attributeUUID!!)
                }
            }
        }
    }

    fun toggleBadge(badge: CobbleBadge, state: Boolean) {
        isActive[badge] = state
    }

    /**
     * Returns null for a badge that is not in the map.
     */
    fun isActive(badge: CobbleBadge) = isActive[badge]

    fun setTier(badge: CobbleBadge, tier: Int) {
        badgesTiers[badge] = tier
    }

    fun getTier(badge: CobbleBadge) = badgesTiers[badge] ?: 0

    /**
     * This getter and getIsActive return the live maps, not copies, so later setTier or
     * toggleBadge calls show up in what they returned.
     */
    fun getBadgesTiers(): Map<CobbleBadge, Int> = badgesTiers

    fun getIsActive(): Map<CobbleBadge, Boolean> = isActive
}
