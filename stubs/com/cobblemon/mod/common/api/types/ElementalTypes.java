// Stand-in for Cobblemon's ElementalTypes: the eighteen types, found by name.
package com.cobblemon.mod.common.api.types;

import java.util.List;

public class ElementalTypes {
    public static final ElementalType BUG = new ElementalType("bug");
    public static final ElementalType DARK = new ElementalType("dark");
    public static final ElementalType DRAGON = new ElementalType("dragon");
    public static final ElementalType ELECTRIC = new ElementalType("electric");
    public static final ElementalType FAIRY = new ElementalType("fairy");
    public static final ElementalType FIGHTING = new ElementalType("fighting");
    public static final ElementalType FIRE = new ElementalType("fire");
    public static final ElementalType FLYING = new ElementalType("flying");
    public static final ElementalType GHOST = new ElementalType("ghost");
    public static final ElementalType GRASS = new ElementalType("grass");
    public static final ElementalType GROUND = new ElementalType("ground");
    public static final ElementalType ICE = new ElementalType("ice");
    public static final ElementalType NORMAL = new ElementalType("normal");
    public static final ElementalType POISON = new ElementalType("poison");
    public static final ElementalType PSYCHIC = new ElementalType("psychic");
    public static final ElementalType ROCK = new ElementalType("rock");
    public static final ElementalType STEEL = new ElementalType("steel");
    public static final ElementalType WATER = new ElementalType("water");
    private static final List<ElementalType> ALL = List.of(BUG, DARK, DRAGON, ELECTRIC, FAIRY, FIGHTING, FIRE, FLYING, GHOST, GRASS, GROUND, ICE, NORMAL, POISON, PSYCHIC, ROCK, STEEL, WATER);
    public static ElementalType get(String name) { return ALL.stream().filter(type -> type.name.equals(name)).findFirst().orElse(null); }
}
