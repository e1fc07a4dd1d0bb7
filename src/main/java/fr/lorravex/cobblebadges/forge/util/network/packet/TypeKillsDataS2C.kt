/*
 * Sends the server's per-type kill counts to the client, where handle stores them in the
 * client-side type kill data. Each elemental type is written by name and resolved again with
 * ElementalTypes.get when decoded.
 */
package fr.lorravex.cobblebadges.forge.util.network.packet

import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.api.types.ElementalTypes
import fr.lorravex.cobblebadges.forge.client.capabilities.ClientTypeKillsData
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent
import java.util.function.Supplier

class TypeKillsDataS2C {
    private var typeKills: Map<ElementalType, Int> = HashMap()

    constructor(typeKills: Map<ElementalType, Int>) {
        this.typeKills = typeKills
    }

    constructor(buf: FriendlyByteBuf) {
        typeKills = buf.readMap({ ElementalTypes.get(it.readUtf()) }, { it.readInt() })
    }

    fun toBytes(buf: FriendlyByteBuf) {
        buf.writeMap(this.typeKills, { b, type -> b.writeUtf(type.name) }, { b, v -> b.writeInt(v) })
    }

    fun handle(supplier: Supplier<NetworkEvent.Context>): Boolean {
        val context = supplier.get()
        // enqueueWork defers the update so the client data is replaced on the main thread rather
        // than on the network thread.
        context.enqueueWork {
            ClientTypeKillsData.set(typeKills)
        }
        return true
    }
}
