package fr.lorravex.cobblebadges.forge.client.capabilities

import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge

/**
 * The client's copy of its player's badge tiers and active states, as last received.
 */
class ClientBadgesData {
    companion object {
        var badgesTiers: Map<CobbleBadge, Int> = HashMap()
            private set
        var isActive: Map<CobbleBadge, Boolean> = HashMap()
            private set

        /**
         * Keeps the maps passed in, not copies; both stay empty until the first set.
         */
        fun set(badgesTiers: Map<CobbleBadge, Int>, isActive: Map<CobbleBadge, Boolean>) {
            this.badgesTiers = badgesTiers
            this.isActive = isActive
        }
    }
}
