/*
 * Registers the mod's two custom command argument types under the "cobblebadges" namespace, so
 * command trees that use ElementalTypeArgument or CobbleBadgeArgument can be sent to clients. Each
 * entry's supplier binds the argument class to an info whose factory builds a new argument. The
 * suppliers run only when the deferred register ARGUMENT_TYPES is registered, not when this
 * companion loads.
 */
package fr.lorravex.cobblebadges.forge.server.commands.arguments

import dev.architectury.registry.registries.DeferredRegister
import dev.architectury.registry.registries.RegistrySupplier
import net.minecraft.commands.synchronization.ArgumentTypeInfo
import net.minecraft.commands.synchronization.ArgumentTypeInfos
import net.minecraft.commands.synchronization.SingletonArgumentInfo
import net.minecraft.core.Registry

class CobbleBadgesArgumentTypes {
    companion object {
        val ARGUMENT_TYPES: DeferredRegister<ArgumentTypeInfo<*, *>> =
            DeferredRegister.create("cobblebadges", Registry.f_235724_)

        val ELEMENTAL_TYPE_ARGUMENT: RegistrySupplier<ArgumentTypeInfo<*, *>> =
            ARGUMENT_TYPES.register("elemental_type") {
                // Neither argument class has fields, so any instance the factory builds behaves
                // the same as any other.
                ArgumentTypeInfos.registerByClass(
                    ElementalTypeArgument::class.java,
                    SingletonArgumentInfo.m_235451_ {
                        ElementalTypeArgument.elementalType()
                    },
                )
            }

        val COBBLE_BADGE_ARGUMENT: RegistrySupplier<ArgumentTypeInfo<*, *>> =
            ARGUMENT_TYPES.register("cobble_badge") {
                ArgumentTypeInfos.registerByClass(
                    CobbleBadgeArgument::class.java,
                    SingletonArgumentInfo.m_235451_ {
                        CobbleBadgeArgument.cobbleBadge()
                    },
                )
            }
    }
}
