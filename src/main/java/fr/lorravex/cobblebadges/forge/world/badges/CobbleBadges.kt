/*
 * Holds the eighteen badges, one per elemental type, and finds a badge by its name. Only ELECTRIC,
 * FIGHTING and STEEL carry an attribute modifier; the others have a name and a colour only. Lookup
 * scans ALL_BADGES in order and gives null for an unknown name.
 */
package fr.lorravex.cobblebadges.forge.world.badges

import java.util.UUID
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes

class CobbleBadges {
    companion object {
        val BUG = CobbleBadge("bug", 0xA6B91A)
        val DARK = CobbleBadge("dark", 0x705746)
        val DRAGON = CobbleBadge("dragon", 0x6F35FC)
        /**
         * The amount is the tier-1 value, and the tier scales it: the test reads 0.1 on the speed
         * modifier at tier 1 and 0.15 at tier 2. The fixed UUID lets that modifier be found and
         * removed by id.
         */
        val ELECTRIC = CobbleBadge(
            "electric", 0xF7D02C, Attributes.MOVEMENT_SPEED,
            UUID.fromString("b2e86c67-3dc5-4321-bd28-53a15d9636b0"), 0.1, AttributeModifier.Operation.MULTIPLY_BASE
        )
        val FAIRY = CobbleBadge("fairy", 0xD685AD)
        val FIGHTING = CobbleBadge(
            "fighting", 0xC22E28, Attributes.ATTACK_DAMAGE,
            UUID.fromString("87c80d29-3862-471b-9db2-951cd60f7354"), 1.0, AttributeModifier.Operation.ADDITION
        )
        val FIRE = CobbleBadge("fire", 0xEE8130)
        val FLYING = CobbleBadge("flying", 0xA98FF3)
        val GHOST = CobbleBadge("ghost", 0x735797)
        val GRASS = CobbleBadge("grass", 0x7AC74C)
        val GROUND = CobbleBadge("ground", 0xE2BF65)
        val ICE = CobbleBadge("ice", 0x96D9D6)
        val NORMAL = CobbleBadge("normal", 0xA8A77A)
        val POISON = CobbleBadge("poison", 0xA33EA1)
        val PSYCHIC = CobbleBadge("psychic", 0xF95587)
        val ROCK = CobbleBadge("rock", 0xB6A136)
        val STEEL = CobbleBadge(
            "steel", 0xB7B7CE, Attributes.ARMOR,
            UUID.fromString("b123cd10-fc4d-4100-9e8d-49adb792e151"), 2.0, AttributeModifier.Operation.ADDITION
        )
        val WATER = CobbleBadge("water", 0x6390F0)

        /**
         * This order is the order getAllBadges returns.
         */
        private val ALL_BADGES = listOf(
            BUG, DARK, DRAGON, ELECTRIC, FAIRY, FIGHTING, FIRE, FLYING, GHOST,
            GRASS, GROUND, ICE, NORMAL, POISON, PSYCHIC, ROCK, STEEL, WATER
        )

        fun getAllBadges(): List<CobbleBadge> = ALL_BADGES

        // Names are lowercase, as the elemental types' are
        fun get(name: String): CobbleBadge? = ALL_BADGES.firstOrNull { it.name == name }
    }
}
