/*
 * Builds the single "cobblebadges:messages" channel and registers three packet types on it: two
 * server-to-client and one client-to-server. Each packet is decoded by its buffer constructor,
 * encoded with toBytes, and handled on the main thread. register must run before sendToClient or
 * sendToServer, because INSTANCE is lateinit and reading it earlier throws.
 */
package fr.lorravex.cobblebadges.forge.util.network

import fr.lorravex.cobblebadges.forge.util.network.packet.BadgesDataS2C
import fr.lorravex.cobblebadges.forge.util.network.packet.ToggleBadgeC2S
import fr.lorravex.cobblebadges.forge.util.network.packet.TypeKillsDataS2C
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

class ModMessages {
    companion object {
        private lateinit var INSTANCE: SimpleChannel
        /**
         * Ids follow registration order: TypeKillsDataS2C gets 0, BadgesDataS2C gets 1 and
         * ToggleBadgeC2S gets 2. Both sides must register in this order for the ids to match.
         */
        private var packetID = 0

        // Hands out sequential packet ids
        private fun id(): Int {
            return packetID++
        }

        fun register() {
            // The version is "1.0", but both accept predicates return true, so any version string
            // the other side reports is accepted.
            val net: SimpleChannel = NetworkRegistry.ChannelBuilder.named(ResourceLocation("cobblebadges", "messages"))
                .networkProtocolVersion{ "1.0" }
                .clientAcceptedVersions{ true }
                .serverAcceptedVersions{ true }
                .simpleChannel()
            INSTANCE = net
            net.messageBuilder(TypeKillsDataS2C::class.java, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder{ TypeKillsDataS2C(it) }
                .encoder(TypeKillsDataS2C::toBytes)
                .consumerMainThread { message, supplier -> message.handle(supplier)}
                .add()
            net.messageBuilder(BadgesDataS2C::class.java, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder{ BadgesDataS2C(it) }
                .encoder(BadgesDataS2C::toBytes)
                .consumerMainThread { message, supplier -> message.handle(supplier)}
                .add()
            net.messageBuilder(ToggleBadgeC2S::class.java, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder{ ToggleBadgeC2S(it) }
                .encoder(ToggleBadgeC2S::toBytes)
                .consumerMainThread { message, supplier -> message.handle(supplier)}
                .add()
        }

        fun <MSG> sendToClient(message: MSG, player: ServerPlayer) {
            // PLAYER sends to that one player's connection only.
            INSTANCE.send(PacketDistributor.PLAYER.with{ player }, message)
        }

        fun <MSG> sendToServer(message: MSG) {
            // Meant for client-side code; the message goes to the connected server.
            INSTANCE.sendToServer(message)
        }
    }
}
