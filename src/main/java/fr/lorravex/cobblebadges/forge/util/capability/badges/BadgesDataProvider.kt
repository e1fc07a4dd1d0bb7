/*
 * Attaches one BadgesData to whatever holds this provider, exposes it under the BADGES capability,
 * and saves and loads it as NBT. All access goes through createBadgesData, which builds the object
 * on first use and returns the same one afterwards, so the capability holder and the NBT methods
 * share one instance.
 */
package fr.lorravex.cobblebadges.forge.util.capability.badges

import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.INBTSerializable
import net.minecraftforge.common.util.LazyOptional

class BadgesDataProvider : ICapabilityProvider, INBTSerializable<CompoundTag> {

    companion object {
        /**
         * Capability handle obtained from CapabilityManager through the BadgesData type token;
         * getCapability compares each request against it.
         */
        val BADGES: Capability<BadgesData> = CapabilityManager.get(object : CapabilityToken<BadgesData>() {})
    }

    private var badgesData: BadgesData? = null
    /**
     * The supplier runs only when the optional is first resolved.
     */
    private val optional = LazyOptional.of(this::createBadgesData)

    private fun createBadgesData(): BadgesData {
        if (badgesData == null) {
            badgesData = BadgesData()
        }
        return badgesData!!
    }

    override fun <T : Any> getCapability(cap: Capability<T>): LazyOptional<T> {
        if (cap == BADGES) {
            // Any other capability gets an empty optional.
            return optional.cast()
        }
        return LazyOptional.empty()
    }

    /**
     * The side is ignored, so every direction sees the same data.
     */
    override fun <T : Any> getCapability(capability: Capability<T>, side: Direction?): LazyOptional<T> {
        return getCapability(capability)
    }

    override fun serializeNBT(): CompoundTag {
        val compoundTag = CompoundTag()
        createBadgesData().saveNBT(compoundTag)
        return compoundTag
    }

    override fun deserializeNBT(compoundTag: CompoundTag?) {
        // A null tag leaves the data unchanged.
        if (compoundTag == null) return
        createBadgesData().loadNBT(compoundTag)
    }
}
