package tk.fennevan;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in target/server with the plug-in loaded from its plugin.yml, and
 * plays it through console lines.
 */
abstract class ServerTest {

    Server server;

    @BeforeEach
    void start() throws Exception {
        File plugins = new File("plugins");
        if (plugins.exists())
            try (Stream<File> files = Files.walk(plugins.toPath()).map(java.nio.file.Path::toFile)) {
                files.sorted(Comparator.reverseOrder()).forEach(File::delete);
            }
        restart();
    }

    void restart() throws Exception {
        if (server != null && !server.isStopped())
            server.stop();
        server = new Server(System.out);
        server.load(getClass().getClassLoader());
    }

    @AfterEach
    void stop() {
        if (!server.isStopped())
            server.stop();
    }

    /** Runs the console lines and returns what they printed. */
    String run(String... lines) {
        int from = server.log.size();
        for (String line : lines)
            server.run(line);
        return String.join("\n", server.log.subList(from, server.log.size()));
    }

    String log() {
        return String.join("\n", server.log);
    }

    /** The line a player is sent for config.yml's text: prefix + text, & codes translated. */
    static String said(String player, String key) {
        String text = Objects.requireNonNull(Main.getInstance().getConfig().getString(key), key);
        return "[" + player + "] " + ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',
                Main.getInstance().getConfig().getString("prefix") + text));
    }
}
