/*
 * Keeps a kill count for each elemental type whose name matches a badge name, starting every such
 * type at zero when the object is built. Counts change through addKill and setKill, and are
 * written to and read from NBT as a "TypeKills" list of compounds that each hold a lowercase
 * "Type" name and a "Kills" number.
 */
package fr.lorravex.cobblebadges.forge.util.capability.types

import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.api.types.ElementalTypes
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import java.util.Locale

class TypeKillsData {

    /**
     * Keys are the types seeded in init, plus any type loaded from NBT or passed to setKill.
     */
    private var typeKills: HashMap<ElementalType, Int> = HashMap()

    init {
        // Every badge named after an elemental type starts at zero kills
        CobbleBadges.getAllBadges().forEach { if(ElementalTypes.get(it.name) != null) typeKills[ElementalTypes.get(it.name)!!] = 0 }
    }

    fun copyFrom(source: TypeKillsData) {
        // getKills returns the live map, so after this both objects share one map and changes
        // through either show in the other.
        typeKills = source.getKills()
    }

    fun loadNBT(nbt: CompoundTag) {
        // Only compound entries are returned; with no "TypeKills" key the list is empty and
        // nothing changes.
        val tag = nbt.getList("TypeKills", CompoundTag.TAG_COMPOUND.toInt())
        for (nbtElement in tag) {
            val compound = nbtElement as CompoundTag
            // Entries are read as compound tags. An unknown type name makes the !! throw, and
            // types missing from the tag keep their starting zero.
            typeKills[ElementalTypes.get(compound.getString("Type").lowercase(Locale.ROOT))!!] = compound.getInt("Kills")
        }
    }

    fun saveNBT(nbt: CompoundTag) {
        val nbtList = ListTag()
        typeKills.forEach { (elementalType, count) ->
            val nbtCompound = CompoundTag()
            // Names are saved lowercase so that loadNBT's lowercase lookup finds the same type.
            nbtCompound.putString("Type", elementalType.name.lowercase(Locale.ROOT))
            nbtCompound.putInt("Kills", count)
            nbtList.add(nbtCompound)
        }
        nbt.put("TypeKills", nbtList)
    }

    /**
     * The type must already be a key or the !! throws, for example a type with no matching badge;
     * a stored 2 plus a count of 3 becomes 5.
     */
    fun addKill(count: Int, elementalType: ElementalType) { typeKills[elementalType] = typeKills[elementalType]!! + count }

    /**
     * Null for a type that is not tracked.
     */
    fun getCount(elementalType: ElementalType): Int? {
        return typeKills[elementalType]
    }

    fun setKill(elementalType: ElementalType, amount: Int) { typeKills[elementalType] = amount }

    fun getKills() = typeKills

}
