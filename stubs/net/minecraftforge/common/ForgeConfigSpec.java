// Stand-in for Forge's ForgeConfigSpec: config values built from their defaults; no file is read.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) { return this; }
        /**
         * Ignored here; in Forge, push nests later value paths under this section until pop.
         */
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException(path + " default is out of range");
            return new ConfigValue<>(defaultValue);
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
    public static class ConfigValue<T> {
        private final T value;
        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
    }
}
