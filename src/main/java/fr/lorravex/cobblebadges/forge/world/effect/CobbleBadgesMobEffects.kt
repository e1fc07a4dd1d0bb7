/*
 * Creates the deferred register for the "cobblebadges" namespace and registers the harmful
 * DecayMobEffect under "decay"; DECAY resolves only after MOB_EFFECTS is registered with the
 * platform.
 */
package fr.lorravex.cobblebadges.forge.world.effect

import dev.architectury.registry.registries.DeferredRegister
import dev.architectury.registry.registries.RegistrySupplier
import net.minecraft.core.Registry
import net.minecraft.world.effect.MobEffect

class CobbleBadgesMobEffects {

    companion object {
        val MOB_EFFECTS: DeferredRegister<MobEffect> = DeferredRegister.create("cobblebadges", Registry.f_122900_)

        /**
         * The lambda delays building the effect until registration runs.
         */
        val DECAY: RegistrySupplier<MobEffect> = MOB_EFFECTS.register("decay") { DecayMobEffect() }
    }
}
