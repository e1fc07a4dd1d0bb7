// Stand-in for Forge's Capability: the handle of one kind of data that providers may hold.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    boolean registered;
    public boolean isRegistered() { return registered; }
}
