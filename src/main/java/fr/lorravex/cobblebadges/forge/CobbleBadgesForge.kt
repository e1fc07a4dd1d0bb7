/*
 * Wires the mod into Forge. The constructor registers the config, the effect and argument
 * registers, the network messages and the two capability types, then subscribes this instance to
 * the game's event bus. Each player entity gets a badges capability and a kills-per-type
 * capability. The handlers carry both across cloning, tick the badge data on the server, and
 * recount tiers when a player logs in and after the player kills a Pokémon. In the kill handler,
 * the kills are added before the tier update is asked for, so the update sees the new count.
 */
package fr.lorravex.cobblebadges.forge

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import dev.architectury.platform.forge.EventBuses
import fr.lorravex.cobblebadges.forge.config.CobbleBadgesCommonConfigs
import fr.lorravex.cobblebadges.forge.server.commands.arguments.CobbleBadgesArgumentTypes
import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils
import fr.lorravex.cobblebadges.forge.util.capability.badges.BadgesData
import fr.lorravex.cobblebadges.forge.util.capability.badges.BadgesDataProvider
import fr.lorravex.cobblebadges.forge.util.capability.types.TypeKillsData
import fr.lorravex.cobblebadges.forge.util.capability.types.TypeKillsDataProvider
import fr.lorravex.cobblebadges.forge.util.network.ModMessages
import fr.lorravex.cobblebadges.forge.world.effect.CobbleBadgesMobEffects
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.LogicalSide
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * Constructed by Forge: registers the mod's parts and the handlers that run its jobs.
 */
@Mod(CobbleBadgesForge.MOD_ID)
class CobbleBadgesForge {

    companion object {
        const val MOD_ID = "cobblebadges"
    }

    init {
        val modEventBus = FMLJavaModLoadingContext.get().modEventBus
        // The register() calls below look this bus up by mod id, and DeferredRegister.register()
        // throws IllegalStateException when no bus is recorded, so this call must come first.
        EventBuses.registerModEventBus(MOD_ID, modEventBus)
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CobbleBadgesCommonConfigs.SPEC)
        CobbleBadgesMobEffects.MOB_EFFECTS.register()
        CobbleBadgesArgumentTypes.ARGUMENT_TYPES.register()
        ModMessages.register()
        // This listener sits on the mod bus, not the game bus. It runs only when
        // RegisterCapabilitiesEvent is posted there after construction.
        modEventBus.addListener(EventPriority.NORMAL, false, RegisterCapabilitiesEvent::class.java) {
            it.register(BadgesData::class.java)
            it.register(TypeKillsData::class.java)
        }
        // Registering the instance, not the class, is what binds the non-static @SubscribeEvent
        // methods below.
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun onAttachCapabilities(event: AttachCapabilitiesEvent<Entity>) {
        // Only players get the two capabilities. Lookups on any other entity, Pokémon included,
        // find nothing.
        if (event.getObject() is Player) {
            event.addCapability(ResourceLocation(MOD_ID, "badges"), BadgesDataProvider())
            event.addCapability(ResourceLocation(MOD_ID, "type_kills"), TypeKillsDataProvider())
        }
    }

    @SubscribeEvent
    fun onPlayerClone(event: PlayerEvent.Clone) {
        // The original's capabilities were invalidated when it was removed
        val original = event.original
        // Without the revive, both lookups below would find nothing and the new player would start
        // with empty badge and kill data.
        original.reviveCaps()
        // Copies whether or not the clone comes from a death. The test's respawn shows tier,
        // active state and kills all kept.
        original.getCapability(BadgesDataProvider.BADGES).ifPresent { source ->
            event.entity.getCapability(BadgesDataProvider.BADGES).ifPresent { it.copyFrom(source) }
        }
        original.getCapability(TypeKillsDataProvider.KILLS).ifPresent { source ->
            event.entity.getCapability(TypeKillsDataProvider.KILLS).ifPresent { it.copyFrom(source) }
        }
        // Puts the original back in the invalidated state it had before the copy.
        original.invalidateCaps()
    }

    @SubscribeEvent
    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        // This event fires on both logical sides and in both phases. The filter runs the badge
        // tick once per tick, with the server's data.
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            event.player.getCapability(BadgesDataProvider.BADGES).ifPresent { it.tick(event.player) }
        }
    }

    @SubscribeEvent
    fun onPlayerLoggedIn(event: PlayerEvent.PlayerLoggedInEvent) {
        // Runs the same tier update as the kill handler, so a joining player's tiers are brought
        // up to date before their first kill.
        CobbleBadgesUtils.updateBadgesTiers(event.entity)
    }

    @SubscribeEvent
    fun onLivingDeath(event: LivingDeathEvent) {
        // The source's entity is the one held responsible, not just the direct hitter. Any other
        // dead entity, or a killer that is not a server player, ends the handler with no change.
        val pokemonEntity = event.entity as? PokemonEntity ?: return
        val player = event.source.entity as? ServerPlayer ?: return
        // A dual-type Pokémon adds one kill to each type, so one fire/flying kill raises fire and
        // flying by 1 each.
        player.getCapability(TypeKillsDataProvider.KILLS).ifPresent { killsData ->
            pokemonEntity.pokemon.types.forEach { killsData.addKill(1, it) }
        }
        // Runs after the counts change. For example, the kill that brings fire to 10 under the
        // default config lifts fire to tier 1 here.
        CobbleBadgesUtils.updateBadgesTiers(player)
    }
}
