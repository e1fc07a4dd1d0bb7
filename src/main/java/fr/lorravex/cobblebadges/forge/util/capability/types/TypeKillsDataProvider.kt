/*
 * Exposes one TypeKillsData under the KILLS capability and saves and loads it as NBT. The data is
 * created on first use, whether that use is resolving the LazyOptional, serializing or
 * deserializing. Every path goes through createKillsData, so all of them reach the same instance.
 */
package fr.lorravex.cobblebadges.forge.util.capability.types

import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.INBTSerializable
import net.minecraftforge.common.util.LazyOptional

class TypeKillsDataProvider : ICapabilityProvider, INBTSerializable<CompoundTag> {

    private var killsData: TypeKillsData? = null
    /**
     * Resolving through createKillsData means the object handed out is the same one serializeNBT
     * writes.
     */
    private val optional: LazyOptional<TypeKillsData> = LazyOptional.of { createKillsData() }

    // Lazily creates the kill data on first access
    private fun createKillsData(): TypeKillsData {
        if (killsData == null) {
            killsData = TypeKillsData()
        }
        return killsData!!
    }

    override fun <T : Any?> getCapability(cap: Capability<T>): LazyOptional<T> {
        // Any other capability gets an empty optional.
        if(cap == KILLS){
            return optional.cast()
        }
        return LazyOptional.empty()
    }

    override fun <T : Any?> getCapability(capability: Capability<T>, side: Direction?): LazyOptional<T> {
        // The side is ignored, so every direction sees the same data.
        return getCapability(capability)
    }

    override fun serializeNBT(): CompoundTag {
        val nbtCompound = CompoundTag()
        createKillsData().saveNBT(nbtCompound)
        return nbtCompound
    }

    override fun deserializeNBT(compoundTag: CompoundTag?) {
        // A null tag leaves the data as it is and does not create it.
        if (compoundTag != null) {
            createKillsData().loadNBT(compoundTag)
        }
    }

    companion object {
        /**
         * The anonymous token subclass keeps the TypeKillsData type so the manager can look up the
         * matching capability.
         */
        val KILLS: Capability<TypeKillsData> = CapabilityManager.get(object : CapabilityToken<TypeKillsData>() {})
    }

}
