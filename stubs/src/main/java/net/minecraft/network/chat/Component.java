// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

public class Component {
    private final String key;

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    /**
     * Returns the key untranslated, unlike Minecraft.
     */
    public String getString() { return key; }
}
