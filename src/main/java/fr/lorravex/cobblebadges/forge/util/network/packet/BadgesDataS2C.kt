/*
 * Carries each badge's tier and active flag from the server to the client, where handle replaces
 * the client-side badge data with both maps. Badges travel as name strings and are resolved again
 * with CobbleBadges.get, so the buffer constructor must read the maps in the order toBytes writes
 * them.
 */
package fr.lorravex.cobblebadges.forge.util.network.packet

import fr.lorravex.cobblebadges.forge.client.capabilities.ClientBadgesData
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent
import java.util.function.Supplier

class BadgesDataS2C {
    private var badgesTiers: Map<CobbleBadge, Int> = HashMap()
    private var isActive: Map<CobbleBadge, Boolean> = HashMap()

    constructor(badgesTiers: Map<CobbleBadge, Int>, isActive: Map<CobbleBadge, Boolean>) {
        this.badgesTiers = badgesTiers
        this.isActive = isActive
    }

    /**
     * Decoding side: reads the tier map first, then the active map, the same order toBytes writes
     * them.
     */
    constructor(buf: FriendlyByteBuf) {
        badgesTiers = buf.readMap({ CobbleBadges.get(it.readUtf()) }, { it.readInt() })
        isActive = buf.readMap({ CobbleBadges.get(it.readUtf()) }, { it.readBoolean() })
    }

    fun toBytes(buf: FriendlyByteBuf) {
        buf.writeMap(badgesTiers, { b, badge -> b.writeUtf(badge.name) }, { b, v -> b.writeInt(v) })
        buf.writeMap(isActive, { b, badge -> b.writeUtf(badge.name) }, { b, v -> b.writeBoolean(v) })
    }

    fun handle(supplier: Supplier<NetworkEvent.Context>): Boolean {
        val context = supplier.get()

        context.enqueueWork {
            ClientBadgesData.set(this.badgesTiers, this.isActive)
        }

        return true
    }
}
