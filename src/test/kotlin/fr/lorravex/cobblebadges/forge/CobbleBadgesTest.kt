/*
 * Tests the mod through the same paths a game uses. The mod is built once, players join a shared
 * server, Pokémon are killed by damaging them, and badges are toggled with the client's own
 * message. Thresholds come from the four configured kill counts, not fixed numbers. setKills
 * writes a count straight into the kills capability and then runs the tier update a kill would
 * trigger, which lets tests jump to any threshold. Effects, modifiers and decay show only after a
 * tick, so tests tick the player between a change and its assertion.
 */
package fr.lorravex.cobblebadges.forge

import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.api.types.ElementalTypes
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import fr.lorravex.cobblebadges.forge.client.capabilities.ClientBadgesData
import fr.lorravex.cobblebadges.forge.client.capabilities.ClientTypeKillsData
import fr.lorravex.cobblebadges.forge.config.CobbleBadgesCommonConfigs
import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils.Companion.getBadgeIsActive
import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils.Companion.getBadgeTier
import fr.lorravex.cobblebadges.forge.util.CobbleBadgesUtils.Companion.updateBadgesTiers
import fr.lorravex.cobblebadges.forge.util.capability.types.TypeKillsDataProvider
import fr.lorravex.cobblebadges.forge.util.network.ModMessages
import fr.lorravex.cobblebadges.forge.util.network.packet.ToggleBadgeC2S
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import fr.lorravex.cobblebadges.forge.world.effect.CobbleBadgesMobEffects
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class CobbleBadgesTest {
    companion object {
        /**
         * One server serves all tests. Its chat list and the client copies carry over between
         * tests, so tests read only messages after a recorded size, or the last message.
         */
        private val server = MinecraftServer()
        private val NORMAL = CobbleBadgesCommonConfigs.KILL_COUNT_NORMAL.get()
        private val GREAT = CobbleBadgesCommonConfigs.KILL_COUNT_GREAT.get()
        private val ULTRA = CobbleBadgesCommonConfigs.KILL_COUNT_ULTRA.get()
        private val MASTER = CobbleBadgesCommonConfigs.KILL_COUNT_MASTER.get()

        init {
            // As Forge does: construct the mod once, then post capability registration on its bus
            CobbleBadgesForge()
            FMLJavaModLoadingContext.get().modEventBus.post(RegisterCapabilitiesEvent())
        }

        /** A new player joins; the client stands for them. */
        private fun join() = ServerPlayer(server, "Ash").also { server.playerList.placeNewPlayer(it) }

        /**
         * Each type given becomes a type of the Pokémon, so one kill counts once for each of them.
         */
        private fun kill(player: ServerPlayer, vararg types: ElementalType) =
            PokemonEntity(player.level, Pokemon(*types)).m_6469_(DamageSource.playerAttack(player), 100f)

        private fun setKills(player: ServerPlayer, type: ElementalType, count: Int) {
            player.getCapability(TypeKillsDataProvider.KILLS).ifPresent { it.setKill(type, count) }
            // Writing the count changes no tier by itself; this call is what moves tiers.
            updateBadgesTiers(player)
        }

        /**
         * Goes through the client's message rather than the capability, so the packet's handling
         * on the server is what the tests exercise.
         */
        private fun toggle(badge: CobbleBadge, active: Boolean) = ModMessages.sendToServer(ToggleBadgeC2S(badge, active))

        private fun chat() = server.playerList.messages.map { it.string }
    }

    @Test
    fun `kills past the configured count raise each type's badge once and reach the client`() {
        val player = join()
        val before = chat().size
        // NORMAL dual-type kills bring fire and flying to their tier-1 count together. The extra
        // fire kill passes it and must not announce the badge again, so exactly two messages are
        // expected.
        repeat(NORMAL) { kill(player, ElementalTypes.FIRE, ElementalTypes.FLYING) }
        kill(player, ElementalTypes.FIRE)
        assertEquals(1, getBadgeTier(player, CobbleBadges.FIRE))
        assertEquals(1, getBadgeTier(player, CobbleBadges.FLYING))
        assertEquals(
            listOf("Ash now holds the Normal Fire badge", "Ash now holds the Normal Flying badge"),
            chat().drop(before).sorted()
        )
        // The client copy shows the extra kill as well: NORMAL + 1.
        assertEquals(NORMAL + 1, ClientTypeKillsData.typeKills[ElementalTypes.FIRE])
        assertEquals(1, ClientBadgesData.badgesTiers[CobbleBadges.FLYING])
    }

    @Test
    fun `tiers change at each threshold's edge and fall back when kills are set lower`() {
        val player = join()
        // Pairs of kill count and expected tier. One below each threshold keeps the lower tier,
        // and the threshold itself raises it; with the defaults, 49 gives 1 and 50 gives 2. The
        // final 0 shows a tier falls back when kills are set lower.
        listOf(NORMAL - 1 to 0, NORMAL to 1, GREAT - 1 to 1, GREAT to 2, ULTRA - 1 to 2, ULTRA to 3, MASTER - 1 to 3, MASTER to 4, 0 to 0)
            .forEach { (kills, tier) ->
                setKills(player, ElementalTypes.WATER, kills)
                assertEquals(tier, getBadgeTier(player, CobbleBadges.WATER), "$kills kills")
            }
        // The fall to tier 0 is announced too, as Unranked.
        assertEquals("Ash now holds the Unranked Water badge", chat().last())
    }

    @Test
    fun `dark and fire effects follow the tier and the toggle`() {
        val player = join()
        setKills(player, ElementalTypes.DARK, NORMAL)
        setKills(player, ElementalTypes.FIRE, NORMAL)
        toggle(CobbleBadges.DARK, true)
        toggle(CobbleBadges.FIRE, true)
        player.tick()
        val effects = listOf(MobEffects.f_19611_, MobEffects.f_19609_, MobEffects.f_19607_)
        // With dark and fire at tier 1 and both on, the first and third effects are present after
        // one tick and the second is not.
        assertEquals(listOf(true, false, true), effects.map(player::m_21023_))
        // ULTRA puts dark at tier 3, which brings in the second effect.
        setKills(player, ElementalTypes.DARK, ULTRA)
        player.tick()
        assertTrue(player.m_21023_(MobEffects.f_19609_))
        toggle(CobbleBadges.DARK, false)
        // Fire stays toggled on; the tier drop to 0 alone must remove its effect.
        setKills(player, ElementalTypes.FIRE, 0)
        player.tick()
        assertEquals(listOf(false, false, false), effects.map(player::m_21023_))
    }

    @Test
    fun `poison and bug badges clear more effects at higher tiers`() {
        val player = join()
        val cleared = listOf(MobEffects.f_19614_, MobEffects.f_19610_, MobEffects.f_19615_, CobbleBadgesMobEffects.DECAY.get())
        setKills(player, ElementalTypes.POISON, NORMAL)
        setKills(player, ElementalTypes.BUG, NORMAL)
        toggle(CobbleBadges.POISON, true)
        toggle(CobbleBadges.BUG, true)
        // Each effect is given for 1000 ticks, far longer than the test runs, so only the badges
        // can remove them within one tick.
        cleared.forEach { player.m_7292_(MobEffectInstance(it, 1000, 0, false, false, true)) }
        player.tick()
        // At tier 1 for both badges, only the first effect is cleared.
        assertEquals(listOf(false, true, true, true), cleared.map(player::m_21023_))
        setKills(player, ElementalTypes.POISON, ULTRA)
        // With poison at tier 3 and bug at tier 2, all four are cleared together; the test does
        // not split them by badge.
        setKills(player, ElementalTypes.BUG, GREAT)
        player.tick()
        assertEquals(listOf(false, false, false, false), cleared.map(player::m_21023_))
    }

    @Test
    fun `a badge's attribute modifier scales with the tier and goes when the badge is off`() {
        val player = join()
        val speed = player.getAttribute(Attributes.MOVEMENT_SPEED)
        val id = CobbleBadges.ELECTRIC.attributeUUID!!
        setKills(player, ElementalTypes.ELECTRIC, NORMAL)
        toggle(CobbleBadges.ELECTRIC, true)
        player.tick()
        assertEquals(0.1, speed.getModifier(id).amount, 1e-6)
        setKills(player, ElementalTypes.ELECTRIC, GREAT)
        player.tick()
        assertEquals(0.15, speed.getModifier(id).amount, 1e-6)
        toggle(CobbleBadges.ELECTRIC, false)
        player.tick()
        // Turning the badge off removes the modifier entirely, not just its amount.
        assertNull(speed.getModifier(id))
    }

    @Test
    fun `a toggle sent by the client changes the server's state and comes back`() {
        val player = join()
        toggle(CobbleBadges.GHOST, true)
        // Checks the server's state and the client's copy in one assert; the !! throws if the
        // client never received an entry.
        assertTrue(getBadgeIsActive(player, CobbleBadges.GHOST) && ClientBadgesData.isActive[CobbleBadges.GHOST]!!)
    }

    @Test
    fun `tiers, active states and kills survive save, load and respawn`() {
        val player = join()
        setKills(player, ElementalTypes.ROCK, GREAT)
        toggle(CobbleBadges.ROCK, true)
        // Loading into a new player object tests the save path; respawn below goes through the
        // clone handler instead.
        val loaded = ServerPlayer(server, "Ash").apply { load(player.saveWithoutId(CompoundTag())) }
        for (kept in listOf(loaded, server.playerList.respawn(player))) {
            assertEquals(2 to true, getBadgeTier(kept, CobbleBadges.ROCK) to getBadgeIsActive(kept, CobbleBadges.ROCK))
            // Stays null if the capability is missing, which fails the next assert.
            var kills: Int? = null
            kept.getCapability(TypeKillsDataProvider.KILLS).ifPresent { kills = it.getCount(ElementalTypes.ROCK) }
            assertEquals(GREAT, kills)
        }
    }

    @Test
    fun `decay hurts at its cadence and stops at health 1`() {
        val decay = Registry.f_122900_.get(ResourceLocation("cobblebadges", "decay"))
        val slow = LivingEntity(server.overworld()).apply { m_7292_(MobEffectInstance(decay, 50, 0, false, false, true)) }
        val fast = LivingEntity(server.overworld()).apply { m_7292_(MobEffectInstance(decay, 40, 5, false, false, true)) }
        // Both are ticked 50 times, so the fast effect's 40 ticks run out before the loop ends.
        repeat(50) { slow.tick(); fast.tick() }
        assertEquals(18f, slow.m_21223_())
        // Amplifier 0 for 50 ticks leaves 18 health, while amplifier 5 ends at exactly 1 because
        // decay stops hurting there.
        assertEquals(1f, fast.m_21223_())
    }

    private fun checkArgument(id: String, known: String, expected: Any, typed: String, suggested: List<String>, error: String) {
        // instantiate() gives a fresh argument from the registered type, looked up by id.
        val argument = Registry.f_235724_.get(ResourceLocation("cobblebadges", id)).instantiate()
        assertEquals(expected, argument.parse(StringReader(known)))
        assertEquals(suggested, argument.listSuggestions<Any>(null, SuggestionsBuilder(typed, 0)).get().list)
        // A quoted unknown name must be rejected with the argument's own message, not a syntax
        // error from the reader.
        assertEquals(error, assertThrows<CommandSyntaxException> { argument.parse(StringReader("\"wood\"")) }.rawMessage.string)
    }

    @Test
    fun `the elemental type argument parses, suggests and rejects`() =
        checkArgument("elemental_type", "fire", ElementalTypes.FIRE, "G", listOf("ghost", "grass", "ground"), "Unknown elemental type")

    @Test
    fun `the badge argument parses, suggests and rejects`() =
        checkArgument("cobble_badge", "\"steel\"", CobbleBadges.STEEL, "d", listOf("dark", "dragon"), "Unknown badge")

    @Test
    fun `badge queries read the capability and fall back without it`() {
        val player = join()
        setKills(player, ElementalTypes.ICE, NORMAL)
        toggle(CobbleBadges.ICE, true)
        assertEquals(1 to true, getBadgeTier(player, CobbleBadges.ICE) to getBadgeIsActive(player, CobbleBadges.ICE))
        // With the capabilities invalidated, both queries must fall back to tier 0 and inactive
        // instead of failing.
        player.invalidateCaps()
        assertEquals(0 to false, getBadgeTier(player, CobbleBadges.ICE) to getBadgeIsActive(player, CobbleBadges.ICE))
    }
}
