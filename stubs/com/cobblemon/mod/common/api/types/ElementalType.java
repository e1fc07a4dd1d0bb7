// Stand-in for Cobblemon's ElementalType: a Pokémon type, by its lowercase name.
package com.cobblemon.mod.common.api.types;

public class ElementalType {
    public final String name;
    ElementalType(String name) { this.name = name; }
}
