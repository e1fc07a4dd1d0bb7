/*
 * Sends a player's request to switch one badge on or off from the client to the server. There the
 * toggle is applied to the sender's badge capability, and that player's badge tiers are then
 * recalculated.
 */
package fr.lorravex.cobblebadges.forge.util.network.packet

import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils
import fr.lorravex.cobblebadges.forge.util.capability.badges.BadgesDataProvider
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent
import java.util.function.Supplier

class ToggleBadgeC2S {
    private var badge: CobbleBadge
    private var isActive: Boolean

    constructor(badge: CobbleBadge, isActive: Boolean) {
        this.badge = badge
        this.isActive = isActive
    }

    /**
     * Reads the badge name, then the flag, in the same order toBytes writes them.
     */
    constructor(buf: FriendlyByteBuf) {
        this.badge = CobbleBadges.get(buf.readUtf())!!
        this.isActive = buf.readBoolean()
    }

    fun toBytes(buf: FriendlyByteBuf) {
        buf.writeUtf(this.badge.name)
        buf.writeBoolean(this.isActive)
    }

    fun handle(supplier: Supplier<NetworkEvent.Context>): Boolean {
        val context = supplier.get()

        context.enqueueWork {
            // The sender is the server player who sent the packet; if it is absent or lacks the
            // badges capability, nothing changes.
            context.sender?.let {
                it.getCapability(BadgesDataProvider.BADGES)?.ifPresent { cap ->
                    cap.toggleBadge(badge, isActive)
                    CobbleBadgesUtils.updateBadgesTiers(it)
                }
            }
        }

        return true
    }
}
