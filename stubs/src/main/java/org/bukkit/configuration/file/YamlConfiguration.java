/* Stand-in for the Bukkit 1.8 server's YamlConfiguration: reads a YAML file with snakeyaml. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing or empty. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Map<?, ?> map = new Yaml().load(reader);
                if (map != null)
                    for (Map.Entry<?, ?> e : map.entrySet())
                        config.values.put(e.getKey().toString(), e.getValue());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }
}
