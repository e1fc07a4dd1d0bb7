// Stand-in for Cobblemon's Pokemon: a Pokémon's data, here its types.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.types.ElementalType;
import java.util.List;

public class Pokemon {
    private final List<ElementalType> types;
    public Pokemon(ElementalType... types) { this.types = List.of(types); }
    public List<ElementalType> getTypes() { return types; }
}
