/*
 * Recomputes a player's badge tiers on the server from the per-type kill counts held in the
 * player's kill capability, and stores any change in the badge capability. Each tier change
 * announces the new tier to all players and removes the badge's attribute modifier by its UUID.
 * After the recompute, both the kill data and the badge tiers and active flags are sent to that
 * player's client. The two getters return a default when the badge capability is absent.
 */
package fr.lorravex.cobblebadges.forge.util

import fr.lorravex.cobblebadges.forge.util.capability.badges.BadgesDataProvider
import fr.lorravex.cobblebadges.forge.util.capability.types.TypeKillsDataProvider
import fr.lorravex.cobblebadges.forge.util.network.ModMessages
import fr.lorravex.cobblebadges.forge.util.network.packet.BadgesDataS2C
import fr.lorravex.cobblebadges.forge.util.network.packet.TypeKillsDataS2C
import fr.lorravex.cobblebadges.forge.config.CobbleBadgesCommonConfigs
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

class CobbleBadgesUtils {
    companion object {
        fun updateBadgesTiers(player: Player) {
            // Only the server recomputes, because the sync below needs a ServerPlayer and the
            // server's player list.
            if (player.level.isClientSide) return

            player.getCapability(TypeKillsDataProvider.KILLS).ifPresent { killsData ->
                killsData.getKills().forEach { entry ->
                    player.getCapability(BadgesDataProvider.BADGES).ifPresent { badgesData ->
                        val cobbleBadge = CobbleBadges.get(entry.key.name)
                        val killCount = killsData.getCount(entry.key)

                        if (cobbleBadge != null && killCount != null) {
                            val currentTier = badgesData.getTier(cobbleBadge)

                            // Tier follows the configured kill count thresholds
                            when (killCount) {
                                in 0 until CobbleBadgesCommonConfigs.KILL_COUNT_NORMAL.get() -> {
                                    // Counts from 0 up to, but not including, KILL_COUNT_NORMAL
                                    // give tier 0. With thresholds of 10 and 25, a count of 10
                                    // gives tier 1 and 25 gives tier 2. A negative count, or a
                                    // count of exactly Int.MAX_VALUE, matches no branch and leaves
                                    // the tier as it is.
                                    if (currentTier != 0) {
                                        changeBadgeTier(player, cobbleBadge, 0)
                                    }
                                }

                                in CobbleBadgesCommonConfigs.KILL_COUNT_NORMAL.get() until CobbleBadgesCommonConfigs.KILL_COUNT_GREAT.get() -> {
                                    // The tier is written only when it differs, so a repeated call
                                    // with unchanged counts sends no broadcast. A fall to a lower
                                    // tier counts as a change too.
                                    if (currentTier != 1) {
                                        changeBadgeTier(player, cobbleBadge, 1)
                                    }
                                }

                                in CobbleBadgesCommonConfigs.KILL_COUNT_GREAT.get() until CobbleBadgesCommonConfigs.KILL_COUNT_ULTRA.get() -> {
                                    if (currentTier != 2) {
                                        changeBadgeTier(player, cobbleBadge, 2)
                                    }
                                }

                                in CobbleBadgesCommonConfigs.KILL_COUNT_ULTRA.get() until CobbleBadgesCommonConfigs.KILL_COUNT_MASTER.get() -> {
                                    if (currentTier != 3) {
                                        changeBadgeTier(player, cobbleBadge, 3)
                                    }
                                }

                                in CobbleBadgesCommonConfigs.KILL_COUNT_MASTER.get() until Int.MAX_VALUE -> {
                                    if (currentTier != 4) {
                                        changeBadgeTier(player, cobbleBadge, 4)
                                    }
                                }
                            }
                        }
                    }
                }
                // Kill data is sent once, after every entry has been checked.
                ModMessages.sendToClient(TypeKillsDataS2C(killsData.getKills()), player as ServerPlayer)
            }
            player.getCapability(BadgesDataProvider.BADGES).ifPresent {
                // This is sent after all tier changes, so the client gets the updated tiers and
                // active flags.
                ModMessages.sendToClient(BadgesDataS2C(it.getBadgesTiers(), it.getIsActive()), player as ServerPlayer)
            }
        }

        private fun changeBadgeTier(player: Player, cobbleBadge: CobbleBadge, tier: Int) {
            // The new tier is stored first, then announced, whatever its direction.
            player.getCapability(BadgesDataProvider.BADGES).ifPresent { badgesData ->
                badgesData.setTier(cobbleBadge, tier)

                broadcastEarn(player, cobbleBadge, tier)

                // All four attribute fields must be set. If the player has no instance of that
                // attribute, nothing is removed.
                if (cobbleBadge.attribute != null && cobbleBadge.attributeUUID != null && cobbleBadge.baseAttributeModifierAmount != null && cobbleBadge.attributeModifierOperation != null) {
                    val attributeInstance = player.getAttribute(cobbleBadge.attribute!!)
                    if (attributeInstance != null) {
                        attributeInstance.removeModifier(cobbleBadge.attributeUUID!!)
                    }
                }
            }
        }

        fun broadcastEarn(player: Player, cobbleBadge: CobbleBadge, tier: Int) {
            // If there is no server or player list, nothing is sent. The false flag puts the
            // message in chat rather than the action bar.
            player.server?.playerList?.broadcastSystemMessage(
                Component.translatable(
                    "cobblebadges.broadcast_earn",
                    player.getDisplayName(),
                    Component.translatable("cobblebadges.tier.$tier").withStyle {
                        it.withColor(cobbleBadge.hue)
                    }.append(Component.literal(" "))
                        .append(cobbleBadge.displayName)
                ), false
            )
        }

        fun getBadgeTier(player: Player, badge: CobbleBadge): Int {
            // This stays 0 when the badge capability is missing.
            var tier = 0
            player.getCapability(BadgesDataProvider.BADGES).ifPresent {
                tier = it.getTier(badge)
            }
            return tier
        }

        fun getBadgeIsActive(player: Player, badge: CobbleBadge): Boolean {
            // The getter returns false when the capability is missing or when isActive yields
            // null.
            var isActive: Boolean? = false
            player.getCapability(BadgesDataProvider.BADGES).ifPresent {
                isActive = it.isActive(badge)
            }
            return isActive ?: false
        }
    }

}
