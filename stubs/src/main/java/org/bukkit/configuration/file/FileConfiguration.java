// Stand-in for the Bukkit API, which no registry serves: only what GameChecker calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    /**
     * Dotted keys stay flat here; Bukkit nests them as sections.
     */
    public void set(String key, Object value) {
        values.put(key, value);
    }

    public abstract void save(File file) throws IOException;
}
