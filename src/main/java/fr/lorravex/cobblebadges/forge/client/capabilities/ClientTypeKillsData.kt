package fr.lorravex.cobblebadges.forge.client.capabilities

import com.cobblemon.mod.common.api.types.ElementalType

/**
 * The client's copy of its player's kills per elemental type, as last received.
 */
class ClientTypeKillsData {
    companion object {
        var typeKills: Map<ElementalType, Int> = HashMap()
            private set

        /**
         * Replaces the whole map rather than merging; empty until the first set.
         */
        fun set(typeKills: Map<ElementalType, Int>) {
            this.typeKills = typeKills
        }
    }
}
