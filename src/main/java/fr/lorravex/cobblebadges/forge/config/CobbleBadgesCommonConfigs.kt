/*
 * Declares the mod's common config: four kill counts under a kill_counts section, one for each
 * badge tier, and the spec that Forge loads them into. Each count is the number of kills of a type
 * needed for that tier.
 */
package fr.lorravex.cobblebadges.forge.config

import net.minecraftforge.common.ForgeConfigSpec

class CobbleBadgesCommonConfigs {
    companion object {
        private val BUILDER = ForgeConfigSpec.Builder()

        /**
         * Kills of a type needed for each tier of its badge, from tier 1 (normal) to tier 4
         * (master); each count must be above the one before.
         */
        val KILL_COUNT_NORMAL: ForgeConfigSpec.ConfigValue<Int>
        val KILL_COUNT_GREAT: ForgeConfigSpec.ConfigValue<Int>
        val KILL_COUNT_ULTRA: ForgeConfigSpec.ConfigValue<Int>
        val KILL_COUNT_MASTER: ForgeConfigSpec.ConfigValue<Int>

        val SPEC: ForgeConfigSpec

        init {
            // push and pop nest the four keys under kill_counts, so they are named
            // kill_counts.normal, kill_counts.great and so on.
            BUILDER.push("kill_counts")
            // With the defaults 10, 50, 100 and 250, 49 kills of a type give tier 1 and 50 give
            // tier 2, as the edge test checks.
            KILL_COUNT_NORMAL = BUILDER.comment("Kills of a type for tier 1 of its badge")
                .defineInRange("normal", 10, 1, Int.MAX_VALUE)
            KILL_COUNT_GREAT = BUILDER.comment("Kills of a type for tier 2 of its badge")
                .defineInRange("great", 50, 1, Int.MAX_VALUE)
            KILL_COUNT_ULTRA = BUILDER.comment("Kills of a type for tier 3 of its badge")
                .defineInRange("ultra", 100, 1, Int.MAX_VALUE)
            KILL_COUNT_MASTER = BUILDER.comment("Kills of a type for tier 4 of its badge")
                .defineInRange("master", 250, 1, Int.MAX_VALUE)
            BUILDER.pop()
            SPEC = BUILDER.build()
        }
    }
}
