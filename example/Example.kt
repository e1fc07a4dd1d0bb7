/*
 * Runs the mod end to end without a game client. It constructs the mod and posts capability
 * registration as Forge would, places one player on a server, and prints what each step leaves
 * behind. Kills go through Pokémon entities hurt by the player, so the mod's death handler counts
 * them. Toggles go through the same client-to-server message the client sends. Badge effects and
 * decay act only when the player ticks, and the last steps show that a save and load keep the
 * badge state and what the client-side copies hold.
 */
package example

import com.cobblemon.mod.common.api.types.ElementalTypes
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import fr.lorravex.cobblebadges.forge.CobbleBadgesForge
import fr.lorravex.cobblebadges.forge.client.capabilities.ClientBadgesData
import fr.lorravex.cobblebadges.forge.client.capabilities.ClientTypeKillsData
import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils
import fr.lorravex.cobblebadges.forge.util.network.ModMessages
import fr.lorravex.cobblebadges.forge.util.network.packet.ToggleBadgeC2S
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * Plays the host's part: starts the mod as Forge does, then a player earns, uses and keeps badges.
 */
class Example {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            CobbleBadgesForge()
            // Must come after the constructor, because the constructor adds the mod-bus listener
            // that registers the two capability types; posted earlier, this event would reach no
            // listener.
            FMLJavaModLoadingContext.get().modEventBus.post(RegisterCapabilitiesEvent())
            val server = MinecraftServer()
            val player = ServerPlayer(server, "Ash")
            server.playerList.placeNewPlayer(player)

            println("-- Ash kills 10 fire/dark Pokémon, then 1 bug Pokémon")
            // Each kill adds one to each of the Pokémon's types. Fire and dark both reach 10,
            // which is the default count for tier 1, while bug stays at 1 and so at tier 0.
            repeat(10) { kill(player, Pokemon(ElementalTypes.FIRE, ElementalTypes.DARK)) }
            kill(player, Pokemon(ElementalTypes.BUG))
            println("fire tier ${CobbleBadgesUtils.getBadgeTier(player, CobbleBadges.FIRE)}, dark tier ${CobbleBadgesUtils.getBadgeTier(player, CobbleBadges.DARK)}")

            println("-- the client toggles the fire badge on")
            ModMessages.sendToServer(ToggleBadgeC2S(CobbleBadges.FIRE, true))
            // Badge effects come from the server-side player tick handler, so the check below
            // needs one tick after the toggle.
            player.tick()
            println("fire active ${CobbleBadgesUtils.getBadgeIsActive(player, CobbleBadges.FIRE)}, effect f_19607_ ${player.m_21023_(MobEffects.f_19607_)}")

            println("-- Ash gets cobblebadges:decay for 100 ticks")
            // The decay effect can be found by this id only because the mod constructor registered
            // the mod's effects.
            val decay = Registry.f_122900_.get(ResourceLocation("cobblebadges", "decay"))
            player.m_7292_(MobEffectInstance(decay, 100, 0, false, false, true))
            repeat(100) { player.tick() }
            println("health ${player.m_21223_()}")

            println("-- Ash is saved and loaded")
            val loaded = ServerPlayer(server, "Ash")
            // A fresh player object is filled from the saved tag, so the printed tier and active
            // state come only from what the save carried.
            loaded.load(player.saveWithoutId(CompoundTag()))
            println("fire tier ${CobbleBadgesUtils.getBadgeTier(loaded, CobbleBadges.FIRE)}, active ${CobbleBadgesUtils.getBadgeIsActive(loaded, CobbleBadges.FIRE)}")

            // These maps are the client's last-received copies; zero entries are filtered out and
            // the keys are mapped to names only to keep the printout short.
            println("-- the client holds kills ${ClientTypeKillsData.typeKills.filterValues { it > 0 }.mapKeys { it.key.name }}")
            println("tiers ${ClientBadgesData.badgesTiers.filterValues { it > 0 }.mapKeys { it.key.name }}")
        }

        private fun kill(player: ServerPlayer, pokemon: Pokemon) {
            PokemonEntity(player.level, pokemon).m_6469_(DamageSource.playerAttack(player), 100f)
        }
    }
}
