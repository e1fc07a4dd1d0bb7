// Stand-in for Minecraft's MutableComponent: a key resolves from the mod's en_us lang file, or shows as itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    /**
     * Only this mod's en_us file is read, so vanilla keys and other mods' keys show as the raw
     * key; Minecraft's language table holds those too.
     */
    private static final Map<String, String> LANGUAGE = loadLanguage("/assets/cobblebadges/lang/en_us.json");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    public MutableComponent withStyle(UnaryOperator<Style> styleUpdater) { style = styleUpdater.apply(style); return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(key == null ? text : String.format(LANGUAGE.getOrDefault(key, key),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray()));
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
    @SuppressWarnings("unchecked")
    private static Map<String, String> loadLanguage(String path) {
        try (InputStream in = MutableComponent.class.getResourceAsStream(path)) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
